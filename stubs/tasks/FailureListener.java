// Stand-in for Play services' OnFailureListener under an invented name (no artifact has it).
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
