// Stand-in for the retrofit2.Callback inside ExecutorCallbackCall.enqueue under an invented name
// (no artifact has it): its outer call.
package http;

public class CallbackRelay {
    public final ExecutorCall call;

    public CallbackRelay(ExecutorCall call) {
        this.call = call;
    }
}
