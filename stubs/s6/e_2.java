// Stand-in for com.google.firebase.encoders.proto.Protobuf (R8 name s6.e_2), the annotation that
// gives a field its number and integer encoding (read through s6.a_2).
package s6;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
}
