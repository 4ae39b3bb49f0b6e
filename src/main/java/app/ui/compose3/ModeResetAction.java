/*
 * Stores a value in state chosen by mode, a PlatformImagesFolderType for mode 0 or 1 and
 * Boolean.FALSE for any other mode, then launches owner with a null input; state and owner must be
 * assigned before invoke.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;

public final class ModeResetAction implements Function0 {
    public final int mode; // 0=Smart, 1=Default, others=false
    public ActivityResultLauncher owner;
    public MutableState state;

    /**
     * mode is fixed here, while owner and state are filled in afterwards through the public
     * fields.
     */
    public ModeResetAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                state.setValue(app.prefs.PlatformImagesFolderType.Smart);
                owner.launch(null);
                break;
            case 1:
                state.setValue(app.prefs.PlatformImagesFolderType.Default);
                owner.launch(null);
                break;
            default:
                state.setValue(Boolean.FALSE);
                owner.launch(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
