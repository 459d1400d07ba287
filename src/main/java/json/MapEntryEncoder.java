/*
 * Encodes a Map.Entry as an object with key and value fields when kind is 1. Any other kind throws
 * EncodingException naming the value's class, which makes kind 0 usable as a not-found fallback.
 */
package json;

import encoding.MapEntryFields;

import io.writer.EncodingException;
import io.writer.FieldDescriptor;
import io.writer.ObjectEncoder;
import io.writer.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1: {
                Map.Entry entry = (Map.Entry) value;
                FieldDescriptor keyField = MapEntryFields.KEY;
                Object key = entry.getKey();
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                // With JsonValueWriter as the context, writeObject goes through encodeField, so a
                // null key or value is dropped or written as null according to its setting.
                encoderContext.writeObject(keyField, key);
                encoderContext.writeObject(MapEntryFields.VALUE, entry.getValue());
                return;
            }
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
