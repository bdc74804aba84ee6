package app.protobuf;

import java.io.IOException;

/**
 * Handed to one value encoder call. ProtobufWriter sets field and skipDefault and clears
 * valueEncoded before each use.
 */
public final class FieldValueContext implements p6.g_2 {

    public boolean valueEncoded = false;
    public boolean skipDefault = false;
    public p6.c_2 field;
    public final ProtobufWriter writer;

    public FieldValueContext(ProtobufWriter writer) {
        this.writer = writer;
    }

    @Override
    public final p6.g_2 b(String value) throws IOException {
        // Only one value may be written per call; a second write throws p6.b_2.
        if (this.valueEncoded) {
            throw new p6.b_2("Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueEncoded = true;
            p6.c_2 field = this.field;
            boolean skipDefault = this.skipDefault;
            this.writer.encodeObject(field, value, skipDefault);
            return this;
        }
    }

    @Override
    public final p6.g_2 c(boolean value) throws IOException {
        if (this.valueEncoded) {
            throw new p6.b_2("Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueEncoded = true;
            p6.c_2 fd = this.field;
            boolean skipDefault = this.skipDefault;
            this.writer.encodeInt32(fd, value ? 1 : 0, skipDefault);
            return this;
        }
    }
}
