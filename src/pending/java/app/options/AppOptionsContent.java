/*
 * Compose content lambda for one app's options menu. Called with a Composer and changed flags, it
 * emits rows in a fixed order: app info, and the open-other, launch-on and ask-on-launch rows when
 * a second display exists. Then come app icon, rename, reset name when a custom name is set, the
 * collections row, pin or unpin, hide or unhide, and finally each extra MenuItem2. Labels and row
 * visibility come from the JarnAppOptions value in stateHolder, so updates to it recompose the
 * rows. Click handlers are cached in composer slots and rebuilt only when their captured inputs
 * change. All fields must be set before the first invocation.
 */
package app.options;

import kotlin.NoWhenBranchMatchedException;
import app.editor.JarnRowsKt;
import app.links.ActionHandler;
import app.settings2.HubActionLambda;
import app.ui.SwitchableAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;

import brian.home.R;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AppOptionsContent implements Function2 {
    public FocusRequester infoFocus;
    public MutableState stateHolder;
    public AppActions actions;
    public JarnAppOptionsTarget app;
    public Function0 onRename;
    public FocusRequester renameFocus;
    public List menuItems;
    public Function1 onOpenOther;
    public Function0 onAppInfo;
    public Function0 onReset;
    public Function0 onToggle;
    public Function0 onIconClick;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = (Integer) obj2;
        // When the low two bits of changed equal 2, nothing this lambda reads was marked changed,
        // so Compose may skip the body. The else branch then calls skipToGroupEnd to keep the slot
        // table aligned.
        if (((Composer) obj).shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1281168377, changed, -1, "com.example.calvivio.apps.JarnAppOptionsMenu.<anonymous>.<anonymous> (JarnAppOptionsSheets.kt:73)");
            }
            // This row carries infoFocus, so focus can be requested on it; the reset-name handler
            // below also captures that requester. The trailing 120 is Compose's default-parameter
            // mask, leaving the fourth to seventh parameters at their defaults.
            JarnRowsKt.navigateRow(StringResources_androidKt.stringResource(R.string.calvivio_canvas_action_app_info, (Composer) obj, 0), this.onAppInfo, FocusRequesterModifierKt.focusRequester(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), this.infoFocus), null, false, false, (Composer) obj, 0, 120);
            // display options only appear when a second display is available
            if (((JarnAppOptions) this.stateHolder.getValue()).getHasSecondDisplay()) {
                ((Composer) obj).startReplaceGroup(2087554067);
                // startReplaceGroup uses a different key in each branch, so Compose can tell the
                // display rows from the empty group when hasSecondDisplay flips.
                String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_folder_open_other, (Composer) obj, 0);
                Composer composer = (Composer) obj;
                Function1 function1 = this.onOpenOther;
                MutableState mutableState = this.stateHolder;
                // Each captured input is checked with changed(). If any changed, or the slot is
                // still empty on first composition, a new handler is built and stored. Otherwise
                // the cached one is reused, avoiding an allocation on every recomposition and
                // keeping the row's argument stable.
                boolean zChanged = composer.changed(function1) | composer.changed(mutableState);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    SwitchableAction switchableAction = new SwitchableAction(3);
                    switchableAction.onResult = function1;
                    switchableAction.state = mutableState;
                    // Orders the handler's field stores before the object is published into the
                    // composer slot.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(switchableAction);
                    objRememberedValue = switchableAction;
                }
                Function0 function0 = (Function0) objRememberedValue;
                Composer composer2 = (Composer) obj;
                JarnRowsKt.navigateRow(strStringResource, function0, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null, false, false, composer2, 384, 120);
                String strStringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_folder_launch_on, (Composer) obj, 0);
                // Display ordinal 0 picks the bottom label and 1 the top label; any other ordinal
                // throws NoWhenBranchMatchedException.
                int iOrdinal = ((JarnAppOptions) this.stateHolder.getValue()).getDisplay().ordinal();
                int i;
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    i = R.string.calvivio_folder_display_top;
                } else {
                    i = R.string.calvivio_folder_display_bottom;
                }
                String strStringResource3 = StringResources_androidKt.stringResource(i, composer2, 0);
                Modifier modifierWeight2 = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                Composer composer3 = (Composer) obj;
                AppActions appActions = this.actions;
                JarnAppOptionsTarget jarnAppOptionsTarget = this.app;
                MutableState mutableState2 = this.stateHolder;
                // The launch-on handler captures actions, app and stateHolder, so a change to any
                // of the three rebuilds it.
                boolean zChanged2 = composer3.changed(mutableState2) | composer3.changedInstance(appActions) | composer3.changed(jarnAppOptionsTarget);
                Object objRememberedValue2 = composer3.rememberedValue();
                if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    HubActionLambda hubActionLambda = new HubActionLambda(23);
                    hubActionLambda.firstCapture = appActions;
                    hubActionLambda.secondCapture = jarnAppOptionsTarget;
                    hubActionLambda.thirdCapture = mutableState2;
                    VarHandle.storeStoreFence();
                    composer3.updateRememberedValue(hubActionLambda);
                    objRememberedValue2 = hubActionLambda;
                }
                Function0 function02 = (Function0) objRememberedValue2;
                Composer composer4 = (Composer) obj;
                // Mask 112 instead of 120 means the fourth parameter, the current display label,
                // is supplied rather than defaulted.
                JarnRowsKt.navigateRow(strStringResource2, function02, modifierWeight2, strStringResource3, false, false, composer4, 384, 112);
                String strStringResource4 = StringResources_androidKt.stringResource(R.string.calvivio_folder_ask_display, (Composer) obj, 0);
                // The toggle shows the current ask-on-launch value read from state on this
                // composition.
                boolean z = ((JarnAppOptions) this.stateHolder.getValue()).getAskOnLaunch();
                Composer composer5 = (Composer) obj;
                AppActions appActions2 = this.actions;
                JarnAppOptionsTarget jarnAppOptionsTarget2 = this.app;
                MutableState mutableState3 = this.stateHolder;
                boolean zChanged3 = composer5.changedInstance(appActions2) | composer5.changed(jarnAppOptionsTarget2) | composer5.changed(mutableState3);
                Object objRememberedValue3 = composer5.rememberedValue();
                if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    ActionHandler actionHandler = new ActionHandler(7);
                    actionHandler.captured1 = appActions2;
                    actionHandler.captured2 = jarnAppOptionsTarget2;
                    actionHandler.captured3 = mutableState3;
                    VarHandle.storeStoreFence();
                    composer5.updateRememberedValue(actionHandler);
                    objRememberedValue3 = actionHandler;
                }
                // Mask 240 leaves the fifth to eighth parameters at defaults; label, value,
                // handler and modifier are supplied.
                JarnRowsKt.toggleRow(strStringResource4, z, (Function1) objRememberedValue3, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null, false, false, null, (Composer) obj, 3072, 240);
                ((Composer) obj).endReplaceGroup();
            } else {
                ((Composer) obj).startReplaceGroup(2088730331);
                ((Composer) obj).endReplaceGroup();
            }
            // The icon and rename rows pass their callbacks straight through, so nothing is
            // remembered for them.
            JarnRowsKt.navigateRow(StringResources_androidKt.stringResource(R.string.calvivio_app_icon_title, (Composer) obj, 0), this.onIconClick, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null, false, false, (Composer) obj, 384, 120);
            JarnRowsKt.navigateRow(StringResources_androidKt.stringResource(R.string.calvivio_folder_rename_app, (Composer) obj, 0), this.onRename, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null, false, false, (Composer) obj, 384, 120);
            // reset row only appears when a custom name is set
            if (((JarnAppOptions) this.stateHolder.getValue()).getCustomName() != null) {
                ((Composer) obj).startReplaceGroup(2089192138);
                String strStringResource5 = StringResources_androidKt.stringResource(R.string.calvivio_folder_reset_name, (Composer) obj, 0);
                Composer composer6 = (Composer) obj;
                AppActions appActions3 = this.actions;
                JarnAppOptionsTarget jarnAppOptionsTarget3 = this.app;
                MutableState mutableState4 = this.stateHolder;
                // The reset handler also captures infoFocus; note that stateHolder is compared
                // with changed() but the focus requester is not part of the rebuild check.
                FocusRequester focusRequester = this.infoFocus;
                boolean zChanged4 = composer6.changedInstance(appActions3) | composer6.changed(jarnAppOptionsTarget3) | composer6.changed(mutableState4);
                Object objRememberedValue4 = composer6.rememberedValue();
                if (zChanged4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                    ActionLambda actionLambda = new ActionLambda(1);
                    actionLambda.firstArg = focusRequester;
                    actionLambda.thirdArg = appActions3;
                    actionLambda.secondArg = jarnAppOptionsTarget3;
                    actionLambda.fourthArg = mutableState4;
                    VarHandle.storeStoreFence();
                    composer6.updateRememberedValue(actionLambda);
                    objRememberedValue4 = actionLambda;
                }
                JarnRowsKt.navigateRow(strStringResource5, (Function0) objRememberedValue4, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null, false, false, (Composer) obj, 384, 120);
                ((Composer) obj).endReplaceGroup();
            } else {
                ((Composer) obj).startReplaceGroup(2089608251);
                ((Composer) obj).endReplaceGroup();
            }
            // The collections row receives this app's package name and onReset, and it carries
            // renameFocus as its focus requester.
            AppCollectionsSheetKt.AppCollectionsRow(this.app.getPackageName(), this.onReset, FocusRequesterModifierKt.focusRequester(Modifier.Companion, this.renameFocus), null, (Composer) obj, 0);
            // The label reflects the current pinned flag: true shows unpin, false shows pin.
            String strStringResource6 = StringResources_androidKt.stringResource(((JarnAppOptions) this.stateHolder.getValue()).getPinned() ? R.string.calvivio_apps_action_unpin : R.string.calvivio_apps_action_pin, (Composer) obj, 0);
            Composer composer7 = (Composer) obj;
            MutableState mutableState5 = this.stateHolder;
            Function0 function03 = this.onToggle;
            AppActions appActions4 = this.actions;
            JarnAppOptionsTarget jarnAppOptionsTarget4 = this.app;
            // The rebuild check covers all four captures, including onToggle, which the handler
            // runs before persisting the new flag.
            boolean zChanged5 = composer7.changed(mutableState5) | composer7.changed(function03) | composer7.changedInstance(appActions4) | composer7.changed(jarnAppOptionsTarget4);
            Object objRememberedValue5 = composer7.rememberedValue();
            if (zChanged5 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                // Kind 0 makes this handler toggle pinned; the hide row below uses kind 1 with the
                // same captures.
                ToggleAction toggleAction = new ToggleAction(0);
                toggleAction.action = function03;
                toggleAction.actions = appActions4;
                toggleAction.app = jarnAppOptionsTarget4;
                toggleAction.stateHolder = mutableState5;
                VarHandle.storeStoreFence();
                composer7.updateRememberedValue(toggleAction);
                objRememberedValue5 = toggleAction;
            }
            Function0 function04 = (Function0) objRememberedValue5;
            Composer composer8 = (Composer) obj;
            JarnRowsKt.navigateRow(strStringResource6, function04, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null, false, false, composer8, 384, 120);
            // The label reflects the current hidden flag: true shows unhide, false shows hide.
            String strStringResource7 = StringResources_androidKt.stringResource(((JarnAppOptions) this.stateHolder.getValue()).getHidden() ? R.string.calvivio_apps_action_unhide : R.string.calvivio_apps_action_hide, composer8, 0);
            Composer composer9 = (Composer) obj;
            MutableState mutableState6 = this.stateHolder;
            Function0 function05 = this.onToggle;
            AppActions appActions5 = this.actions;
            JarnAppOptionsTarget jarnAppOptionsTarget5 = this.app;
            boolean zChanged6 = composer9.changed(mutableState6) | composer9.changed(function05) | composer9.changedInstance(appActions5) | composer9.changed(jarnAppOptionsTarget5);
            Object objRememberedValue6 = composer9.rememberedValue();
            if (zChanged6 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                ToggleAction toggleAction2 = new ToggleAction(1);
                toggleAction2.action = function05;
                toggleAction2.actions = appActions5;
                toggleAction2.app = jarnAppOptionsTarget5;
                toggleAction2.stateHolder = mutableState6;
                VarHandle.storeStoreFence();
                composer9.updateRememberedValue(toggleAction2);
                objRememberedValue6 = toggleAction2;
            }
            Function0 function06 = (Function0) objRememberedValue6;
            Composer composer10 = (Composer) obj;
            JarnRowsKt.navigateRow(strStringResource7, function06, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null, false, false, composer10, 384, 120);
            // Extra entries are appended in list order after the fixed rows. Their actions are
            // passed as given, and each label is resolved from its resource id.
            for (MenuItem2 menuItem : (Iterable<MenuItem2>) this.menuItems) {
                JarnRowsKt.navigateRow(StringResources_androidKt.stringResource(menuItem.labelRes, composer10, 0), menuItem.action, ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), null, false, false, composer10, 384, 120);
            }
            // Ends the trace only if tracing is still active, mirroring the start check at the
            // top.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ((Composer) obj).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
