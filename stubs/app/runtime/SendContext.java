// Stand-in for datatransport's TransportContext under an invented name (no artifact has it).
package app.runtime;

import app.delivery.Priority;

public final class SendContext {
    public final Priority priority;

    public SendContext(Priority priority) {
        this.priority = priority;
    }

    public SendContext withPriority(Priority newPriority) {
        return new SendContext(newPriority);
    }
}
