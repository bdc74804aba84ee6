/*
 * Single-value encoding context that ProtobufWriter passes to a registered ValueEncoder. The
 * writer first sets field and skipDefault and clears valueEncoded. The encoder then calls exactly
 * one add method, which forwards the value to the writer under that field. The writer reuses one
 * instance for every value-encoded field, which is why these fields are reset before each use.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class FieldValueContext implements ValueEncoderContext {

    /**
     * Reset to false by the writer before each use and set by the first add; a second add while it
     * is true throws.
     */
    public boolean valueEncoded = false;
    public boolean skipDefault = false;
    /**
     * Descriptor of the field being written. It is null until the writer sets it.
     */
    public FieldDescriptor field;
    public final ProtobufWriter writer;

    public FieldValueContext(ProtobufWriter writer) {
        this.writer = writer;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        // Only one value may be written per call; a second write throws EncodingException.
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueEncoded = true;
            FieldDescriptor field = this.field;
            boolean skipDefault = this.skipDefault;
            this.writer.encodeObject(field, value, skipDefault);
            return this;
        }
    }

    /**
     * Booleans are written as int32 1 or 0, so with skipDefault a false value writes nothing.
     */
    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueEncoded = true;
            FieldDescriptor fd = this.field;
            boolean skipDefault = this.skipDefault;
            this.writer.encodeInt32(fd, value ? 1 : 0, skipDefault);
            return this;
        }
    }

    /**
     * Floats go through encodeObject, whose Float branch writes a 4-byte little-endian fixed32.
     */
    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        markEncoded();
        this.writer.encodeObject(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        markEncoded();
        this.writer.encodeDouble(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        markEncoded();
        this.writer.encodeInt32(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        markEncoded();
        this.writer.encodeInt64(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] value) throws IOException {
        markEncoded();
        this.writer.encodeObject(this.field, value, this.skipDefault);
        return this;
    }

    /**
     * Shared guard for the later overloads; the String and boolean overloads repeat the same check
     * inline.
     */
    private void markEncoded() {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
    }
}
