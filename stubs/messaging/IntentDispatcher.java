// Stand-in for Firebase Messaging's EnhancedIntentService.finishTask under an invented name (no
// artifact has it).
package messaging;

import android.content.Intent;

public interface IntentDispatcher {
    void dispatch(Intent intent);
}
