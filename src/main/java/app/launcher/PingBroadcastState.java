/*
 * Holds only a list of pending items, with no behaviour.
 */
package app.launcher;

import java.util.ArrayList;

public final class PingBroadcastState {
	public ArrayList pending;
}
