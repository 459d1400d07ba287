// Stand-in for Firebase Messaging's RequestDeduplicator under an invented name (no artifact has
// it): the pending token requests.
package messaging;

import androidx.collection.ArrayMap;

public class PendingRequests {
    public final ArrayMap<Object, Object> pending = new ArrayMap<>();
}
