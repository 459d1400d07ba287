// Stand-in for datatransport's EventInternal.Builder under an invented name (no artifact has it).
package transport;

import java.util.Map;

public final class EventBuilder {
    private final Map<String, String> metadata;

    EventBuilder(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public EventBuilder add(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public Event build() {
        return new Event(metadata);
    }
}
