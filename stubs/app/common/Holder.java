// Stand-in for datatransport's TransportImpl (its transport context) under an invented name (no
// artifact has it).
package app.common;

public class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
