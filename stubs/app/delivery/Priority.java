// Stand-in for datatransport's Priority under an invented name (no artifact has it).
package app.delivery;

public enum Priority {
    HIGHEST
}
