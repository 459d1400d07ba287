// Stand-in for the Kakao SDK's SdkLog under an invented name (the Kakao SDK is not served here);
// instance is its companion holder.
package logging;

import lazy.LazyValue;

public final class SdkLog {
    public static final LazyValue instance = new LazyValue(() -> new SdkLog());

    private SdkLog() {
    }
}
