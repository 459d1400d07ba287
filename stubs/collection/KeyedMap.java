// Stand-in for androidx.collection.ArrayMap under an invented name (no artifact has it); it is the
// served ArrayMap.
package collection;

import androidx.collection.ArrayMap;

public class KeyedMap extends ArrayMap<Object, Object> {
}
