// Stand-in for datatransport's SQLiteEventStore.Function under an invented name (no artifact has
// it).
package eventstore;

public interface Transaction {
    Object apply(Object input);
}
