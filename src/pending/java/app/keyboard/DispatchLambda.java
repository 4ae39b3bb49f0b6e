/*
 * Restarts one of four composables with the arguments captured when it was first composed; kind
 * picks the composable. The stored changedFlags get bit 0, the force flag, and pass through
 * updateChangedFlags before each call, so the restarted composable runs even if its arguments look
 * unchanged.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.audio.AudioParts;
import app.library5.LibraryCardFileCard;
import app.meet.MeetHeroKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchLambda implements Function2 {
    public float scale;
    public boolean enabled;
    public int changedFlags;
    /**
     * Its type depends on kind: a Modifier for kinds 0 and 2, a String for any other kind.
     */
    public Object first;
    /**
     * A Function3 for kind 0, a Function1 for kind 1, and a String for kind 2 and any other kind.
     */
    public Object second;
    public final int kind;

    public DispatchLambda(int i) {
        this.kind = i;
    }


    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Calls GamepadScrollColumn with modifier, enabled, scale and the content function, in
            // that order.
            case 0:
                Modifier modifier = (Modifier) this.first;
                boolean z = this.enabled;
                float f = this.scale;
                Function3 function3 = (Function3) this.second;
                int i = this.changedFlags;
                obj = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                GamepadScrollColumn.gamepadScrollColumn(modifier, z, f, function3, (Composer) obj, updateChangedFlags);
                break;
            // AudioVolumeRow takes scale before enabled, unlike the other kinds, which pass
            // enabled first.
            case 1:
                String str = (String) this.first;
                float f2 = this.scale;
                boolean z2 = this.enabled;
                Function1 function1 = (Function1) this.second;
                int i2 = this.changedFlags;
                obj = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                AudioParts.AudioVolumeRow(str, f2, z2, function1, (Composer) obj, updateChangedFlags2);
                break;
            // Here first and second swap roles: second supplies the text and first the modifier,
            // matching HeroSystemCard's parameter order.
            case 2:
                String str2 = (String) this.second;
                boolean z3 = this.enabled;
                float f3 = this.scale;
                Modifier modifier2 = (Modifier) this.first;
                int i3 = this.changedFlags;
                obj = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                MeetHeroKt.HeroSystemCard(str2, z3, f3, modifier2, (Composer) obj, updateChangedFlags3);
                break;
            // Any kind other than 0, 1 or 2 lands here and passes two strings with enabled and
            // scale between them.
            default:
                String str3 = (String) this.first;
                boolean z4 = this.enabled;
                float f4 = this.scale;
                String str4 = (String) this.second;
                int i4 = this.changedFlags;
                obj = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i4 | 1);
                LibraryCardFileCard.CardFileFace(str3, z4, f4, str4, (Composer) obj, updateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
