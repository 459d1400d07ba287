// Stand-in for androidx.activity.result.ActivityResultLauncher under an invented package (no
// artifact has this name). It is a served launcher for Intents that hands every call on to the
// launcher registerForActivityResult gave.
package result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class ActivityResultLauncher extends androidx.activity.result.ActivityResultLauncher<Intent> {
    private final androidx.activity.result.ActivityResultLauncher<Intent> delegate;

    public ActivityResultLauncher(androidx.activity.result.ActivityResultLauncher<Intent> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void launch(Intent input, ActivityOptionsCompat options) {
        delegate.launch(input, options);
    }

    @Override
    public void unregister() {
        delegate.unregister();
    }

    @Override
    public ActivityResultContract<Intent, ?> getContract() {
        return delegate.getContract();
    }
}
