// Stand-in for a proto enum value (R8 name y2.c_2): its number on the wire (c).
package y2;

public class c_2 implements s6.c_2 {
    public final int c;

    public c_2(int number) {
        this.c = number;
    }
}
