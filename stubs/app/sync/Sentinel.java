// Stand-in for Firebase OptionalProvider's EMPTY_PROVIDER under an invented name (no artifact has
// it): a source that gives nothing.
package app.sync;

import inject.Source;

public final class Sentinel implements Source {
    public final int kind;

    public Sentinel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
