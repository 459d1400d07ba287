// Stand-in for Firebase's LazySet under an invented name (no artifact has it): values is null
// until the set is materialised; until then providers wait in pendingProviders.
package app.sync;

import java.util.HashSet;
import java.util.Set;

public class LazyProviderSet {
    public Set<Object> values;
    public final Set<Object> pendingProviders = new HashSet<>();
}
