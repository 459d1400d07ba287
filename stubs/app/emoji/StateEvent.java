// Stand-in for emoji2's DefaultGlyphChecker under an invented name (no artifact has it); only
// created.
package app.emoji;

public class StateEvent {
}
