// Stand-in for an exception of DataStore's shaded protobuf (R8 name q1_2), thrown for a value of
// no known kind.
package androidx.datastore.preferences.protobuf;

public class q1_2 extends RuntimeException {
    public q1_2(int a, int b) {
        super("Unexpected value (" + a + ", " + b + ")");
    }
}
