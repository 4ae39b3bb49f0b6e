package app.shell;

import app.feature.PlayState;
import app.util2.ConnectionManager;

/**
 * Static state shared across the process. These fields carry no synchronization.
 */
public abstract class ToastState {
    public static boolean initialized;
    public static ConnectionManager pending;
    public static PlayState state = new PlayState(false, 0, null, 63);
}
