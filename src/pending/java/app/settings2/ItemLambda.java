/*
 * Restart lambda for JarnTemplatePreview. It keeps the theme entry, sync status, preference
 * requester, weight and changed mask. On invoke it re-calls the preview with the Composer from p0
 * and returns Unit. Every kind makes the same call.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bridge.PreferenceDao;
import app.filecache.JarnThemeEntry;
import app.theme5.SyncStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final int kind;
    public JarnThemeEntry item;
    public SyncStatus state;
    public PreferenceDao requester;
    /**
     * Passed unchanged as the preview's float argument; nothing here checks its range.
     */
    public float weight;
    public int flags;

    public ItemLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                JarnThemeEntry item = this.item;
                SyncStatus state = this.state;
                PreferenceDao requester = this.requester;
                float weight = this.weight;
                // flags holds the original changed mask, and ORing in 1 before updateChangedFlags
                // means a mask of 0 goes out as 1.
                int x = this.flags;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                JarnTemplatePreviewKt.JarnTemplatePreview(item, state, requester, weight, composer, RecomposeScopeImplKt.updateChangedFlags(x | 1));
                break;
            default:
                JarnThemeEntry item2 = this.item;
                SyncStatus state2 = this.state;
                PreferenceDao requester2 = this.requester;
                float weight2 = this.weight;
                int x2 = this.flags;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                JarnTemplatePreviewKt.JarnTemplatePreview(item2, state2, requester2, weight2, composer2, RecomposeScopeImplKt.updateChangedFlags(x2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
