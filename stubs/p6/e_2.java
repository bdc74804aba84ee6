// Stand-in for com.google.firebase.encoders.ObjectEncoderContext (R8 name p6.e_2): adds a field
// of each kind; app.protobuf.ProtobufWriter implements it.
package p6;

import java.io.IOException;

public interface e_2 {
    e_2 a(c_2 field, Object value) throws IOException;

    e_2 d(c_2 field, boolean value) throws IOException;

    e_2 e(c_2 field, int value) throws IOException;

    e_2 f(c_2 field, long value) throws IOException;

    e_2 g(c_2 field, double value) throws IOException;
}
