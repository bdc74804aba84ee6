// Stand-in for com.google.firebase.encoders.ValueEncoder (R8 name p6.f_2): writes one value.
package p6;

import java.io.IOException;

public interface f_2 {
    void a(Object value, g_2 context) throws IOException;
}
