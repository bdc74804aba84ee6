// Stand-in for com.google.firebase.encoders.FieldDescriptor (R8 name p6.c_2): a field's name and
// its properties (b), keyed by annotation type.
package p6;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class c_2 {
    public final String a;
    public final Map<Class<? extends Annotation>, Annotation> b;

    public c_2(String name, Map<Class<? extends Annotation>, Annotation> properties) {
        this.a = name;
        this.b = properties;
    }

    public static y3.e_2 a(String name) {
        return new y3.e_2(name);
    }
}
