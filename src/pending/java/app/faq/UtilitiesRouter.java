/*
 * Re-invokes one of six utility panel composables with stored arguments, chosen by classId, as the
 * restart body of a composition scope. invoke reads the shared DeviceStats, onClose, modifier and
 * changed flags, then calls the chosen panel with the Composer it is given and returns Unit.
 */
package app.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.actions.DeviceStats;
import kotlin.Unit;

public final class UtilitiesRouter implements Function2 {
    public DeviceStats deviceStats;
    public Function0 onClose;
    public Modifier modifier;
    /**
     * Flags the panel was first called with; invoke sets bit 0, which in the composables shown
     * here is the shouldExecute force argument, so a restart runs the body, and passes the result
     * through RecomposeScopeImplKt.updateChangedFlags.
     */
    public int changed;
    /**
     * 0 is crash logs, 1 FAQ, 2 floaty, 3 volume and 4 monitor, and any other value is recent
     * apps; this order differs from the Status2 ordinals used by UtilityPage.
     */
    public final int classId;

    public UtilitiesRouter(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        int i2 = this.changed;
        Modifier modifier = this.modifier;
        Function0 function0 = this.onClose;
        DeviceStats deviceStats = this.deviceStats;
        switch (i) {
            case 0:
                JarnCrashLogsPanelKt.JarnCrashLogsPanel(deviceStats, function0, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 1:
                FaqPanelKt.JarnFaqPanel(deviceStats, function0, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 2:
                FloatyPanelKt.JarnFloatyPanel(deviceStats, function0, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 3:
                VolumePanelKt.JarnVolumePanel(deviceStats, function0, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 4:
                JarnMonitorPanelKt.JarnMonitorPanel(deviceStats, function0, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            default:
                JarnRecentAppsPanelKt.JarnRecentAppsPanel(deviceStats, function0, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
