// Stand-in for datatransport's PersistedEvent under an invented name (no artifact has it).
package eventstore;

import transport.Event;
import transport.EventContext;

public final class EventRecord {
    public final long id;
    public final EventContext context;
    public final Event event;

    public EventRecord(long id, EventContext context, Event event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
