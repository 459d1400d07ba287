// Stand-in for datatransport's TransportContext under an invented name (no artifact has it).
package transport;

import priority.EventPriority;

public final class EventContext {
    public final EventPriority priority;

    public EventContext(EventPriority priority) {
        this.priority = priority;
    }

    public EventContext withPriority(EventPriority newPriority) {
        return new EventContext(newPriority);
    }
}
