// Stand-in for an unidentified action under an invented name (no artifact has it).
package actions;

public interface PendingAction {
    void run();
}
