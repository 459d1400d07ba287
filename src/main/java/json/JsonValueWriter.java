/*
 * Streams Java values as JSON through Android's JsonWriter and is the context that object and
 * value encoders write back into. encodeValue picks a form by type in a fixed order: null, Number,
 * arrays, collections, then per-class encoders, enums and a fallback encoder, while maps take
 * their own branch. Named fields pass through encodeField, which applies the null-skipping flag.
 * The bare writeString and writeBool calls serve value encoders that write after a name is already
 * emitted. Nested objects and maps recurse through the same writer, so output order follows call
 * order.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import io.writer.EncodingException;
import io.writer.FieldDescriptor;
import io.writer.JsonStringWriter;
import io.writer.ObjectEncoder;
import io.writer.ObjectEncoderContext;
import io.writer.ValueEncoder;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonValueWriter implements ObjectEncoderContext, JsonStringWriter {
    public final JsonWriter writer;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    public final boolean enabled;
    /**
     * When true, a null field is dropped entirely, name included; when false it is written as the
     * name followed by null, e.g. "a":null.
     */
    public final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.enabled = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Routes through encodeField, so an object-valued field obeys the null-skipping rule, unlike
     * the primitive writers below, which always emit a name.
     */
    @Override
    public final ObjectEncoderContext writeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        encodeField(value, fieldDescriptor.name);
        return this;
    }

    /**
     * Writes a value with no name; the caller must already have emitted the name, as encodeField
     * does before handing a value to a value encoder.
     */
    @Override
    public final JsonStringWriter writeString(String value) throws IOException {
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * Name and value are written back to back; the double, int, long and boolean writers differ
     * only in the value overload used.
     */
    @Override
    public final ObjectEncoderContext writeDouble(FieldDescriptor fieldDescriptor, double value) throws IOException {
        String name = fieldDescriptor.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext writeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String name = fieldDescriptor.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final JsonStringWriter writeBool(boolean value) throws IOException {
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * The name is written only right before its value, keeping JsonWriter's name-value pairing
     * intact; with skipping on, a null value leaves no trace at all.
     */
    public final JsonValueWriter encodeField(Object value, String name) throws IOException {
        boolean skipNulls = this.ignoreNullValues;
        JsonWriter jsonWriter = this.writer;
        if (skipNulls) {
            if (value != null) {
                ensureOpen();
                jsonWriter.name(name);
                encodeValue(value);
            }
        } else {
            ensureOpen();
            jsonWriter.name(name);
            if (value == null) {
                jsonWriter.nullValue();
            } else {
                encodeValue(value);
            }
        }
        return this;
    }

    /**
     * Throws IllegalStateException when enabled is false; the constructor sets it true and the
     * field is final.
     */
    public final void ensureOpen() {
        if (!this.enabled) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Dispatch order matters: Number is tested before arrays and registered encoders, so a boxed
     * Integer never reaches an encoder, and any Map bypasses the encoder tables and is written as
     * an object directly.
     */
    public final JsonValueWriter encodeValue(Object value) throws IOException {
        int i = 0;
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }
        if (value.getClass().isArray()) {
            // Byte arrays become one Base64 string rather than an array of numbers; flag 2 is
            // Android's NO_WRAP, so no line breaks are inserted, e.g. {1,2,3} gives "AQID".
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                ensureOpen();
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            // Primitive arrays are written element by element with the matching overload, e.g.
            // int[]{1,2} gives [1,2]; object arrays recurse, so elements may be nested.
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                int length = ints.length;
                while (i < length) {
                    jsonWriter.value(ints[i]);
                    i++;
                }
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                int length = longs.length;
                while (i < length) {
                    ensureOpen();
                    jsonWriter.value(longs[i]);
                    i++;
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                int length = doubles.length;
                while (i < length) {
                    jsonWriter.value(doubles[i]);
                    i++;
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                int length = booleans.length;
                while (i < length) {
                    jsonWriter.value(booleans[i]);
                    i++;
                }
            } else if (value instanceof Number[]) {
                Number[] numbers = (Number[]) value;
                int length = numbers.length;
                while (i < length) {
                    encodeValue(numbers[i]);
                    i++;
                }
            } else {
                Object[] objects = (Object[]) value;
                int length = objects.length;
                while (i < length) {
                    encodeValue(objects[i]);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        }
        // Collections are written as arrays in iterator order; each element recurses, so a list of
        // maps yields an array of objects.
        if (value instanceof Collection) {
            Collection collection = (Collection) value;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                encodeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        }
        if (!(value instanceof Map)) {
            // Lookup is by exact runtime class, so a subclass of a registered type finds no
            // encoder here; an object encoder's output is wrapped in braces.
            HashMap objectEncoderMap = this.objectEncoders;
            Class<?> valueClass = value.getClass();
            ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoderMap.get(valueClass);
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(value, this);
                jsonWriter.endObject();
                return this;
            }
            // Value encoders write in place with no surrounding braces, such as a bare string or
            // boolean.
            HashMap valueEncoderMap = this.valueEncoders;
            Class<?> valueClass2 = value.getClass();
            ValueEncoder valueEncoder = (ValueEncoder) valueEncoderMap.get(valueClass2);
            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
                return this;
            }
            // Enums with no registered encoder become their ValueEnum number when they implement
            // it, otherwise their constant name, e.g. a constant RED gives "RED".
            if (value instanceof Enum) {
                if (value instanceof ValueEnum) {
                    int number = ((ValueEnum) value).getNumber();
                    ensureOpen();
                    jsonWriter.value(number);
                } else {
                    String name = ((Enum) value).name();
                    ensureOpen();
                    jsonWriter.value(name);
                }
                return this;
            }
            jsonWriter.beginObject();
            // no encoder is registered for this type; the fallback encoder is expected to throw
            this.fallbackEncoder.encode(value, this);
            throw null;
        } else {
            // Each entry goes through encodeField, so map values follow the same null-skipping
            // rule as object fields.
            Map map = (Map) value;
            jsonWriter.beginObject();
            Iterator it2 = map.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                Object key = entry.getKey();
                // A non-String key fails the cast and is rethrown as EncodingException naming the
                // key and its class; entries before it are already written.
                try {
                    String name = (String) key;
                    encodeField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
    }
}
