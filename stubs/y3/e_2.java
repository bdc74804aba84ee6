// Stand-in for com.google.firebase.encoders.FieldDescriptor.Builder (R8 name y3.e_2): o(annotation)
// adds a property, e() builds the descriptor.
package y3;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    private final String name;
    private final Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();

    public e_2(String name) {
        this.name = name;
    }

    public e_2 o(Annotation property) {
        properties.put(property.annotationType(), property);
        return this;
    }

    public p6.c_2 e() {
        return new p6.c_2(name, new HashMap<>(properties));
    }
}
