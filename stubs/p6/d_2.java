// Stand-in for com.google.firebase.encoders.ObjectEncoder (R8 name p6.d_2): writes an object's
// fields into the context.
package p6;

import java.io.IOException;

public interface d_2 {
    void a(Object value, e_2 context) throws IOException;
}
