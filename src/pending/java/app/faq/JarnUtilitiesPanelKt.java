/*
 * Hosts the utilities panel: it looks up DeviceStats from the Android context and shows either an
 * unavailable screen, a menu of utility pages or one open page. JarnUtilitiesPanel keeps the open
 * page and the focused menu item as saveable enum names, so both survive recreation, and hands the
 * menu and the page handlers that hold those states. UtilityPage maps a Status2 ordinal to one of
 * six panel composables. Every composable here folds per-argument change bits into its flags int,
 * uses them to decide whether it may skip, and gives its restart scope a lambda holding its
 * arguments when its group ends.
 */
package app.faq;

import app.ui.StateSetterLambda;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.actions.DeviceStats;

import app.theme3.CompositionValueSupplier;

import app.launcher.JarnHelpers;
import app.ui2.FocusRequesterFactory;
import app.dranenor.BackShortcutsPanelKt;
import app.dranenor.UnavailableContent;
import app.audio.ComposeLambda;
import app.keyboard.ComposeLambdaSwitch;
import panels.PanelRestartLambda;
import grid2.SemanticsSwitchFunction;
import errors.ComposeErrors;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

public abstract class JarnUtilitiesPanelKt {
    /**
     * The modifier argument is never used for layout; the body uses Modifier.Companion in its
     * place, and function0 is handed on to the menu and unavailable screens.
     */
    public static final void JarnUtilitiesPanel(int i, Composer composer, Modifier modifier, Function0 function0) {
        Composer composer2;
        // getClass() throws NullPointerException on a null function0, so a missing callback fails
        // here before any group opens.
        function0.getClass();
        Composer startRestartGroup = composer.startRestartGroup(1039609255);
        int i1 = i;
        // Bits 1-2 of the caller's flags carry function0's change state; when they are zero the
        // state is unknown and is computed here as 4 if the instance changed, 2 if not.
        if ((i & 6) == 0) {
            i1 |= startRestartGroup.changedInstance(function0) ? 4 : 2;
        }
        // 48 settles the modifier slot without calling changed, since the body replaces that
        // argument with Modifier.Companion.
        int i2 = i1 | 48;
        // An unchanged callback gives 2 | 48 = 50 and 50 & 19 = 18, so the body may be skipped; a
        // changed one gives 52 & 19 = 16 and it runs, and bit 0 forces a run either way.
        if (!startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
            composer2 = startRestartGroup;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1039609255, i2, -1, "dev.sample.calvivio.utilities.JarnUtilitiesPanel (JarnUtilitiesPanel.kt:41)");
            }
            Object consume = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // DeviceStats is looked up again only when the context object changes; a null result
            // is stored too, so it is not retried until then and selects the unavailable screen.
            boolean changed = startRestartGroup.changed(consume);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = JarnHelpers.getJarnUtilities((Context) consume);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            DeviceStats deviceStats = (DeviceStats) rememberedValue;
            // Name of the open page, or null while the menu is shown.
            Object[] objArr = new Object[0];
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            Composer.Companion companion2 = Composer.Companion;
            if (rememberedValue2 == companion2.getEmpty()) {
                rememberedValue2 = new CompositionValueSupplier(29);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState = (MutableState) RememberSaveableKt.rememberSaveable(objArr, (Function0) rememberedValue2, startRestartGroup, 48);
            // Name of the menu item to show as selected.
            Object[] objArr2 = new Object[0];
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (rememberedValue3 == companion2.getEmpty()) {
                rememberedValue3 = new LazyValueFactory(0);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            MutableState mutableState2 = (MutableState) RememberSaveableKt.rememberSaveable(objArr2, (Function0) rememberedValue3, startRestartGroup, 48);
            String str = (String) mutableState.getValue();
            // The saved name becomes a Status2 through valueOf, which throws
            // IllegalArgumentException for a name that matches no constant.
            Status2 valueOf = str != null ? Status2.valueOf(str) : null;
            // This action is rebuilt only when the page state object changes; it is what
            // UtilityPage receives as its Function0, while the menu and unavailable screen get the
            // caller's function0.
            boolean changed2 = startRestartGroup.changed(mutableState);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue4 == companion2.getEmpty()) {
                MutableStateAction mutableStateAction = new MutableStateAction(4);
                rememberedValue4 = mutableStateAction;
                mutableStateAction.state = mutableState;
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            Function0 function02 = (Function0) rememberedValue4;
            // A null DeviceStats takes precedence over any saved page, so a restored page name is
            // not shown until the stats are available.
            if (deviceStats == null) {
                startRestartGroup.startReplaceGroup(-1662870130);
                UtilitiesUnavailable(i2 & 126, startRestartGroup, companion, function0);
                startRestartGroup.endReplaceGroup();
                composer2 = startRestartGroup;
            } else if (valueOf == null) {
                startRestartGroup.startReplaceGroup(-1662867860);
                // The focused item state is passed to valueOf without a null check, so it must
                // hold a constant name whenever the menu is shown.
                Status2 valueOf2 = Status2.valueOf((String) mutableState2.getValue());
                // The item-click handler holds both states and is rebuilt when either state object
                // changes.
                boolean changed3 = startRestartGroup.changed(mutableState2) | startRestartGroup.changed(mutableState);
                Object rememberedValue5 = startRestartGroup.rememberedValue();
                if (changed3 || rememberedValue5 == companion2.getEmpty()) {
                    StateSetterLambda stateSetterLambda = new StateSetterLambda(16);
                    rememberedValue5 = stateSetterLambda;
                    stateSetterLambda.focusedItemState = mutableState2;
                    stateSetterLambda.selectedPageState = mutableState;
                    startRestartGroup.updateRememberedValue(rememberedValue5);
                }
                // (i2 << 6) & 8064 moves function0's bits 1-3 to bits 7-9 and the modifier's bits
                // 4-6 to bits 10-12, the slots of UtilitiesMenu's third and fourth arguments.
                UtilitiesMenu(valueOf2, (Function1) rememberedValue5, function0, companion, startRestartGroup, (i2 << 6) & 8064);
                startRestartGroup.endReplaceGroup();
                composer2 = startRestartGroup;
            } else {
                startRestartGroup.startReplaceGroup(-1662859176);
                composer2 = startRestartGroup;
                // (i2 << 6) & 7168 keeps only the modifier bits, moved to slot four; DeviceStats,
                // the page and the page action start with no flags and are compared by the callee.
                UtilityPage(deviceStats, valueOf, function02, companion, composer2, (i2 << 6) & 7168);
                composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The restart lambda below receives Modifier.Companion, matching what the body
            // actually used.
            modifier = companion;
        }
        // endRestartGroup can return null, in which case no restart lambda is stored; otherwise
        // the scope keeps the callback, modifier and original flags i for a later restart.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeLambdaSwitch composeLambdaSwitch = new ComposeLambdaSwitch(18);
            composeLambdaSwitch.callback = function0;
            composeLambdaSwitch.modifier = modifier;
            composeLambdaSwitch.flags = i;
            endRestartGroup.updateScope(composeLambdaSwitch);
        }
    }

