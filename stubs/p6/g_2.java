// Stand-in for com.google.firebase.encoders.ValueEncoderContext (R8 name p6.g_2); implemented by
// app.protobuf.FieldValueContext.
package p6;

import java.io.IOException;

public interface g_2 {
    g_2 b(String value) throws IOException;

    g_2 c(boolean value) throws IOException;
}
