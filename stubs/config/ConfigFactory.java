// Stand-in for emoji2's DefaultEmojiCompatConfig.create under an invented name (no artifact has
// it). No downloadable emoji font provider is installed here, so there is no config.
package config;

import android.content.Context;

import app.emoji.OrientationHelper;

public final class ConfigFactory {
    private ConfigFactory() {
    }

    public static OrientationHelper create(Context context) {
        return null;
    }
}
