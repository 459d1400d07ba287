// Stand-in for Firebase's ComponentContainer under an invented name (no artifact has it).
package components;

public interface ComponentRegistry {
    Object get(Class<?> type);
}
