/*
 * Two actions on a scripts folder, chosen by kind. Kind 0 builds seven script paths under the
 * holder's path and checks them in order. At the first absent file it stores a SCRIPTS_MISSING
 * Warning in resultState; when every file exists it calls onDone. Any other kind reads the Warning
 * back from resultState and, through PathErrorTypeMapping, applies its path to the holder and
 * calls onDone. The three fields must be set before invoke.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableState;

import app.core2.CompletionCallback;
import app.core2.ContextHolder;
import app.setup.DialogContent;
import app.setup.PathErrorType;
import app.setup.Warning;
import animation.AndroidUtils;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScriptCheckAction implements Function0 {
    public ContextHolder pathProvider;
    public CompletionCallback onDone;
    public MutableState resultState;
    public final int kind;

    public ScriptCheckAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object result;
        CompletionCallback onDone;
        switch (this.kind) {
            case 0:
                onDone = this.onDone;
                // Seven fixed relative paths, each naming a script inside its own subfolder of the
                // scripts directory.
                File[] files = new File[7];
                ContextHolder contextHolder = this.pathProvider;
                MutableState resultState = this.resultState;
                String path = contextHolder.getPath();
                // Null check on onDone, made before any file is built.
                onDone.getClass();
                File scriptsDir = new File(path);
                files[0] = new File(scriptsDir, "game-select/esdecompanion-game-select.sh");
                files[1] = new File(scriptsDir, "system-select/esdecompanion-system-select.sh");
                files[2] = new File(scriptsDir, "game-start/esdecompanion-game-start.sh");
                files[3] = new File(scriptsDir, "game-end/esdecompanion-game-end.sh");
                files[4] = new File(scriptsDir, "screensaver-start/esdecompanion-screensaver-start.sh");
                files[5] = new File(scriptsDir, "screensaver-end/esdecompanion-screensaver-end.sh");
                files[6] = new File(scriptsDir, "screensaver-game-select/esdecompanion-screensaver-game-select.sh");
                List<File> scriptFiles = AndroidUtils.listOfAll(files);
                if (!scriptFiles.isEmpty()) {
                    Iterator iterator = scriptFiles.iterator();
                    while (true) {
                        // Reaching the end means every file exists, and only then does onDone run.
                        if (!iterator.hasNext()) {
                            onDone.onComplete();
                            result = Unit.INSTANCE;
                            break;
                        }
                        Object element$iv = iterator.next();
                        File file = (File) element$iv;
                        // The first missing file stops the loop: onDone is not called and the
                        // remaining files are not checked.
                        if (!file.exists()) {
                            PathErrorType pathErrorType = PathErrorType.SCRIPTS_MISSING;
                            // The path is read again, so the warning carries the holder's path at
                            // the time of the failure.
                            String currentPath = contextHolder.getPath();
                            Warning warning = new Warning();
                            warning.type = pathErrorType;
                            warning.path = currentPath;
                            VarHandle.storeStoreFence();
                            resultState.setValue(warning);
                            result = Unit.INSTANCE;
                            break;
                        }
                    }
                } else {
                    // An empty list also counts as success.
                    onDone.onComplete();
                    result = Unit.INSTANCE;
                }
                break;
            default:
                ContextHolder pathHolder = this.pathProvider;
                onDone = this.onDone;
                DialogContent content = (DialogContent) this.resultState.getValue();
                // Any value that is not a Warning, including null, is treated as no warning.
                Warning currentWarning = content instanceof Warning ? (Warning) content : null;
                PathErrorType errorType = currentWarning != null ? currentWarning.type : null;
                result = Unit.INSTANCE;
                // For example, a Warning of type MEDIA_PATH whose ordinal is 1 reads slot 1, gets
                // 2, and stores its path as the downloaded-media path; no Warning or a null type
                // gives -1 and does nothing, with result still Unit.
                switch (errorType == null ? -1 : PathErrorTypeMapping.$SwitchMap$app$setup$PathErrorType[errorType.ordinal()]) {
                    case -1:
                        break;
                    case 1:
                        pathHolder.setScriptsPath(currentWarning.path);
                        onDone.onComplete();
                        break;
                    case 2:
                        pathHolder.setDownloadedMediaPath(currentWarning.path);
                        onDone.onComplete();
                        break;
                    // SCRIPTS_MISSING changes no path and only completes.
                    case 3:
                        onDone.onComplete();
                        break;
                    // A slot holding 0, for a constant the table never wrote, lands here and makes
                    // invoke return null after the helper call.
                    default:
                        androidx.media3.exoplayer.audio.ExceptionHelper.noWhenBranchMatched();
                        result = null;
                        break;
                }
                break;
        }
        return result;
    }
}
