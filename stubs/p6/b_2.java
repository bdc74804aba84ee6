// Stand-in for com.google.firebase.encoders.EncodingException (R8 name p6.b_2).
package p6;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
