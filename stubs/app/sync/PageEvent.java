// Stand-in for Firebase's ComponentFactory under an invented name (no artifact has it).
package app.sync;

import components.ComponentRegistry;

public interface PageEvent {
    Object resolve(ComponentRegistry registry);
}
