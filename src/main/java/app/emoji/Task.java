/*
 * Base type for units of work run by calling execute.
 */
package app.emoji;

public abstract class Task {
    public abstract void execute();
}
