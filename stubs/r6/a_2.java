// Stand-in for the encoders that com.google.firebase.encoders.proto.ProtobufDataEncoderContext and
// ProtobufEncoder hold as lambdas (R8 name r6.a_2): kind 1 writes a map entry (key as field 1,
// value as field 2); any other kind is the fallback for a type with no encoder, which fails.
package r6;

import java.io.IOException;
import java.util.Map;

import app.protobuf.ProtobufWriter;

public final class a_2 implements p6.d_2 {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object value, p6.e_2 context) throws IOException {
        if (kind == 1) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            context.a(ProtobufWriter.KEY_DESCRIPTOR, entry.getKey()).a(ProtobufWriter.VALUE_DESCRIPTOR, entry.getValue());
        } else {
            throw new p6.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