    /**
     * Opens one page directly, without the menu or saved state, but still falls back to the
     * unavailable screen when DeviceStats is null.
     */
    public static final void JarnUtilityPagePanel(Status2 status2, Function0 function0, Modifier modifier, Composer composer, int i) {
        Composer composer2;
        function0.getClass();
        Composer startRestartGroup = composer.startRestartGroup(1877159196);
        int i2 = i;
        if ((i & 6) == 0) {
            // The page is compared by ordinal, so the same Status2 constant always counts as
            // unchanged.
            i2 |= startRestartGroup.changed(status2.ordinal()) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        // 384 settles the modifier slot, which the body again replaces with Modifier.Companion.
        i2 |= 384;
        // 147 keeps bit 0 and the low bits of the first three slots; e.g. 2 | 16 | 384 = 402 and
        // 402 & 147 = 146, meaning page and callback both unchanged and no forced run.
        if (!startRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
            composer2 = startRestartGroup;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1877159196, i2, -1, "dev.sample.calvivio.utilities.JarnUtilityPagePanel (JarnUtilitiesPanel.kt:65)");
            }
            Object consume = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean changed = startRestartGroup.changed(consume);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = JarnHelpers.getJarnUtilities((Context) consume);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            DeviceStats deviceStats = (DeviceStats) rememberedValue;
            if (deviceStats == null) {
                startRestartGroup.startReplaceGroup(1975653903);
                // (i2 >> 3) & 126 shifts the callback and modifier bits down one slot each, into
                // UtilitiesUnavailable's first and second slots.
                UtilitiesUnavailable((i2 >> 3) & 126, startRestartGroup, companion, function0);
                startRestartGroup.endReplaceGroup();
                composer2 = startRestartGroup;
            } else {
                startRestartGroup.startReplaceGroup(1975714663);
                composer2 = startRestartGroup;
                // (i2 << 3) & 8176 shifts page, callback and modifier bits up one slot into
                // UtilityPage's slots two to four; DeviceStats gets no flags and is compared
                // there.
                UtilityPage(deviceStats, status2, function0, companion, composer2, (i2 << 3) & 8176);
                composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = companion;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            PanelRestartLambda panelRestartLambda = new PanelRestartLambda(21);
            panelRestartLambda.page = status2;
            panelRestartLambda.callback = function0;
            panelRestartLambda.modifier = modifier;
            panelRestartLambda.flags = i;
            endRestartGroup.updateScope(panelRestartLambda);
        }
    }

