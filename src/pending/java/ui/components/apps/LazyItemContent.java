/*
 * Draws one row of a lazy app list. It is built and filled by SelectionLambda case 0 and wrapped
 * with composableLambdaInstance under key 802480018, the same key used for its trace event. For
 * each position it derives dirty bits from the item scope and index, and either skips or draws the
 * row. When drawing, it looks up the AppInfo and treats a package in selected as not visible. It
 * reuses a remembered SelectItemAction until one of its inputs changes, then passes it to
 * AppVisibilityItem as the click handler.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;

import app.launcher4.HiddenAppsStore;
import launcher.ImageStyle;
import app.launcher.model2.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class LazyItemContent implements Function4 {
    public List items;
    public Set selected;
    public ImageStyle style;
    public Function1 onClick;
    public HiddenAppsStore actions;
    /**
     * Passed to SelectItemAction, which forwards it to hideApp and unhideApp.
     */
    public int index;

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int itemIndex = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int index = this.index;
        HiddenAppsStore actions = this.actions;
        Function1 onClick = this.onClick;
        Set selected = this.selected;
        int dirty;
        // When bits 1 and 2 say nothing about the scope, the scope is compared: 4 means changed
        // and 2 means same. For example, with changed = 0 and an equal scope, dirty becomes 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same scheme for the index in bits 4 and 5: 32 means changed and 16 means same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(itemIndex) ? 32 : 16;
        }
        // 0x93 selects bits 0, 1, 4 and 7, and skipping is allowed only when they equal 0x92. For
        // example, dirty = 2 | 16 | 128 = 146 with bit 0 clear lets the row skip.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // itemIndex stays below the count SelectionLambda passed to items, which is the size
            // of this same list when it was read there.
            AppInfo app = (AppInfo) items.get(itemIndex);
            composer.startReplaceGroup(-1363163777);
            // A package in selected shows as not visible, which matches SelectItemAction unhiding
            // packages found in that set.
            boolean isVisible = !selected.contains(app.getPackageName());
            ImageStyle style = this.style;
            // Uses non-short-circuit | so every changed and changedInstance call runs on every
            // pass.
            boolean invalid = composer.changed(onClick) | composer.changedInstance(app) | composer.changedInstance(selected)
                    | composer.changedInstance(actions) | composer.changed(index);
            Object remembered = composer.rememberedValue();
            // Builds a new action only when an input differs or nothing has been remembered yet;
            // otherwise the earlier instance is reused.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                SelectItemAction action = new SelectItemAction();
                remembered = action;
                action.onClick = onClick;
                action.item = app;
                action.selected = selected;
                action.actions = actions;
                action.index = index;
                // Orders the field writes before the action is stored as the remembered value.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // The remembered value is always a SelectItemAction here, so the Function0 cast holds.
            AppVisibilityItemKt.AppVisibilityItem(app, isVisible, style, (Function0) remembered, composer, 8);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the previous output of the group in place when nothing relevant changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
