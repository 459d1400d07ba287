// Stand-in for Play services' OnCompleteListener under an invented name (no artifact has it).
package tasks;

public interface Callback {
    void onComplete(Result task);
}
