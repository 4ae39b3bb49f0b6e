/*
 * Builds the body of a tab header row inside a Compose scope. It takes a settings icon with a
 * label from a string resource, a menu icon, and 8 dp padding on both axes. It also keeps a focus
 * action bound to the search requester across recompositions. All of these, plus the captured
 * fields, go to TabHeaderRow. The scope argument is unused. The change mask is read only for
 * tracing.
 */
package app.widgets;

import app.ui.FocusRequestAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.foundation.pager.PagerState;

import java.lang.invoke.VarHandle;

import brian.home.R;

import kotlin.Unit;


import app.ui.header.TabHeaderRowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material.icons.filled.SettingsKt;

/* compiled from: AppsAndWidgetsLayout.kt */
public final class TabHeaderContent implements Function3 {
    /**
     * These captured fields must be set before invoke. TabHeaderRow receives them in its own
     * parameter order, with $canSelect and the callbacks passed on unchanged.
     */
    public PagerState $tabState;
    public int $tabType;
    public Function0 $onTabSelect;
    public Function0 $onTabClick;
    public FocusRequester $keyboardFocusRequester;
    public FocusRequester $searchFocusRequester;
    public Function0 $onLongClick;
    public ka.l_2 $layoutState;
    public boolean $canSelect;
    public Function0 $onDismiss;
    public Function1 $onPageChange;
    public long $configVersion;
    public Function0 $onRefresh;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // Start and end tracing events are each guarded by the same check, so they stay paired
        // when tracing is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-100859521, $changed, -1, "jr.brian.home.ui.components.appsandwidgets.TabHeader.<anonymous> (AppsAndWidgetsLayout.kt:160)");
        }
        ImageVector icon = SettingsKt.getSettings(Icons.Filled.INSTANCE);
        String iD = StringResources_androidKt.stringResource(R.string.keyboard_label_settings, $composer, 0);
        ImageVector icon2 = MenuKt.getMenu(Icons.Filled.INSTANCE);
        // One value of 8 is wrapped as Dp and used for both horizontal and vertical padding.
        float padding = 8;
        Modifier modifier = PaddingKt.padding_VpY3zN4(androidx.compose.ui.Modifier.Companion, Dp.constructor_impl(padding), Dp.constructor_impl(padding));
        // Remembered callback bound to the search focus requester, recreated when the requester changes.
        boolean invalid$iv = $composer.changed(this.$searchFocusRequester);
        Object it$iv = $composer.rememberedValue();
        // The action is rebuilt when the search requester differs from the last composition, or
        // when nothing is remembered yet (the Empty sentinel on first composition). Otherwise the
        // same instance is reused.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            FocusRequestAction action = new FocusRequestAction(8);
            it$iv = action;
            action.setRequester(this.$searchFocusRequester);
            // The fence orders the setRequester write before the object is stored in the composer,
            // so other readers see a requester that is already set.
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(it$iv);
        }
        // The remembered value is cast to Function0, so FocusRequestAction must implement it.
        TabHeaderRowKt.TabHeaderRow(this.$tabType, this.$tabState, modifier, icon, iD, this.$onTabSelect, icon2, this.$onTabClick, this.$keyboardFocusRequester, this.$searchFocusRequester, this.$onLongClick, (Function0) it$iv, this.$layoutState, this.$canSelect, false, this.$onDismiss, this.$onPageChange, this.$configVersion, this.$onRefresh, $composer, 12583296, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
