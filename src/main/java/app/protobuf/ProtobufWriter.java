/*
 * Protobuf serializer behind the Firebase encoders ObjectEncoderContext API. encodeObject
 * dispatches on the value's runtime type. Strings and byte arrays become length-delimited fields,
 * collections become repeated fields, maps become repeated key/value entries, and numbers and
 * booleans go to the int32, int64 and double writers. Any other type goes to a registered
 * ObjectEncoder, a registered ValueEncoder through the shared FieldValueContext, enum numbering,
 * or the fallback encoder. Nested messages are encoded twice, first to count their bytes and then
 * to write them, because the length prefix comes before the body. encodeNestedMessage swaps output
 * during counting, so every write must go through the output field.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes objects in protobuf wire format to output. Field numbers and integer encodings come from
 * each descriptor's Protobuf annotation. Values equal to their default are skipped when skipDefault
 * is set.
 */
public final class ProtobufWriter implements ObjectEncoderContext {

    /**
     * Strings are converted with this charset before their byte length is written.
     */
    public static final Charset UTF8_CHARSET;
    /**
     * Descriptors with tags 1 and 2, built once at class load; protobuf lays out a map entry as a
     * message with key as field 1 and value as field 2.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;

    static {
        UTF8_CHARSET = Charset.forName("UTF-8");
        FieldDescriptor.Builder keyBuilder = FieldDescriptor.builder("key");
        AtProtobuf keyProto = AtProtobuf.builder();
        keyProto.tag(1);
        keyBuilder.withProperty(keyProto.build());
        KEY_DESCRIPTOR = keyBuilder.build();

        FieldDescriptor.Builder valueBuilder = FieldDescriptor.builder("value");
        AtProtobuf valueProto = AtProtobuf.builder();
        valueProto.tag(2);
        valueBuilder.withProperty(valueProto.build());
        VALUE_DESCRIPTOR = valueBuilder.build();
    }

    /**
     * Shared by every ValueEncoder call made through this writer; encodeObject resets it before
     * each call.
     */
    public final FieldValueContext valueContext = new FieldValueContext(this);
    public static final DefaultEncoder MAP_ENTRY_ENCODER = new DefaultEncoder(1);
    /**
     * Keyed by exact runtime class: lookups use value.getClass(), so a subclass without its own
     * entry is not matched.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Used for any value that no other branch of encodeObject handles.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * Not final because encodeNestedMessage temporarily replaces it with a length counter.
     */
    public java.io.OutputStream output;

    public ProtobufWriter(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws EncodingException when the descriptor has no annotation, so every field that gets
     * written must be annotated.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        Protobuf protoAnnotation = field.getProperty(Protobuf.class);
        if (protoAnnotation == null) throw new EncodingException("Field has no @Protobuf config");

        return protoAnnotation.tag();
    }

