/*
 * Groups four unrelated callbacks in one Function1 class, and the kind given at construction picks
 * which one invoke runs. Kind 0 marks media as playing and returns an EffectDisposer. Kind 1
 * handles an input action and reports whether it closed a visible hint. Kind 2 turns a map entry
 * into a tab-separated line. Any other kind returns a file's modification time.
 */
package app.library5;

import java.io.File;
import java.util.Map;

import app.audio.AudioGateStore;
import app.editor.DrawerState;
import app.input.ActionType;
import kotlin.jvm.functions.Function1;

public final class MiscCallbacks implements Function1 {
    public final int kind;

    public MiscCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                AudioGateStore.INSTANCE.getMediaPlaying().setValue(Boolean.TRUE);
                return new EffectDisposer(2);
            case 1:
                // The argument must be an ActionType; any other value throws ClassCastException.
                ActionType actionType = (ActionType) arg;
                boolean handled;
                // D-pad, confirm and back input dismisses a visible hint
                if (actionType.category == DrawerState.Dpad || actionType == ActionType.Confirm || actionType == ActionType.Back) {
                    InputHintState instance = InputHintState.INSTANCE;
                    if (InputHintState.isVisible()) {
                        InputHintState.visible.setValue(Boolean.FALSE);
                        handled = true;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                // Any other input, or a hint that is already hidden, returns false and leaves the
                // state unchanged.
                return handled;
            case 2:
                Map.Entry entry = (Map.Entry) arg;
                String path = (String) entry.getKey();
                CoverSample coverSample = (CoverSample) entry.getValue();
                // For example, timestamp 1000, result 1 and path covers/a.png give the line
                // "1000\t1\tcovers/a.png".
                return coverSample.timestamp + "\t" + coverSample.result + "\t" + path;
            default:
                String filePath = (String) arg;
                // File.lastModified returns 0 when the file does not exist or cannot be read.
                return Long.valueOf(new File(filePath).lastModified());
        }
    }
}
