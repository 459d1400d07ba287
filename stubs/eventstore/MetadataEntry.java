// Stand-in for datatransport's SQLiteEventStore.Metadata under an invented name (no artifact has
// it).
package eventstore;

public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
