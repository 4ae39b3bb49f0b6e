/*
 * Plain holder for a SystemInfoFolderCleaner and a SessionState; both fields start null.
 */
package app.launcher;

import app.launcher4.SessionState;
import app.launcher4.SystemInfoFolderCleaner;

public final class PlaybackState2 {
    public SystemInfoFolderCleaner config;
    public SessionState session;
}
