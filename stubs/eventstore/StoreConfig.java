// Stand-in for datatransport's EventStoreConfig under an invented name (no artifact has it).
package eventstore;

public class StoreConfig {
    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
