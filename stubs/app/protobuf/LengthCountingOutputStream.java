// Stand-in for com.google.firebase.encoders.proto.LengthCountingOutputStream, which the library
// keeps package-private: counts the bytes written (length) and keeps none.
package app.protobuf;

import java.io.OutputStream;

public final class LengthCountingOutputStream extends OutputStream {
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] b) {
        length += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        length += len;
    }
}
