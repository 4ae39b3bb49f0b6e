package app.shell;

import flags.PlayState;
import app.util2.ConnectionManager;

/**
 * Static state shared across the process. These fields carry no synchronization.
 */
public abstract class ToastState {
    public static boolean initialized;
    public static ConnectionManager pending;
    public static PlayState state = new PlayState(false, 0, null, 63);
    /** How the deck last ended, its retry count and start time (JarnDeckActivity). */
    public static PlayState playState = new PlayState(false, 0, null, 63);
}
