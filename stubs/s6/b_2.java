// Stand-in for com.google.firebase.encoders.proto.LengthCountingOutputStream (R8 name s6.b_2):
// counts the bytes written (c) and keeps none.
package s6;

import java.io.OutputStream;

public final class b_2 extends OutputStream {
    public long c;

    @Override
    public void write(int b) {
        c++;
    }

    @Override
    public void write(byte[] b) {
        c += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        c += len;
    }
}
