// Stand-in for a serial executor under an invented name (no artifact has it): scheduleNext starts
// the next queued task; this stand-in queues none.
package app.executor;

public class SerialExecutor {
    public void scheduleNext() {
    }
}
