// Stand-in for datatransport's Uploader under an invented name (no artifact has it): its two
// stores.
package scheduling;

import eventstore.EventStore;

public class StoreHolder {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public StoreHolder(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
