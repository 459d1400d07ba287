// Stand-in for com.google.firebase.inject.Deferred.DeferredHandler under an invented name (no
// artifact has it).
package inject;

public interface Listener {
    void onSourceReady(Source source);
}
