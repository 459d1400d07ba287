// Stand-in for Firebase's concurrent AbstractFuture under an invented name (no artifact has it); a
// CompletableFuture with AbstractFuture's set and setException.
package app.futures;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }
}
