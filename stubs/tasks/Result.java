// Stand-in for Play services' Task under an invented name (no artifact has it): the type the
// listeners receive. PendingTask holds the state.
package tasks;

public abstract class Result {
}
