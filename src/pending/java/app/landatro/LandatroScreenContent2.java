/*
 * Two lambdas for a screen where the user picks an image for a photo slot. Kind 0 is composable
 * content: it remembers a PickerLaunchAction bound to the launcher and the picker state,
 * rebuilding it only when the launcher instance changes, and shows it through AppSlot. Kind 1
 * takes a slot index and a photo, records the pair as the pending pick, and launches the image
 * picker. If no activity can handle the picker, kind 1 clears the pending pick and posts a notice.
 */
package app.landatro;

import android.content.ActivityNotFoundException;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.canvas.CanvasMediaSheetsKt;
import app.launcher.model.PhotoItem;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.shell.NoticePoster;
import app.ui2.AppSlot;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import brian.home.R;

import kotlin.Pair;
import kotlin.Unit;

public final class LandatroScreenContent2 implements Function2 {
    public ManagedActivityResultLauncher screenState;
    public MutableState pickerState;
    public final int kind;

    public LandatroScreenContent2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ManagedActivityResultLauncher screenState = this.screenState;
                MutableState pickerState = this.pickerState;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // In changed, the low two bits set to 2 mean the inputs are unchanged, so the
                // composer may skip. For example, changed = 2 gives false, and the body runs only
                // if the composer still asks for it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-53630525, changed, -1, "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous> (LandatroScreen.kt:263)");
                    }
                    boolean changedInstance = composer.changedInstance(screenState);
                    Object rememberedValue = composer.rememberedValue();
                    // The remembered action is reused across recompositions, and a new one is made
                    // on first composition or when the launcher instance changes.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        PickerLaunchAction launchAction = new PickerLaunchAction(0);
                        rememberedValue = launchAction;
                        launchAction.screenState = screenState;
                        launchAction.pickerState = pickerState;
                        // The fence publishes the action's fields before it is stored in the
                        // composer and shared.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    AppSlot.show((Function0) rememberedValue, null, false, null, null, null, ComposableLambdas.contentLambda1, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the previous output of this group is kept unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ManagedActivityResultLauncher screenState = this.screenState;
                MutableState pickerState = this.pickerState;
                Integer index = (Integer) obj;
                PhotoItem photoItem = (PhotoItem) obj2;
                // The pick is recorded before launching. If the launch fails, the catch below
                // undoes it.
                pickerState.setValue(new Pair(index, photoItem));
                try {
                    screenState.launch(CanvasMediaSheetsKt.imageMimeTypes);
                } catch (ActivityNotFoundException e) {
                    // Resetting to null leaves no stale pending pick behind after a failed launch.
                    pickerState.setValue(null);
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_canvas_notice_picker_failed);
                }
                return unit;
            }
        }
    }
}