    /**
     * Object-context adds always pass skipDefault true, so zero, empty and false values are
     * omitted.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        encodeObject(fieldDescriptor, value, true);
        return this;
    }

    public final void encodeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0D) return;

        int fieldNumber = getFieldNumber(field);
        // Wire type 1, fixed 64-bit. Example: field 3 gives the key 3 << 3 | 1 = 25, followed by 8
        // little-endian bytes.
        writeVarint32(fieldNumber << 3 | 1);
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    public final void encodeInt32(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) return;

        Protobuf config = field.getProperty(Protobuf.class);
        if (config == null) throw new EncodingException("Field has no @Protobuf config");

        int fieldNumber = config.tag();

        // The ordinal picks the integer encoding: 0 plain varint, 1 zigzag varint, 2 fixed 4
        // bytes. Any other ordinal writes nothing, not even the key.
        switch (config.intEncoding().ordinal()) {
            case 0 -> {
                writeVarint32(fieldNumber << 3);
                // writeVarint32 writes a negative int as five bytes because the unsigned shift
                // clears the sign bits. Example: -1 becomes 255, 255, 255, 255, 15.
                writeVarint32(value);
            }
            case 1 -> {
                // zigzag encoding
                writeVarint32(fieldNumber << 3);
                // Zigzag turns small magnitudes into small codes: 0→0, -1→1, 1→2, -2→3. So -2 is
                // written as the single byte 3.
                writeVarint32(value << 1 ^ value >> 31);
            }
            case 2 -> {
                // Wire type 5, fixed 32-bit.
                writeVarint32(fieldNumber << 3 | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
            }
        }

    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        // false becomes 0, so under the default skip a false boolean writes nothing.
        encodeInt32(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        encodeInt32(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        encodeInt64(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        encodeObject(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        // Name-only descriptors carry no Protobuf annotation. A non-default value added by name
        // reaches getFieldNumber and throws, while a zero, empty or null value returns before the
        // lookup.
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    /** Writes the value's fields into this message, with the encoder registered for its class. */
    @Override
    public final ObjectEncoderContext inline(Object value) throws IOException {
        // The encoder's fields go straight into the current message, with no key or length prefix
        // of their own.
        ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        if (encoder == null) throw new EncodingException("No encoder for " + value.getClass());
        encoder.encode(value, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) {
        return nested(FieldDescriptor.of(name));
    }

    /** Protobuf has no open-ended nested context: a nested message needs its own encoder. */
    @Override
    public final ObjectEncoderContext nested(FieldDescriptor field) {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    public final void encodeInt64(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0L) return;

        Protobuf config = field.getProperty(Protobuf.class);
        if (config == null) throw new EncodingException("Field has no @Protobuf config");

        int fieldNumber = config.tag();

        switch (config.intEncoding().ordinal()) {
            case 0 -> {
                writeVarint32(fieldNumber << 3);
                writeVarint64(value);
            }
            case 1 -> {
                // zigzag encoding
                writeVarint32(fieldNumber << 3);
                // 64-bit zigzag: -1 becomes 1 and 1 becomes 2, as in encodeInt32.
                writeVarint64(value >> 63 ^ value << 1);
            }
            case 2 -> {
                // Wire type 1: the key is followed by 8 little-endian bytes.
                writeVarint32(fieldNumber << 3 | 1);
                output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
            }
        }

    }

    public final void encodeObject(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        // A null value writes nothing, whatever skipDefault is.
        if (value == null) return;

        if (value instanceof CharSequence) {
            CharSequence sequence = (CharSequence)value;
            if (skipDefault && sequence.length() == 0) {
                return;
            }

            // Wire type 2: key, byte length, then the UTF-8 bytes. Example: field 1 holding "hi"
            // writes 10, 2, then the two bytes.
            writeVarint32(getFieldNumber(field) << 3 | 2);
            byte[] bytes = sequence.toString().getBytes(UTF8_CHARSET);
            writeVarint32(bytes.length);
            output.write(bytes);

        } else if (value instanceof Collection) {
            Iterator iterator = ((Collection)value).iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                // Elements are written with skipDefault false, so zeros and empty strings inside a
                // list are kept. Each element becomes its own field with the same number, and an
                // empty collection writes nothing.
                this.encodeObject(field, element, false);
            }

        } else if (value instanceof Map) {
            Map map = (Map) value;
            Iterator entries = map.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                // Each entry becomes one nested message under the map's field number, encoded by
                // MAP_ENTRY_ENCODER; entries are never skipped as defaults.
                this.encodeNestedMessage(MAP_ENTRY_ENCODER, field, entry, false);
            }

        } else if (value instanceof Double) {
            encodeDouble(field, (Double) value, skipDefault);
        } else if (value instanceof Float) {
            float fieldNumber1 = (Float)value;
            // With skipDefault, 0.0 is skipped, and so is -0.0, since it compares equal to 0.
            if (!skipDefault || fieldNumber1 != 0.0F) {
                writeVarint32(getFieldNumber(field) << 3 | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(fieldNumber1).array());
            }

        } else if (value instanceof Number) {
            // Any other Number, such as Integer or Long, goes through encodeInt64 after
            // longValue(), so the field's int encoding applies to the 64-bit value.
            encodeInt64(field, ((Number)value).longValue(), skipDefault);
        } else if (value instanceof Boolean) {
            encodeInt32(field, ((Boolean)value).booleanValue() ? 1 : 0, skipDefault);
        } else if (value instanceof byte[]) {
            byte[] fieldNumber = (byte[])value;
            if (skipDefault && fieldNumber.length == 0) {
                return;
            }

            writeVarint32(getFieldNumber(field) << 3 | 2);
            writeVarint32(fieldNumber.length);
            output.write(fieldNumber);

        } else {
            Class klass = value.getClass();
            // Object encoders take priority over value encoders registered for the same class.
            ObjectEncoder encoder = (ObjectEncoder)this.objectEncoders.get(klass);
            if (encoder != null) {
                encodeNestedMessage(encoder, field, value, skipDefault);

            } else {
                Class klass2 = value.getClass();
                ValueEncoder valueEncoder = (ValueEncoder)this.valueEncoders.get(klass2);
                if (valueEncoder != null) {
                    FieldValueContext valueContext = this.valueContext;
                    // Clearing the guard lets this call write even though the previous
                    // value-encoded field set it.
                    valueContext.valueEncoded = false;
                    valueContext.field = field;
                    valueContext.skipDefault = skipDefault;
                    valueEncoder.encode(value, valueContext);

                } else if (value instanceof ProtoEnum) {
                    // Enums are written with skipDefault forced true, so an enum whose number or
                    // ordinal is 0 is always omitted, even inside a collection.
                    encodeInt32(field, ((ProtoEnum) value).getNumber(), true);
                } else if (value instanceof Enum) {
                    encodeInt32(field, ((Enum<?>)value).ordinal(), true);
                } else {
                    // With no registered encoder and no enum type, the fallback encoder writes the
                    // value as a nested message.
                    encodeNestedMessage(this.fallbackEncoder, field, value, skipDefault);
                }
            }
        }
    }

    public final void encodeNestedMessage(ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        // First pass only counts the encoded length, second pass writes the message.
        LengthCountingOutputStream lengthCounter = new LengthCountingOutputStream();
        lengthCounter.length = 0L;
        long size;

        try {
            OutputStream prevOutput = this.output;
            // While counting, every write from the encoder, nested ones included, goes to the
            // counter. The finally block restores the real stream even if encode throws.
            this.output = lengthCounter;
            try {
                encoder.encode(value, this);
            } finally {
                this.output = prevOutput;
            }
            size = lengthCounter.length;

        } catch(Throwable exception) {
            try {
                lengthCounter.close();

            } catch(Throwable exception2) {
                exception.addSuppressed(exception2);
            }
            throw exception;
        }
        lengthCounter.close();

        // An empty nested message is omitted only when skipDefault is set; otherwise it is written
        // as a key plus a zero length.
        if (skipDefault && size == 0L) return;

        writeVarint32(getFieldNumber(field) << 3 | 2);
        // Example: a 300-byte nested message under field 2 writes key 18, then the length bytes
        // 172 and 2, then the body.
        writeVarint64(size);

        // The encoder runs a second time against the real output, so it must produce the same
        // bytes both times. Each nesting level doubles the encoding work beneath it.
        encoder.encode(value, this);
    }

    public final void writeVarint32(int value) throws IOException {
        // Seven bits go in each byte, lowest group first, with the high bit set on every byte but
        // the last. Example: 300 gives 172 then 2.
        while((value & -128) != 0) {
            output.write(value & 127 | 128);
            value >>>= 7;
        }

        output.write(value & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        // Same scheme for 64 bits. A negative long takes ten bytes because the unsigned shift
        // needs ten rounds to clear it.
        while((value & -128L) != 0L) {
            output.write((int)value & 127 | 128);
            value >>>= 7;
        }

        output.write((int)value & 127);
    }
}
