// Stand-in for datatransport's SynchronizationGuard.CriticalSection under an invented name (no
// artifact has it).
package guard;

public interface Executable {
    Object execute();
}
