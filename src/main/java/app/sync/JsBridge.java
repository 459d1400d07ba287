/*
 * Declares an EventSink with no members of its own.
 */
package app.sync;

import events.EventSink;

public final class JsBridge implements EventSink {
}
