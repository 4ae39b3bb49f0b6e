/*
 * Item content for a lazy list. It receives the item scope, an index, the composer and the changed
 * flags, and renders the AppInfo at that index as an AppVisibilityItem. The changed flags for the
 * scope and index are filled in where the caller left them unknown. If both are unchanged, the
 * body is skipped. Otherwise the item is shown as visible unless its package name is in the shared
 * set, and a click callback is remembered, keyed on every value it captures.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.launcher.HiddenAppsPrefs;
import app.launcher.ImageLoader2;
import app.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;

public final class LazyItemContent
implements Function4 {
    public List items;
    /**
     * Holds package names; an app whose name is in this set is passed to the item as not visible.
     */
    public Set itemScope;
    public ImageLoader2 itemProvider;
    public Function1 onItemClick;
    public HiddenAppsPrefs hiddenAppsPrefs;
    /**
     * Stored in the click action as its position and used as one of the keys that rebuild that
     * action.
     */
    public int keys;

    @Override
    public final Object invoke(Object object2, Object object3, Object object4, Object object5) {
        LazyItemScope lazyItemScope = (LazyItemScope)object2;
        int n = ((Number)object3).intValue();
        Composer composer = (Composer)object4;
        int changed = ((Number)object5).intValue();
        int n2 = this.keys;
        HiddenAppsPrefs hiddenAppsPrefs = this.hiddenAppsPrefs;
        Function1 function1 = this.onItemClick;
        Set set = this.itemScope;
        int n3;
        // Bits 1 and 2 describe the scope argument. When the caller left them at 0, the composer
        // is asked directly, and 4 or 2 is recorded for changed or same.
        if ((changed & 6) == 0) {
            n3 = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            n3 = changed;
        }
        // Bits 16 and 32 describe the index, filled in the same way as the scope bits: 0x20 for
        // changed, 0x10 for same.
        if ((changed & 0x30) == 0) {
            n3 |= composer.changed(n) ? 0x20 : 0x10;
        }
        // The body is skipped only when the masked flags equal 146 (0x92). Example: scope same
        // (0x2), index same (0x10) and bit 0x80 set give 0x92, so the body is skipped. If the
        // index changed, 0xA2 & 0x93 = 0x82, which is not 146, so the body runs.
        if (composer.shouldExecute((n3 & 0x93) != 146, n3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, n3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // Throws if the index is outside the list, since the element is needed for everything
            // that follows.
            AppInfo appInfo = (AppInfo)this.items.get(n);
            // Must be paired with the endReplaceGroup below on every path through this branch.
            composer.startReplaceGroup(2097463053);
            boolean bl3 = !set.contains(appInfo.getPackageName());
            ImageLoader2 imageLoader = this.itemProvider;
            // The non-short-circuit | makes every changed call run each time, which keeps the
            // composer's slot comparisons in a fixed order.
            boolean bl2 = composer.changed(function1) | composer.changedInstance(appInfo) | composer.changedInstance(set)
                    | composer.changedInstance(hiddenAppsPrefs) | composer.changed(n2);
            Object remembered = composer.rememberedValue();
            if (bl2 || remembered == Composer.Companion.getEmpty()) {
                // Created only when one of the five keys differs or the slot is empty, so
                // recompositions with identical inputs reuse one action.
                ItemToggleAction itemToggleAction = new ItemToggleAction();
                remembered = itemToggleAction;
                itemToggleAction.onSelect = function1;
                itemToggleAction.item = appInfo;
                itemToggleAction.selectedKeys = set;
                itemToggleAction.selectionState = hiddenAppsPrefs;
                itemToggleAction.position = n2;
                // Orders the five field stores ahead of the store that caches the action in the
                // composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            AppVisibilityComponents.AppVisibilityItem(appInfo, bl3, imageLoader, (Function0)remembered, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the previously emitted item in place when nothing relevant changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
