// Stand-in for Retrofit's DefaultCallAdapterFactory.ExecutorCallbackCall under an invented name (no
// artifact has it): the call it wraps (Call stands for retrofit2.Call).
package http;

public class ExecutorCall {
    public final Call delegate;

    public ExecutorCall(Call delegate) {
        this.delegate = delegate;
    }

    public interface Call {
        boolean isCanceled();
    }
}
