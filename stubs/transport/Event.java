// Stand-in for datatransport's EventInternal under an invented name (no artifact has it): an event
// and its metadata; create() is toBuilder().
package transport;

import java.util.HashMap;
import java.util.Map;

public final class Event {
    public final Map<String, String> metadata;

    public Event(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public EventBuilder create() {
        return new EventBuilder(new HashMap<>(metadata));
    }
}
