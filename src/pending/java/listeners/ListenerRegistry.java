/*
 * Pairs a volatile handler with a copy-on-write set of listeners.
 */
package listeners;

import java.util.concurrent.CopyOnWriteArraySet;

import state.MutableState2;

public final class ListenerRegistry {
   public volatile MutableState2 handler;
   public CopyOnWriteArraySet listeners;
}
