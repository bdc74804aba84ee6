// Stand-in for the encoders that com.google.firebase.encoders.proto.ProtobufDataEncoderContext and
// ProtobufEncoder hold as private lambdas: kind 1 writes a map entry (key as field 1, value as
// field 2); any other kind is the fallback for a type with no encoder, which fails.
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class DefaultEncoder implements ObjectEncoder<Object> {
    private final int kind;

    public DefaultEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        if (kind == 1) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            context.add(ProtobufWriter.KEY_DESCRIPTOR, entry.getKey()).add(ProtobufWriter.VALUE_DESCRIPTOR, entry.getValue());
        } else {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
