/*
 * A three-argument composable lambda that renders an app-action bar through AppActionKt.AppAction.
 * It has one branch for variant 0 and one for every other variant. Both branches build the
 * settings icon and label, the back icon, an 8 dp padding modifier and the isEnabled value. Both
 * also remember a FirstFocusAction keyed on the focus map and a FocusRequestAction holding the
 * second requester. The branches differ in how emitter is used and in the argument positions of
 * three callbacks. All public fields must be set before composition calls invoke.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import androidx.compose.foundation.pager.PagerState;
import app.display.HandleState;
import app.home.AppsSortOrder;
import app.icons.BackIcons;
import app.icons.SettingsIcons;
import app.ui.action.AppActionKt;
import ui.components.dialog.ValueEmitterAction;

import jr.brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingKt;

public final class DrawerContentLambda
implements Function3 {
    /**
     * Passed to AppAction as its second argument in both branches.
     */
    public PagerState layout;
    public int tabIndex;
    public Function0 onSettingsClick;
    public FocusRequester firstFocus;
    public FocusRequester secondFocus;
    public SnapshotStateMap focusStates;
    public AppsSortOrder sortOrder;
    public Function0 onSecondAction;
    public Function1 onSelect;
    public long timestamp;
    public Function0 onRefresh;
    public State isEnabled;
    /**
     * Its type depends on the variant. Non-zero variants cast it to HandleState and wrap it in a
     * remembered ValueEmitterAction; variant 0 casts it to Function0 and passes it straight
     * through. A value of the wrong type throws ClassCastException.
     */
    public Object emitter;
    public final int variant;

    public DrawerContentLambda(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            default: {
                PagerState appsFilter = this.layout;
                int n = this.tabIndex;
                Function0 function0 = this.onSettingsClick;
                HandleState handleState = (HandleState)this.emitter;
                FocusRequester focusRequester = this.firstFocus;
                FocusRequester focusRequester2 = this.secondFocus;
                SnapshotStateMap snapshotStateMap = this.focusStates;
                AppsSortOrder appsSortOrder = this.sortOrder;
                Function0 function02 = this.onSecondAction;
                Function1 function1 = this.onSelect;
                long l = this.timestamp;
                Function0 function03 = this.onRefresh;
                State state = this.isEnabled;
                Composer composer2 = (Composer)object2;
                // The third argument carries the changed flags; this lambda uses them only for the
                // trace call.
                int n2 = (Integer)object3;
                // Trace start and end are paired within each branch, so both calls must stay in
                // the same branch.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-758869662, n2, -1, "jr.brian.home.ui.screens.AppDrawerTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDrawerTab.kt:227)");
                }
                ImageVector imageVector = SettingsIcons.getSettings();
                String string2 = StringResources_androidKt.stringResource(R.string.keyboard_label_settings, composer2, 0);
                ImageVector imageVector2 = BackIcons.getBack();
                // Reading the State during composition makes a later change to it recompose this
                // content.
                boolean bl = (Boolean)state.getValue();
                // The same 8 dp value is used for both the horizontal and vertical padding.
                float f = 8;
                Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(f), Dp.constructor_impl(f));
                // The wrapper is rebuilt only when a different HandleState instance arrives or the
                // slot is still empty; otherwise the cached callback is reused across
                // recompositions.
                boolean bl2 = composer2.changedInstance(handleState);
                Object object4 = composer2.rememberedValue();
                if (bl2 || object4 == Composer.Companion.getEmpty()) {
                    ValueEmitterAction valueEmitterAction = new ValueEmitterAction(7);
                    object4 = valueEmitterAction;
                    valueEmitterAction.state = handleState;
                    // Orders the state store ahead of the store that caches the action in the
                    // composer.
                    VarHandle.storeStoreFence();
                    composer2.updateRememberedValue(object4);
                }
                Function0 function04 = (Function0)object4;
                // Uses changed, which compares by equality, unlike the changedInstance check above
                // that compares by identity.
                boolean bl3 = composer2.changed(snapshotStateMap);
                Object object5 = composer2.rememberedValue();
                if (bl3 || object5 == Composer.Companion.getEmpty()) {
                    FirstFocusAction firstFocusAction = new FirstFocusAction(1);
                    object5 = firstFocusAction;
                    firstFocusAction.requesters = snapshotStateMap;
                    VarHandle.storeStoreFence();
                    composer2.updateRememberedValue(object5);
                }
                Function0 function05 = (Function0)object5;
                // Keyed on nothing, so the requester captured in the first composition is kept for
                // good, even if secondFocus is reassigned later.
                Object object6 = composer2.rememberedValue();
                if (object6 == Composer.Companion.getEmpty()) {
                    FocusRequestAction focusRequestAction = new FocusRequestAction(4);
                    object6 = focusRequestAction;
                    focusRequestAction.setRequester(focusRequester2);
                    VarHandle.storeStoreFence();
                    composer2.updateRememberedValue(object6);
                }
                // In this branch the ValueEmitterAction goes in the eighth argument,
                // onSecondAction in the sixteenth and onRefresh in the nineteenth. The
                // rememberedValue reads above must keep their order across compositions, because
                // the composer matches them to slots by position.
                AppActionKt.AppAction(n, appsFilter, modifier, imageVector, string2, function0, imageVector2, function04, focusRequester, focusRequester2, function05, (Function0)object6, appsSortOrder, bl, false, function02, function1, l, function03, composer2, 817889664, 390, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            }
            case 0: 
        }
        // Variant 0 reaches here through the empty case that falls out of the switch.
        PagerState appsFilter = this.layout;
        int n = this.tabIndex;
        Function0 function0 = this.onSettingsClick;
        Function0 function02 = this.onSecondAction;
        FocusRequester focusRequester = this.firstFocus;
        FocusRequester focusRequester2 = this.secondFocus;
        SnapshotStateMap snapshotStateMap = this.focusStates;
        AppsSortOrder appsSortOrder = this.sortOrder;
        Function0 function03 = this.onRefresh;
        Function1 function1 = this.onSelect;
        long l = this.timestamp;
        // Here emitter must already be a Function0, and it is handed to AppAction without being
        // remembered.
        Function0 function04 = (Function0)this.emitter;
        State state = this.isEnabled;
        Composer composer3 = (Composer)object2;
        int n2 = (Integer)object3;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1395166058, n2, -1, "jr.brian.home.ui.components.apps.AppsTabContent.<anonymous>.<anonymous> (AppsTabLayout.kt:93)");
        }
        ImageVector imageVector = SettingsIcons.getSettings();
        String string2 = StringResources_androidKt.stringResource(R.string.keyboard_label_settings, composer3, 0);
        ImageVector imageVector2 = BackIcons.getBack();
        boolean bl = (Boolean)state.getValue();
        float f = 8;
        Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(f), Dp.constructor_impl(f));
        boolean bl2 = composer3.changed(snapshotStateMap);
        Object object4 = composer3.rememberedValue();
        if (bl2 || object4 == Composer.Companion.getEmpty()) {
            // Constructor argument 0 here versus 1 in the other branch, so the two branches build
            // different variants of the same action types.
            FirstFocusAction firstFocusAction = new FirstFocusAction(0);
            object4 = firstFocusAction;
            firstFocusAction.requesters = snapshotStateMap;
            VarHandle.storeStoreFence();
            composer3.updateRememberedValue(object4);
        }
        Function0 function05 = (Function0)object4;
        Object object5 = composer3.rememberedValue();
        if (object5 == Composer.Companion.getEmpty()) {
            // Also keyed on nothing, so the requester from the first composition is kept, as in
            // the other branch.
            FocusRequestAction focusRequestAction = new FocusRequestAction(0);
            object5 = focusRequestAction;
            focusRequestAction.setRequester(focusRequester2);
            VarHandle.storeStoreFence();
            composer3.updateRememberedValue(object5);
        }
        // Compared with the other branch, onSecondAction moves to the eighth argument, onRefresh
        // to the sixteenth and emitter to the nineteenth. Only two remembered callbacks are passed
        // here, against three there.
        AppActionKt.AppAction(n, appsFilter, modifier, imageVector, string2, function0, imageVector2, function02, focusRequester, focusRequester2, function05, (Function0)object5, appsSortOrder, bl, false, function03, function1, l, function04, composer3, 817889664, 390, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
