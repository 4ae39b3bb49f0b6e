/*
 * Content of one lazy-grid cell. It reads the item at the given index, builds three click
 * callbacks, and renders it with HorizontalAppGridItem. The callbacks are remembered in
 * composition slots and rebuilt only when one of their inputs changes. The fields are captured
 * state that must be set before the grid calls invoke.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.launcher4.AppRepository;

import app.ui.dialog.DisplayChooserController;

import app.launcher.model2.AppInfo;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class GridItemContent implements Function4 {

    public DisplayChooserController viewModel;
    public boolean isEnabled;
    public Context context;
    public MutableState expandedState;
    public List items;
    public boolean isSelected;
    public AppRepository options;

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        LazyGridItemScope itemScope = (LazyGridItemScope) scope;
        int index0 = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        DisplayChooserController viewModel = this.viewModel;
        boolean isEnabled = this.isEnabled;
        Context context = this.context;
        AppRepository options = this.options;
        int flags = changed;
        // When the caller did not report the scope's status (bits 1 and 2 clear), ask the
        // composer: 4 means changed, 2 means same.
        if ((flags & 6) == 0) {
            flags |= (composer.changed(itemScope) ? 4 : 2) | flags;
        }
        if ((flags & 0x30) == 0) {
            // The same check for the index, in bits 4 and 5: 32 means changed, 16 means same.
            flags |= composer.changed(index0) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 0x92 and bit 0 is clear. For
        // example, changed=0x80 with scope and index unchanged gives 0x80|2|16=0x92, which skips.
        // changed=0 gives 0x12, which runs.
        if (composer.shouldExecute(!((flags & 0x93) == 0x92), flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, flags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            // Throws IndexOutOfBoundsException if index0 is outside items. The grid supplies
            // indices below the count it was given.
            AppInfo app = (AppInfo) items.get(index0);
            // Must pair with endReplaceGroup below. The three rememberedValue reads inside are
            // matched by position, so their order must stay fixed.
            composer.startReplaceGroup(-514236981);
            boolean selected = this.isSelected;
            // onClick is rebuilt when any of isEnabled, options, app, viewModel or context
            // changes, or on first composition when the slot is empty.
            boolean z1 = composer.changed(isEnabled) | composer.changedInstance(options) | composer.changedInstance(app)
                    | composer.changedInstance(viewModel) | composer.changedInstance(context);
            Object o1 = composer.rememberedValue();
            if (z1 || o1 == Composer.Companion.getEmpty()) {
                ToDisplayAction updater = new ToDisplayAction(1);
                o1 = updater;
                updater.useDisplay = isEnabled;
                updater.displayResolver = options;
                updater.request = app;
                updater.displayManager = viewModel;
                updater.context = context;
                // Publishes the filled-in fields before the object is stored in the slot.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o1);
            }
            Function0 onClick = (Function0) o1;

            // onMoreClick depends only on context, app and options, so toggling isEnabled keeps
            // the remembered instance.
            boolean z2 = composer.changedInstance(context) | composer.changedInstance(app) | composer.changedInstance(options);
            Object o2 = composer.rememberedValue();
            if (z2 || o2 == Composer.Companion.getEmpty()) {
                IntentAction updater = new IntentAction(1);
                o2 = updater;
                updater.context = context;
                updater.source = app;
                updater.resolver = options;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o2);
            }
            Function0 onMoreClick = (Function0) o2;

            boolean changed5 = composer.changedInstance(app);
            Object o3 = composer.rememberedValue();
            // Keyed on app alone. expandedState is read only when the updater is rebuilt, so a new
            // state object is picked up only after app changes.
            if (changed5 || o3 == Composer.Companion.getEmpty()) {
                MutableState expanded = this.expandedState;
                SetStateUpdater updater = new SetStateUpdater(1);
                o3 = updater;
                updater.value = app;
                updater.state = expanded;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o3);
            }
            AppSearchComposables.HorizontalAppGridItem(app, null, selected, onClick, onMoreClick, (Function0) o3, composer, 8);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when nothing changed. The grid keeps the previous output of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
