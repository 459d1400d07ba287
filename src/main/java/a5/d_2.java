package a5;

/**
 * MainActivity's Naver profile callback under the obfuscated name MainActivityCallback uses; it
 * keeps the activity the profile result is for.
 */
public final class d_2 {
    public final Object activity;

    public d_2(Object activity) {
        this.activity = activity;
    }
}
