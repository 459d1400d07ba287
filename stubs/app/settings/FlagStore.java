// Stand-in for an unidentified String-to-Boolean store under an invented name (no artifact has
// it).
package app.settings;

import java.util.HashMap;
import java.util.Map;

public class FlagStore {
    public final Map<String, Boolean> flags = new HashMap<>();

    public void put(String key, Boolean value) {
        flags.put(key, value);
    }
}
