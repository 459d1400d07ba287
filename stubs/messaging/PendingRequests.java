// Stand-in for Firebase Messaging's RequestDeduplicator under an invented name (no artifact has
// it): the pending token requests.
package messaging;

import collection.KeyedMap;

public class PendingRequests {
    public final KeyedMap pending = new KeyedMap();
}
