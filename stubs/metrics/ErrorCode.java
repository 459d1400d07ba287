// Stand-in for datatransport's LogEventDropped.Reason under an invented name (no artifact has it).
package metrics;

public enum ErrorCode {
    INVALID_PAYLOD
}
