// Stand-in for com.google.firebase.inject.Provider under an invented name (no artifact has it).
package inject;

public interface Source {
    Object get();
}
