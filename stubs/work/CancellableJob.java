// Stand-in for an unidentified cancellable job under an invented name (no artifact has it).
package work;

public interface CancellableJob {
    void cancel();
}
