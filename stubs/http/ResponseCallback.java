// Stand-in for retrofit2.Callback under an invented name (no artifact has it).
package http;

public interface ResponseCallback {
    void onResponse(ExecutorCall call, HttpResponse response);

    void onFailure(ExecutorCall call, Throwable failure);
}
