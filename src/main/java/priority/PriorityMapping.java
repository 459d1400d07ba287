/*
 * Keeps a two-way table between three Priority constants and the integer codes 0 to 2; toValue and
 * fromValue look up either direction and throw when there is no entry.
 */
package priority;

import transport.Priority;

import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.g_2;

import java.util.HashMap;

public abstract class PriorityMapping {

    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();

    public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        // The reverse table is filled from the forward map, so one put above is enough for both
        // directions, e.g. HIGHEST to 2 also gives 2 to HIGHEST.
        for (Priority priority : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer integer = priorityToValue.get(priority);
        if (integer == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return integer;
    }

    /**
     * Codes outside 0 to 2, e.g. 5, have no entry and raise IllegalArgumentException.
     */
    public static Priority fromValue(int priorityValue) {
        Priority priority = valueToPriority.get(priorityValue);
        if (priority == null) {
            throw new IllegalArgumentException(g_2.k("Unknown Priority for value ", priorityValue));
        }
        return priority;
    }
}
