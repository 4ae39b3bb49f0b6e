/*
 * Drives a setup flow one step at a time: each advance increments step and hands the next step
 * object to stepLauncher. Step 1 depends on whether the app has all-files storage access, and
 * steps 2 to 5 follow in a fixed order. Step 6 marks setup as complete in preferences and calls
 * onComplete without showing a step.
 */
package app.launcher;

import android.os.Environment;

import app.keyboard.FlagResetAction;
import app.prefs.CreateScriptsStep;
import app.prefs.DoneStep;
import app.prefs.ExternalStorageStep;
import app.prefs.FolderPickStep;
import app.prefs.InternalStorageStep;
import app.prefs.MediaFolderStep;
import app.settings2.StateUpdater;

public final class SetupStepper {
    public SetupPreferences preferences;
    public FlagResetAction onComplete;
    public int step;
    public StateUpdater stepLauncher;

    public final void advance() {
        StateUpdater stateUpdater = this.stepLauncher;
        int step = ++this.step;
        Object targetStepFinal;
        switch (step) {
            case 1:
                // Example: from step 0, the first advance shows ExternalStorageStep if all-files
                // access is granted and InternalStorageStep if it is not.
                if (Environment.isExternalStorageManager()) {
                    targetStepFinal = ExternalStorageStep.INSTANCE;
                } else {
                    targetStepFinal = InternalStorageStep.INSTANCE;
                }
                break;
            case 2:
                targetStepFinal = FolderPickStep.INSTANCE;
                break;
            case 3:
                targetStepFinal = CreateScriptsStep.INSTANCE;
                break;
            case 4:
                targetStepFinal = MediaFolderStep.INSTANCE;
                break;
            case 5:
                targetStepFinal = DoneStep.INSTANCE;
                break;
            case 6:
                preferences.prefs.edit().putBoolean("setup_completed", true).apply();
                this.onComplete.invoke();
            // Step 6 falls through to this return, so stepLauncher is not called. Any advance past
            // step 6 also returns without effect.
            default:
                return;
        }
        stateUpdater.invoke(targetStepFinal);
    }
}
