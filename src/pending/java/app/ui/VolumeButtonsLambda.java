/*
 * Supplies the two volume button bodies of a screen: kind 0 draws the volume-down button and any
 * other kind the volume-up button. Each branch picks its icon and a localized description, and
 * remembers a VolumeAdjustAction bound to the AudioManager, rebuilt when that manager instance
 * changes. It then passes the action and the stored long value to VolumeButton. Neither branch
 * checks the changed flags for a skip, so the body runs on every invoke.
 */
package app.ui;

import android.media.AudioManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import icons.volume.VolumeDownIcon;
import icons.volume.VolumeUpIcon;
import brian.home.R;

public final class VolumeButtonsLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    /**
     * Shared by both buttons; a different instance makes the branch rebuild its remembered action.
     */
    public AudioManager audioManager;
    /**
     * Passed straight to VolumeButton as its fifth argument; this class does not interpret it.
     */
    public long volume;

    public VolumeButtonsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // 0 gives volume down; every other value, not only 1, gives volume up.
        switch (kind) {
            case 0:
                AudioManager audioManager = this.audioManager;
                long longValue = this.volume;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2107207489, changed, -1, "com.example.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:367)");
                }

                ImageVector imageVector = VolumeDownIcon.get();
                String description = StringResources_androidKt.stringResource(R.string.volume_down_description, composer, 0);
                boolean changedInstance = composer.changedInstance(audioManager);
                Object rememberedValue = composer.rememberedValue();
                // The action is rebuilt when the AudioManager instance differs from the last
                // composition, or when the slot is still empty on first composition.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {

                    // Kind 1 of VolumeAdjustAction goes with the down button and kind 0 with the
                    // up button, so the two kind numberings run in reverse.
                    VolumeAdjustAction action = new VolumeAdjustAction(1);
                    rememberedValue = action;
                    action.audioManager = audioManager;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue);
                }
                PoweredOffScreenKt.VolumeButton(imageVector, description, (kotlin.jvm.functions.Function0) rememberedValue, null, longValue, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            default:
                AudioManager audioManager2 = this.audioManager;
                long longValue2 = this.volume;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1513718818, changed2, -1, "com.example.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:398)");
                }
                ImageVector imageVector2 = VolumeUpIcon.get();
                String description2 = StringResources_androidKt.stringResource(R.string.volume_up_description, composer2, 0);
                boolean changedInstance2 = composer2.changedInstance(audioManager2);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {

                    // Same steps as the down branch, with the up icon, the up description and
                    // VolumeAdjustAction kind 0.
                    VolumeAdjustAction action2 = new VolumeAdjustAction(0);
                    rememberedValue2 = action2;
                    action2.audioManager = audioManager2;
                    VarHandle.storeStoreFence();
                    composer2.updateRememberedValue(rememberedValue2);
                }
                PoweredOffScreenKt.VolumeButton(imageVector2, description2, (kotlin.jvm.functions.Function0) rememberedValue2, null, longValue2, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
        }
    }
}
