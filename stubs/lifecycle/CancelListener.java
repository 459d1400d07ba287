// Stand-in for an unidentified cancel listener under an invented name (no artifact has it).
package lifecycle;

public interface CancelListener {
    void onCancel();
}
