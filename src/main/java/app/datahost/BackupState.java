/*
 * Pairs the backup call with the update checker for the data section rows.
 */
package app.datahost;

import app.actions.SafeCall;
import app.actions.UpdateChecker;

public final class BackupState {
    public SafeCall backup;
    public UpdateChecker settings;
}
