/*
 * Draws the header bar at the top of a drawer column in one of two variants chosen by id. invoke
 * receives the ColumnScope, the Composer and the changed flags. It gathers the icons, the settings
 * label, an 8dp padding modifier and the toggle value, remembers focus and result callbacks in the
 * composer's slot table, and passes everything to HeaderBar.Content. The caller fills every field
 * before composition; extra holds a HapticSelectionState for id 0 and a Function0 for other ids.
 */
package app.ui;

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

import animation.AnimationState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.scroll.HapticSelectionState;
import header.HeaderBar;
import icons.MoreIcons;
import icons.SettingsIcons;
import brian.home.R;
import padding.PaddingModifiers;
import scope.ColumnScope;
import app.coroutines.ToggleViewModel;

public final class DrawerContentLambda implements Function3 {
    public AnimationState animationState;
    public int index;
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public FocusRequester firstFocusRequester;
    public FocusRequester secondFocusRequester;
    public SnapshotStateMap focusMap;
    public ToggleViewModel viewModel;
    public Function0 tertiaryAction;
    public Function1 onSelect;
    public long color;
    /**
     * Read and unboxed on each composition, so it must hold a non-null Boolean.
     */
    public State toggleState;
    /**
     * Meaning depends on id: it is cast to HapticSelectionState in case 0 and to Function0
     * otherwise.
     */
    public Object extra;
    public final int id;

    public DrawerContentLambda(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (id) {
            case 0: {
                AnimationState animationState = this.animationState;
                int index = this.index;
                Function0 primaryAction = this.primaryAction;
                HapticSelectionState hapticSelectionState = (HapticSelectionState) this.extra;
                FocusRequester focusRequester = this.firstFocusRequester;
                FocusRequester secondFocusRequester = this.secondFocusRequester;
                SnapshotStateMap focusMap = this.focusMap;
                ToggleViewModel toggleViewModel = this.viewModel;
                Function0 secondaryAction = this.secondaryAction;
                Function1 onSelect = this.onSelect;
                long color = this.color;
                Function0 tertiaryAction = this.tertiaryAction;
                State state = this.toggleState;
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Dereferences the scope, so a null scope fails here with a NullPointerException;
                // the scope is not otherwise used.
                columnScope.getClass();
                // Tracing calls run only while a trace is in progress, and the matching end comes
                // after HeaderBar.Content.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-758869662, changed, -1, "com.example.home.ui.screens.AppDrawerTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDrawerTab.kt:226)");
                }
                ImageVector settingsIcon = SettingsIcons.get();
                String stringResource = StringResources_androidKt.stringResource(R.string.keyboard_label_settings, composer, 0);
                ImageVector moreIcon = MoreIcons.get();
                boolean toggled = (Boolean) state.getValue();
                Modifier paddedModifier = PaddingModifiers.padding(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(8));
                boolean changedInstance = composer.changedInstance(hapticSelectionState);
                Object rememberedValue = composer.rememberedValue();
                // Rebuilt on first composition or when the selection state is a different
                // instance; otherwise the remembered lambda is reused, so HeaderBar gets the same
                // callback object.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ResultLambda(2);
                    ((ResultLambda) rememberedValue).selectionState = hapticSelectionState;
                    // The fence makes the field write on the new lambda visible before the lambda
                    // is published into the slot table.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onResult = (Function0) rememberedValue;
                // Remembered values are read from consecutive slots, so these three remember steps
                // must keep the same order on every composition or each would read another's
                // value.
                boolean mapChanged = composer.changed(focusMap);
                Object rememberedFocus = composer.rememberedValue();
                if (mapChanged || rememberedFocus == Composer.Companion.getEmpty()) {
                    FocusRequestAction2 focusMapAction = new FocusRequestAction2(0);
                    focusMapAction.focusMap = focusMap;
                    rememberedFocus = focusMapAction;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedFocus);
                }
                Function0 onFocusMap = (Function0) rememberedFocus;
                Object rememberedRequest = composer.rememberedValue();
                // Created only on first composition, so it keeps the second focus requester
                // captured at that time even if the field later changes.
                if (rememberedRequest == Composer.Companion.getEmpty()) {
                    FocusRequestAction focusRequestAction = new FocusRequestAction(1);
                    focusRequestAction.setFocusRequester(secondFocusRequester);
                    rememberedRequest = focusRequestAction;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedRequest);
                }
                // In this variant the remembered result lambda fills the eighth argument, and the
                // secondary and tertiary actions move to later positions; the false argument and
                // the trailing numbers are passed as fixed values.
                HeaderBar.Content(index, animationState, paddedModifier, settingsIcon, stringResource, primaryAction, moreIcon, onResult, focusRequester, secondFocusRequester, onFocusMap, (Function0) rememberedRequest, toggleViewModel, toggled, false, secondaryAction, onSelect, color, tertiaryAction, composer, 817889664, 390, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            }
            default: {
                AnimationState animationState = this.animationState;
                int index = this.index;
                Function0 primaryAction = this.primaryAction;
                Function0 secondaryAction = this.secondaryAction;
                FocusRequester focusRequester = this.firstFocusRequester;
                FocusRequester secondFocusRequester = this.secondFocusRequester;
                SnapshotStateMap focusMap = this.focusMap;
                ToggleViewModel toggleViewModel = this.viewModel;
                Function0 tertiaryAction = this.tertiaryAction;
                Function1 onSelect = this.onSelect;
                long color = this.color;
                // Here extra is the last action given to HeaderBar, in the position the tertiary
                // action has in case 0.
                Function0 extraAction = (Function0) this.extra;
                State state = this.toggleState;
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1198489738, changed, -1, "com.example.home.ui.components.apps.AppsTabContent.<anonymous>.<anonymous> (AppsTabLayout.kt:94)");
                }
                ImageVector settingsIcon = SettingsIcons.get();
                String stringResource = StringResources_androidKt.stringResource(R.string.keyboard_label_settings, composer, 0);
                ImageVector moreIcon = MoreIcons.get();
                boolean toggled = (Boolean) state.getValue();
                Modifier paddedModifier = PaddingModifiers.padding(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(8));
                // No result lambda is remembered in this variant, so the slots read are the focus
                // map action and then the focus request action.
                boolean mapChanged = composer.changed(focusMap);
                Object rememberedFocus = composer.rememberedValue();
                if (mapChanged || rememberedFocus == Composer.Companion.getEmpty()) {
                    FocusRequestAction2 focusMapAction = new FocusRequestAction2(1);
                    focusMapAction.focusMap = focusMap;
                    rememberedFocus = focusMapAction;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedFocus);
                }
                Function0 onFocusMap = (Function0) rememberedFocus;
                Object rememberedRequest = composer.rememberedValue();
                if (rememberedRequest == Composer.Companion.getEmpty()) {
                    // Uses variant 6 where case 0 uses 1, with the same second focus requester and
                    // the same first-composition-only rule.
                    FocusRequestAction focusRequestAction = new FocusRequestAction(6);
                    focusRequestAction.setFocusRequester(secondFocusRequester);
                    rememberedRequest = focusRequestAction;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedRequest);
                }
                // The secondary action goes directly into the position that the remembered result
                // lambda fills in case 0.
                HeaderBar.Content(index, animationState, paddedModifier, settingsIcon, stringResource, primaryAction, moreIcon, secondaryAction, focusRequester, secondFocusRequester, onFocusMap, (Function0) rememberedRequest, toggleViewModel, toggled, false, tertiaryAction, onSelect, color, extraAction, composer, 817889664, 390, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
