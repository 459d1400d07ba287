// Stand-in for Firebase Messaging's EnhancedIntentService under an invented name (no artifact has
// it): what handles a messaging intent.
package metadata;

import android.content.Intent;

public interface MessagingService {
    void handleIntent(Intent intent);
}
