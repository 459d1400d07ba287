// Stand-in for Play services' Continuation under an invented name (no artifact has it).
package tasks;

public interface Handler {
    Object handle(Result task);
}
