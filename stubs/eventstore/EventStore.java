// Stand-in for datatransport's SQLiteEventStore (also its ClientHealthMetricsStore role) under an
// invented name (no artifact has it). No transport backend runs here: it loads no events and
// records no drops.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import metrics.ErrorCode;
import transport.EventContext;

public class EventStore {
    public final StoreConfig config;
    private final SQLiteDatabase db;

    public EventStore(StoreConfig config, SQLiteDatabase db) {
        this.config = config;
        this.db = db;
    }

    public static String toIdList(Iterable<?> ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator<?> iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public ArrayList<Object> loadEvents(SQLiteDatabase database, EventContext context, int limit) {
        return new ArrayList<>();
    }

    public void recordDropped(long count, ErrorCode reason, String source) {
    }
}
