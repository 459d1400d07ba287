/*
 * Callback interface that receives a q_2 event through onEvent.
 */
package events;

import O2.q_2;

public interface ResultListener {
    void onEvent(q_2 event);
}
