/*
 * Renders content inside animated-visibility blocks. Kind 0 draws a volume-down button, kind 1 a
 * volume-up button, and any other kind draws bold 24sp text read from a string state. For kinds 0
 * and 1, value holds an AudioManager; for any other kind it holds a MutableState of String, and
 * color goes to the button or the text. Each volume button gets a VolumeStepAction that is
 * remembered in the composition and rebuilt only when a different AudioManager is passed. Each
 * branch surrounds its work with trace start and end calls when tracing is on.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import android.media.AudioManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.lang.invoke.VarHandle;

import jr.brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material.icons.automirrored.filled.VolumeDownKt;
import androidx.compose.material.icons.automirrored.filled.VolumeUpKt;
import androidx.compose.material.icons.Icons;

public final class PoweredOffComposables implements Function3 {
    public final int kind;
    /**
     * Its type depends on kind, and the casts in invoke throw ClassCastException if it does not
     * match.
     */
    public Object value;
    /**
     * A Compose color packed into a long, passed on unchanged.
     */
    public long color;

    public PoweredOffComposables(int i) {
        this.kind = i;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
            {
                AudioManager audioManager = (AudioManager) this.value;
                long j = this.color;
                AnimatedVisibilityScope itemScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                // This is the Compose changed mask, which is used here only for the trace start
                // call.
                int changed = (Integer) obj3;
                // Throws NullPointerException if no scope is passed.
                itemScope.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    // Each branch uses its own trace key, and every traceEventStart must be
                    // matched by the traceEventEnd at the end of the branch.
                    ComposerKt.traceEventStart(-2107207489, changed, -1, "jr.brian.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:367)");
                }
                ImageVector imageVectorVolumeDown = VolumeDownKt.getVolumeDown(Icons.AutoMirrored.Filled.INSTANCE);
                String strStringResource = StringResources_androidKt.stringResource(R.string.volume_down_description, composer, 0);
                // changedInstance compares the AudioManager with the one stored at this slot on
                // the previous composition, and rememberedValue reads the next slot. Together they
                // rebuild the action on the first composition, when Empty comes back, or when a
                // different manager is passed, and otherwise reuse it, so VolumeButton gets the
                // same callback instance. These calls consume slots in order, so their sequence
                // must be the same on every composition.
                boolean zChangedInstance = composer.changedInstance(audioManager);
                Object objRememberedValue = composer.rememberedValue();
                if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                    // The volume-down branch builds VolumeStepAction kind 1, and the volume-up
                    // branch builds kind 0.
                    VolumeStepAction stepAction = new VolumeStepAction(1);
                    objRememberedValue = stepAction;
                    stepAction.audioManager = audioManager;
                    // Fences the audioManager write before the action is stored in the composer
                    // and can be seen by other readers.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(objRememberedValue);
                }
                // Passes 0 as the changed mask, so VolumeButton treats every argument as possibly
                // changed and checks them itself.
                PoweredOffScreenKt.VolumeButton(imageVectorVolumeDown, strStringResource, (Function0) objRememberedValue, null, j, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                AudioManager audioManager2 = (AudioManager) this.value;
                long j2 = this.color;
                AnimatedVisibilityScope itemScope2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                itemScope2.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1513718818, changed2, -1, "jr.brian.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:398)");
                }
                ImageVector imageVectorVolumeUp = VolumeUpKt.getVolumeUp(Icons.AutoMirrored.Filled.INSTANCE);
                String strStringResource2 = StringResources_androidKt.stringResource(R.string.volume_up_description, composer2, 0);
                boolean zChangedInstance2 = composer2.changedInstance(audioManager2);
                Object objRememberedValue2 = composer2.rememberedValue();
                if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    // Kind 0 here, the reverse of the volume-down branch, must stay paired with
                    // the up icon and description above.
                    VolumeStepAction stepAction2 = new VolumeStepAction(0);
                    objRememberedValue2 = stepAction2;
                    stepAction2.audioManager = audioManager2;
                    VarHandle.storeStoreFence();
                    composer2.updateRememberedValue(objRememberedValue2);
                }
                PoweredOffScreenKt.VolumeButton(imageVectorVolumeUp, strStringResource2, (Function0) objRememberedValue2, null, j2, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default:
            {
                long j3 = this.color;
                // Reading the value during composition subscribes this block to the state, so it
                // recomposes when the text changes.
                State state = (MutableState) this.value;
                AnimatedVisibilityScope itemScope3 = (AnimatedVisibilityScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                itemScope3.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1000782465, changed3, -1, "jr.brian.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:280)");
                }
                // The two trailing ints are Compose's packed changed and default masks, and they
                // are tied to argument positions; changing which arguments are passed means both
                // masks must change to match.
                TextKt.Text_Nvy7gAk((String) state.getValue(), null, j3, null, TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 1597440, 0, 262058);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
