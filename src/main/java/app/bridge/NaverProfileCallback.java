package app.bridge;

import com.smartcamping.campingtalk_app.MainActivity;

/**
 * MainActivity's Naver profile callback; it keeps the activity the profile result is for.
 */
public final class NaverProfileCallback {
    public final MainActivity activity;

    /**
     * Only the activity is kept; no other state is held here.
     */
    public NaverProfileCallback(MainActivity activity) {
        this.activity = activity;
    }
}