    /**
     * Shows the menu inside UtilityLayer; status2 is the item to mark focused, function1 receives
     * item clicks and function0 is passed to the layer.
     */
    public static final void UtilitiesMenu(Status2 status2, Function1 function1, Function0 function0, Modifier modifier, Composer composer, int i) {
        Modifier modifier2;
        Composer startRestartGroup = composer.startRestartGroup(-1572997986);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= startRestartGroup.changed(status2.ordinal()) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(function1) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        // 1171 = 1024 | 128 | 16 | 2 | 1, and the masked flags equal 1170 only when all four
        // arguments report unchanged and no run is forced.
        if (!startRestartGroup.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1572997986, i2, -1, "dev.sample.calvivio.utilities.UtilitiesMenu (JarnUtilitiesPanel.kt:98)");
            }
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                // The focus requester is created once and reused, and is passed to
                // BackShortcutsPanelKt.ToolsInitialFocus.
                rememberedValue = FocusRequesterFactory.create(startRestartGroup);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedValue;
            ScrollState panelState = ScrollKt.rememberScrollState(0, startRestartGroup, 0, 1);
            BackShortcutsPanelKt.ToolsInitialFocus(focusRequester, startRestartGroup, 6);
            // A new content object is filled on every run with the current scroll state, modifier,
            // focused item, requester and click handler; rememberComposableLambda keeps one lambda
            // for key -892318518 and updates it with this object.
            UtilitiesMenuContent rememberableLambda = new UtilitiesMenuContent(0);
            rememberableLambda.panel = panelState;
            rememberableLambda.modifier = modifier;
            rememberableLambda.focusedItem = status2;
            rememberableLambda.focusRequester = focusRequester;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                modifier2 = modifier;
                // The SemanticsSwitchFunction is created once per composition position and never
                // rebuilt.
                rememberedValue2 = new SemanticsSwitchFunction(10);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            } else {
                modifier2 = modifier;
            }
            rememberableLambda.onItemClick = function1;
            // ((i2 >> 6) & 14) moves function0's bits 7-9 down to the layer's first slot, and 432
            // = 48 | 384 gives fixed flags to the second and third slots.
            UtilityComponents.UtilityLayer(function0, (Function1) rememberedValue2, ComposableLambdaKt.rememberComposableLambda(-892318518, true, rememberableLambda, startRestartGroup, 54), startRestartGroup, ((i2 >> 6) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = modifier2;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeLambda composeLambda = new ComposeLambda(22);
            composeLambda.arg0 = status2;
            composeLambda.arg3 = function1;
            composeLambda.arg1 = function0;
            composeLambda.arg2 = modifier;
            composeLambda.flags = i;
            endRestartGroup.updateScope(composeLambda);
        }
    }

    /**
     * Shows the unavailable content in a UtilityLayer with null as its second argument; function0
     * still reaches the layer.
     */
    public static final void UtilitiesUnavailable(int i, Composer composer, Modifier modifier, Function0 function0) {
        Composer startRestartGroup = composer.startRestartGroup(-260936434);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= startRestartGroup.changedInstance(function0) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (!startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-260936434, i2, -1, "dev.sample.calvivio.utilities.UtilitiesUnavailable (JarnUtilitiesPanel.kt:126)");
            }
            UnavailableContent unavailableContent = new UnavailableContent(1);
            unavailableContent.modifier = modifier;
            // (i2 & 14) keeps the callback's bits in slot one, and 384 gives fixed flags to the
            // content lambda slot.
            UtilityComponents.UtilityLayer(function0, null, ComposableLambdaKt.rememberComposableLambda(3170, true, unavailableContent, startRestartGroup, 54), startRestartGroup, (i2 & 14) | 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeLambdaSwitch composeLambdaSwitch = new ComposeLambdaSwitch(19);
            composeLambdaSwitch.callback = function0;
            composeLambdaSwitch.modifier = modifier;
            composeLambdaSwitch.flags = i;
            endRestartGroup.updateScope(composeLambdaSwitch);
        }
    }

    /**
     * Routes a Status2 to its panel composable, passing DeviceStats, function0 and the modifier
     * through unchanged.
     */
    public static final void UtilityPage(DeviceStats deviceStats, Status2 status2, Function0 function0, Modifier modifier, Composer composer, int i) {
        Composer composer2;
        Composer startRestartGroup = composer.startRestartGroup(-11432882);
        int i1 = i;
        if ((i & 6) == 0) {
            // When the caller sets bit 8 for DeviceStats, the argument is compared by instance;
            // otherwise changed is used.
            i1 |= ((i & 8) == 0 ? startRestartGroup.changed(deviceStats) : startRestartGroup.changedInstance(deviceStats)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i1 |= startRestartGroup.changed(status2.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i1 |= startRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i1 |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        if (!startRestartGroup.shouldExecute((i1 & 1171) != 1170, i1 & 1)) {
            startRestartGroup.skipToGroupEnd();
            composer2 = startRestartGroup;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-11432882, i1, -1, "dev.sample.calvivio.utilities.UtilityPage (JarnUtilitiesPanel.kt:81)");
            }
            // Ordinals 0 to 5 map to the volume, crash logs, monitor, FAQ, recent apps and floaty
            // panels, and any other ordinal throws through ComposeErrors.noBranchMatched; each
            // branch has its own replace group key so changing page replaces the previous panel's
            // slots.
            int ordinal = status2.ordinal();
            if (ordinal == 0) {
                startRestartGroup.startReplaceGroup(1897908092);
                // i1 >> 3 drops the page slot: DeviceStats keeps bits 1-3 from i1, function0 moves
                // from bits 7-9 to 4-6 (& 112) and the modifier from 10-12 to 7-9 (& 896).
                int i2 = i1 >> 3;
                VolumePanelKt.JarnVolumePanel(deviceStats, function0, modifier, startRestartGroup, (i1 & 14) | (i2 & 112) | (i2 & 896));
                startRestartGroup.endReplaceGroup();
            } else if (ordinal == 1) {
                startRestartGroup.startReplaceGroup(1897910782);
                int i3 = i1 >> 3;
                JarnCrashLogsPanelKt.JarnCrashLogsPanel(deviceStats, function0, modifier, startRestartGroup, (i1 & 14) | (i3 & 112) | (i3 & 896));
                startRestartGroup.endReplaceGroup();
            } else if (ordinal == 2) {
                startRestartGroup.startReplaceGroup(1897913567);
                int i4 = i1 >> 3;
                JarnMonitorPanelKt.JarnMonitorPanel(deviceStats, function0, modifier, startRestartGroup, (i1 & 14) | (i4 & 112) | (i4 & 896));
                startRestartGroup.endReplaceGroup();
            } else if (ordinal == 3) {
                startRestartGroup.startReplaceGroup(1897916152);
                int i5 = i1 >> 3;
                FaqPanelKt.JarnFaqPanel(deviceStats, function0, modifier, startRestartGroup, (i1 & 14) | (i5 & 112) | (i5 & 896));
                startRestartGroup.endReplaceGroup();
            } else if (ordinal == 4) {
                startRestartGroup.startReplaceGroup(1897918619);
                int i6 = i1 >> 3;
                JarnRecentAppsPanelKt.JarnRecentAppsPanel(deviceStats, function0, modifier, startRestartGroup, (i1 & 14) | (i6 & 112) | (i6 & 896));
                startRestartGroup.endReplaceGroup();
            } else if (ordinal != 5) {
                throw ComposeErrors.noBranchMatched(startRestartGroup, 1897906987);
            } else {
                startRestartGroup.startReplaceGroup(1897921179);
                int i7 = i1 >> 3;
                FloatyPanelKt.JarnFloatyPanel(deviceStats, function0, modifier, startRestartGroup, (i1 & 14) | (i7 & 112) | (i7 & 896));
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer2 = startRestartGroup;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps all four arguments and the original flags i.
            ComposeLambda composeLambda2 = new ComposeLambda(23);
            composeLambda2.arg0 = deviceStats;
            composeLambda2.arg3 = status2;
            composeLambda2.arg1 = function0;
            composeLambda2.arg2 = modifier;
            composeLambda2.flags = i;
            endRestartGroup.updateScope(composeLambda2);
        }
    }
}
