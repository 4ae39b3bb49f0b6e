/*
 * Runs one step of a setup flow, chosen by the final kind. Kind 0 checks that seven hook scripts
 * exist under the saved scripts folder, then either advances the SetupStepper or stores a
 * MediaPathError in stepState. Any other kind reads that stored step back and, depending on the
 * error kind, may save the reported path as the scripts or media path before advancing. The
 * constructor does not set the public fields, so they must be filled before invoke.
 */
package app.ui.search;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.launcher.SetupPreferences;
import app.launcher.SetupStepper;
import app.prefs.MediaPathError;
import app.prefs.MediaPathErrorKind;
import app.prefs.SetupStep;
import app.util2.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

public final class ScriptsCheckAction implements Function0 {
    public SetupStepper stepper;
    public SetupPreferences preferences;
    public MutableState stepState;
    public final int kind;

    public ScriptsCheckAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    SetupStepper stepper = this.stepper;
                    SetupPreferences preferences = this.preferences;
                    MutableState stepState = this.stepState;
                    SharedPreferences prefs = preferences.prefs;
                    // The default folder is used when no path was saved or when the stored value
                    // is null.
                    String defaultScriptsPath = "/storage/emulated/0/ES-DE/scripts";
                    String savedPath = prefs.getString("scripts_path", "/storage/emulated/0/ES-DE/scripts");
                    String scriptsPath = savedPath == null ? "/storage/emulated/0/ES-DE/scripts" : savedPath;
                    // getClass throws NullPointerException early if no stepper was assigned,
                    // before any file checks run.
                    stepper.getClass();
                    // Seven fixed relative paths, one per event subfolder, all resolved against
                    // the same scripts folder.
                    File[] files = new File[7];
                    File scriptsDir = new File(scriptsPath);
                    files[0] = new File(scriptsDir, "game-select/esdecompanion-game-select.sh");
                    files[1] = new File(scriptsDir, "system-select/esdecompanion-system-select.sh");
                    files[2] = new File(scriptsDir, "game-start/esdecompanion-game-start.sh");
                    files[3] = new File(scriptsDir, "game-end/esdecompanion-game-end.sh");
                    files[4] = new File(scriptsDir, "screensaver-start/esdecompanion-screensaver-start.sh");
                    files[5] = new File(scriptsDir, "screensaver-end/esdecompanion-screensaver-end.sh");
                    files[6] = new File(scriptsDir, "screensaver-game-select/esdecompanion-screensaver-game-select.sh");
                    List scriptFiles = CommonUtils.listOfArray(files);
                    if (!scriptFiles.isEmpty()) {
                        // Advance only when every script exists; otherwise report the first gap.
                        Iterator iterator = scriptFiles.iterator();
                        // The loop stops at the first missing file: exists() returning false exits
                        // to the error path, and reaching the end advances. For example, if only
                        // the game-end script is absent, four checks run and the error is
                        // recorded.
                        do {
                            if (!iterator.hasNext()) {
                                stepper.advance();
                                return unit;
                            }
                        } while (((File) iterator.next()).exists());
                        MediaPathErrorKind kind1 = MediaPathErrorKind.ScriptsMissing;
                        // The path is read from preferences again instead of reusing scriptsPath;
                        // both reads use the same key and default.
                        String storedPath = preferences.prefs.getString("scripts_path", "/storage/emulated/0/ES-DE/scripts");
                        String path = storedPath != null ? storedPath : defaultScriptsPath;
                        MediaPathError error = new MediaPathError();
                        error.kind = kind1;
                        error.path = path;
                        VarHandle.storeStoreFence();
                        // Setting stepState records the error step in place of advancing; the
                        // stepper is not advanced on this path.
                        stepState.setValue(error);
                        return unit;
                    }
                    // Reached only when the file list is empty.
                    stepper.advance();
                    return unit;
                }
            default:
                {
                    SetupPreferences preferences = this.preferences;
                    SetupStepper stepper = this.stepper;
                    // Anything other than a MediaPathError, including null, leaves kind1 null and
                    // caseIndex at -1, so nothing runs and Unit is returned.
                    SetupStep value = (SetupStep) this.stepState.getValue();
                    MediaPathError error;
                    if (value instanceof MediaPathError) {
                        error = (MediaPathError) value;
                    } else {
                        error = null;
                    }
                    MediaPathErrorKind kind1;
                    if (error != null) {
                        kind1 = error.kind;
                    } else {
                        kind1 = null;
                    }
                    int caseIndex;
                    if (kind1 == null) {
                        caseIndex = -1;
                    } else {
                        // The switch map turns the enum ordinal into a case number.
                        caseIndex = ScriptsCheckMappings.$SwitchMap$app$prefs$MediaPathErrorKind[kind1.ordinal()];
                    }
                    if (caseIndex != -1) {
                        // Case 1 saves the error path as the scripts path and case 2 saves it as
                        // the media path, each then advancing; case 3 advances without saving
                        // anything.
                        if (caseIndex != 1) {
                            if (caseIndex != 2) {
                                if (caseIndex == 3) {
                                    stepper.advance();
                                } else {
                                    androidx.media3.exoplayer.audio.BranchFallback.onNoMatch();
                                    unit = null;
                                }
                            } else {
                                preferences.setMediaPath(error.path);
                                stepper.advance();
                            }
                        } else {
                            preferences.setScriptsPath(error.path);
                            stepper.advance();
                        }
                    }
                    return unit;
                }
        }
    }
}
