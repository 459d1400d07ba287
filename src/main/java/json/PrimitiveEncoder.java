/*
 * Writes a value as a bare JSON scalar: kind 0 casts it to String, any other kind to Boolean, so a
 * value of the wrong type throws ClassCastException.
 */
package json;

import io.writer.JsonStringWriter;
import io.writer.ValueEncoder;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                ((JsonStringWriter) context).writeString((String) value);
                return;
            default:
                ((JsonStringWriter) context).writeBool(((Boolean) value).booleanValue());
                return;
        }
    }
}
