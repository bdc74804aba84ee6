// Stand-in for the Protobuf annotation that com.google.firebase.encoders.proto.AtProtobuf builds
// (R8 name s6.a_2): the field number (a) and the integer encoding (b).
package s6;

import java.lang.annotation.Annotation;

public final class a_2 implements e_2 {
    public enum IntEncoding { DEFAULT, SIGNED, FIXED }

    public final int a;
    public final IntEncoding b;

    public a_2(int tag, IntEncoding intEncoding) {
        this.a = tag;
        this.b = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return e_2.class;
    }
}
