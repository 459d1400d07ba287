// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback under an invented name (no artifact
// has it). R8 merged it with the Naver login SDK's application-context holder, hence the static
// applicationContext.
package loader;

import android.content.Context;

import metadata.MetadataReader;

public abstract class InitCallback {
    public static Context applicationContext;

    public abstract void onFailed(Throwable throwable);

    public abstract void onLoaded(MetadataReader reader);
}
