/*
 * Replays one of two composables that take a float and a one-argument callback. Kind 0 calls
 * shadeVolumeRow, and any other kind calls SensitivitySlider. The composer comes from the first
 * argument, and the second must be a non-null Integer whose value is ignored.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gesture2.TalviVoSettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatContentLambda implements Function2 {
    public final int kind;
    public float value;
    public Function1 content;
    /**
     * Stored without the force bit. Each invoke ORs in bit 0 and runs the result through
     * updateChangedFlags, so the call is never skipped on replay.
     */
    public int changedFlags;

    public FloatContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                float f = this.value;
                Function1 function1 = this.content;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) obj2).intValue();
                // value and content are passed exactly as stored, with no clamping or null check.
                ShadeNowPlayingPageKt.shadeVolumeRow(f, function1, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            // Every kind other than 0 selects SensitivitySlider.
            default:
                float f2 = this.value;
                Function1 function12 = this.content;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) obj2).intValue();
                TalviVoSettingsKt.SensitivitySlider(f2, function12, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
