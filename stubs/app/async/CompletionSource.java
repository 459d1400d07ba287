// Stand-in for Play services' TaskCompletionSource under a second invented name (no artifact has
// it); the same class as tasks.CompletionSource.
package app.async;

public class CompletionSource extends tasks.CompletionSource {
}
