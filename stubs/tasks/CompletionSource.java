// Stand-in for Play services' TaskCompletionSource under an invented name (no artifact has it):
// it completes its task.
package tasks;

public class CompletionSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
