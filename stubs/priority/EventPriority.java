// Stand-in for datatransport's Priority under an invented name (no artifact has it).
package priority;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
