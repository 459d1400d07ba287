// Stand-in for an R8-merged lambda class under an invented name (no artifact has it): kind 4 is
// Firebase OptionalProvider's no-op handler, kinds 0 to 3 select the FirebaseCommonRegistrar
// value MultiTaskWrapper reads. As a handler it does nothing.
package common;

import inject.Listener;
import inject.Source;

public final class KindHolder implements Listener {
    public final int kind;

    public KindHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSourceReady(Source source) {
    }
}
