/*
 * Hosts a back-shortcut chooser sheet and an app display prompt in Compose. jarnBackShortcutHost
 * gets an adapter and an app repository from the current context and stops early when the adapter
 * is null. Otherwise it starts a keyed effect for the adapter. It then shows backShortcutChooser
 * while ChooserViewModel.chooserState holds a value, and JarnAppDisplayAsk while displayAskState
 * and the repository are both present. backShortcutChooser collects the repository's apps into a
 * package-to-label map and opens a modal sheet. backChoiceRow turns one choice into a full-width
 * row, labelled from such a map or from its kind's string resource. Each function registers a
 * restart lambda carrying its arguments and flags so Compose can rerun it on its own.
 */
package app.shell;

import app.ui.ComposableDispatcher;
import app.ui.ComposeLambdaHost;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.SizeKt;

import app.ui2.FocusRequesterFactory;
import tasks.SuspendTask;

import app.settings2.ComposeDispatchLambda;
import app.settings2.ComposeLambda4;
import app.settings2.DispatchFunction;
import app.settings2.SettingsScreenLambda;

import app.canvas.CanvasSheets;

import app.editor.JarnRowsKt;

import app.belneria.ActivityLocal;

import app.bridge.AppHelpers;

import app.actions.AppRepository;
import app.actions.VideoCacheManager;

import app.dranenor.AppKind;
import app.dranenor.ChooseAction;
import app.dranenor.JarnBackChoice;

import app.options.AppLaunchKt;
import app.options.AppsSnapshot;
import app.options.ItemHolder;
import app.options.LayoutHelper;

import dock.DockApp;

import brian.home.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the composables as static methods; each takes the Composer followed by its flag ints, in
 * the Compose calling convention.
 */
public abstract class JarnBackShortcutHostKt {
    /**
     * Takes no arguments of its own, so i carries only the flags; shouldExecute decides from
     * whether i is non-zero and from its lowest bit whether the body runs or the group is skipped
     * to its end.
     */
    public static final void jarnBackShortcutHost(Composer composer, int i) {
        Composer element = composer.startRestartGroup(258867808);
        ScopeUpdateScope endRestartGroup;
        SettingsScreenLambda restartLambda;
        if (element.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(258867808, i, -1, "com.example.calvivio.shell.JarnBackShortcutHost (JarnBackShortcutHost.kt:29)");
            }
            Context obj = element.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The adapter is cached in the slot table and looked up again only when the context
            // instance differs from the last composition, or on the first pass, when the slot
            // still holds the empty marker.
            boolean contextChanged = element.changed(obj);
            Object draneNor = element.rememberedValue();
            if (contextChanged || draneNor == Composer.Companion.getEmpty()) {
                draneNor = AppHelpers.getDraneNor(obj);
                element.updateRememberedValue(draneNor);
            }
            VideoCacheManager appActionsAdapter = (VideoCacheManager) draneNor;
            // With no adapter nothing is shown. This early return bypasses the normal exit, so it
            // must close the trace and end the restart group itself to keep groups balanced. It
            // also registers its own restart lambda, so the host can run again once an adapter is
            // available.
            if (appActionsAdapter == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                endRestartGroup = element.endRestartGroup();
                if (endRestartGroup != null) {
                    restartLambda = new SettingsScreenLambda(24);
                    restartLambda.changed = i;
                    // Orders the field store before the lambda is published to the scope, so no
                    // thread can see it with changed unset.
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(restartLambda);
                    return;
                }
                return;
            }
            // The suspend task is rebuilt only for a new adapter instance. LaunchedEffect is keyed
            // on that same adapter, so a changed adapter cancels the running effect and starts the
            // new task.
            boolean adapterChanged = element.changedInstance(appActionsAdapter);
            Object wDLegacyAdapter = element.rememberedValue();
            if (adapterChanged || wDLegacyAdapter == Composer.Companion.getEmpty()) {
                wDLegacyAdapter = new SuspendTask(13, appActionsAdapter, null);
                element.updateRememberedValue(wDLegacyAdapter);
            }
            EffectsKt.LaunchedEffect(appActionsAdapter, (Function2) wDLegacyAdapter, element, 0);
            boolean contextChanged1 = element.changed(obj);
            Object appsData = element.rememberedValue();
            // The repository is remembered per context, like the adapter. A null result is still
            // handed to the chooser, which falls back to an empty flow, while the display prompt
            // below is skipped.
            if (contextChanged1 || appsData == Composer.Companion.getEmpty()) {
                appsData = LayoutHelper.getAppsData(obj);
                element.updateRememberedValue(appsData);
            }
            AppRepository appRepository = (AppRepository) appsData;
            ChooserViewModel chooserViewModel = ChooserViewModel.INSTANCE;
            // Reading the state value during composition subscribes this scope, so opening or
            // closing the chooser recomposes the host.
            ChooseAction chooser = (ChooseAction) ChooserViewModel.chooserState.getValue();
            // Both branches open a replace group, each with its own key, so toggling between shown
            // and hidden keeps the slot layout of the calls after it aligned.
            if (chooser == null) {
                element.startReplaceGroup(-1830044722);
                element.endReplaceGroup();
            } else {
                element.startReplaceGroup(-1830044721);
                boolean viewModelChanged = element.changedInstance(chooserViewModel);
                Object closeChooser = element.rememberedValue();
                // The dismiss callback is a function object built from the view model and the
                // closeChooser name. It is kept until the view model instance changes, so the
                // chooser receives the same instance on every recomposition.
                if (viewModelChanged || closeChooser == Composer.Companion.getEmpty()) {
                    closeChooser = new DispatchFunction(0, chooserViewModel, ChooserViewModel.class, "closeChooser", "closeChooser()V", 0, 7);
                    element.updateRememberedValue(closeChooser);
                }
                // Flags of 0 leave every argument slot unset, so backShortcutChooser compares each
                // argument with its previous value itself.
                JarnBackShortcutHostKt.backShortcutChooser(chooser, appRepository, (Function0) closeChooser, element, 0);
                element.endReplaceGroup();
            }
            String s = (String) ChooserViewModel.displayAskState.getValue();
            // The prompt needs both a pending value and a repository; if either is null, an empty
            // replace group with a different key is emitted instead.
            if (s != null && appRepository != null) {
                element.startReplaceGroup(-1829833146);
                ItemHolder itemHolderRememberAppsCommands = AppLaunchKt.rememberJarnAppsCommands(appRepository, element);
                boolean viewModelChanged = element.changedInstance(chooserViewModel);
                Object delegate4 = element.rememberedValue();
                if (viewModelChanged || delegate4 == Composer.Companion.getEmpty()) {
                    // Built and remembered the same way as the chooser's dismiss callback, but
                    // bound to closeDisplayAsk.
                    delegate4 = new DispatchFunction(0, chooserViewModel, ChooserViewModel.class, "closeDisplayAsk", "closeDisplayAsk()V", 0, 8);
                    element.updateRememberedValue(delegate4);
                }
                AppLaunchKt.JarnAppDisplayAsk(s, itemHolderRememberAppsCommands, (Function0) delegate4, element, 0);
                element.endReplaceGroup();
            } else {
                element.startReplaceGroup(-1829713982);
                element.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            element.skipToGroupEnd();
        }
        // On the normal exit a restart lambda keeps the same flags i, so a later recomposition of
        // this scope calls the host again with them; a null scope means no restart is needed.
        endRestartGroup = element.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        restartLambda = new SettingsScreenLambda(25);
        restartLambda.changed = i;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(restartLambda);
    }

    /**
     * Renders one choice as a row. The flags i hold a 3-bit slot per argument at bits 0, 3, 6 and
     * 9. When the caller leaves a slot at 0, the argument is compared with its previous value and
     * the slot becomes 4 (changed) or 2 (unchanged), shifted into place; a nonzero slot from the
     * caller is kept as given.
     */
    public static final void backChoiceRow(final JarnBackChoice jarnBackChoice, final Map<String, String> map, final Function1<? super JarnBackChoice, Unit> function1, final Modifier modifier, Composer composer, final int i, final int i2) {
        Composer element = composer.startRestartGroup(164166645);
        int i0;
        if ((i & 6) == 0) {
            i0 = (element.changed(jarnBackChoice) ? 4 : 2) | i;
        } else {
            i0 = i;
        }
        if ((i & 48) == 0) {
            i0 |= element.changedInstance(map) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i0 |= element.changedInstance(function1) ? 256 : 128;
        }
        // Bit 8 of the defaults mask means no modifier was passed.
        int modifierDefault = i2 & 8;
        Modifier modifier1;
        if (modifierDefault != 0) {
            // When the default applies, both bits of the modifier slot are set (3072 = 1024 +
            // 2048), so the modifier never counts as changed. Modifier.Companion replaces it only
            // inside the executed body.
            i0 |= 3072;
            modifier1 = modifier;
        } else if ((i & 3072) == 0) {
            modifier1 = modifier;
            i0 |= element.changed(modifier) ? 2048 : 1024;
        } else {
            modifier1 = modifier;
        }
        // 1171 masks bit 0 plus one bit of each slot. If all four arguments are unchanged, i0 is
        // 2|16|128|1024 = 1170, the test is false and the body may be skipped. A changed choice
        // gives 4 in place of 2, so i0 & 1171 = 1168, the test is true and the body runs.
        if (element.shouldExecute((i0 & 1171) != 1170, i0 & 1)) {
            if (modifierDefault != 0) {
                // Because the substitution happens here, the restart dispatcher below receives
                // Modifier.Companion when the body ran and the caller's value when it was skipped;
                // i2 still carries the default bit in both cases.
                modifier1 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(164166645, i0, -1, "com.example.calvivio.shell.BackChoiceRow (JarnBackShortcutHost.kt:64)");
            }
            String appPackage = jarnBackChoice.appPackage;
            AppKind kind = jarnBackChoice.kind;
            String apply;
            // A choice without a package gets no lookup. map.get also yields null for a package
            // missing from the map, for example one absent from the current apps snapshot.
            if (appPackage != null) {
                apply = map.get(appPackage);
            } else {
                apply = null;
            }
            // App choices show the app's own label when it is known.
            if (kind == AppKind.APP && apply != null) {
                element.startReplaceGroup(-1278931595);
            } else {
                element.startReplaceGroup(-1278900843);
                // Any non-app kind, and any app whose label is unknown, falls back to the kind's
                // string resource. For example, an APP choice whose package is not in the map
                // shows labelRes.
                apply = StringResources_androidKt.stringResource(kind.labelRes, element, 0);
            }
            element.endReplaceGroup();
            // The runner is rebuilt when the function1 slot masked by 896 equals 256 or the choice
            // slot masked by 14 equals 4. The single | evaluates both tests.
            boolean invalid = (i0 & 896) == 256 | (i0 & 14) == 4;
            Object rememberCallback = element.rememberedValue();
            if (invalid || rememberCallback == Composer.Companion.getEmpty()) {
                // The runner captures the caller's callback together with this row's choice, so
                // each row reports its own choice.
                ActionRunner j = new ActionRunner(0);
                rememberCallback = j;
                j.target = function1;
                j.argument = jarnBackChoice;
                VarHandle.storeStoreFence();
                element.updateRememberedValue(rememberCallback);
            }
            // The row gets the resolved label and the remembered runner, and is stretched to the
            // full width of the resolved modifier.
            JarnRowsKt.navigateRow(apply, (Function0) rememberCallback, SizeKt.fillMaxWidth(modifier1, 1.0f), null, false, false, element, 0, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            element.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = element.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart dispatcher stores all four arguments, with the resolved modifier, plus
            // the original i and i2, so a restarted call rebuilds the same flags.
            ComposableDispatcher dispatcher = new ComposableDispatcher(5);
            dispatcher.argumentA = jarnBackChoice;
            dispatcher.argumentB = map;
            dispatcher.argumentC = function1;
            dispatcher.argumentD = modifier1;
            dispatcher.changedFlags = i;
            dispatcher.defaultFlags = i2;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(dispatcher);
        }
    }

    /**
     * Opens a modal sheet for picking a back shortcut. Arguments use the same 3-bit slots as
     * backChoiceRow. For the repository, bit 64 in the caller's flags switches the comparison from
     * changed to changedInstance.
     */
    public static final void backShortcutChooser(final ChooseAction chooseAction, final AppRepository appRepository, final Function0<Unit> function0, Composer composer, final int i) {
        Composer snapshotMutationPolicy = composer.startRestartGroup(769923638);
        int i0;
        if ((i & 6) == 0) {
            i0 = (snapshotMutationPolicy.changed(chooseAction) ? 4 : 2) | i;
        } else {
            i0 = i;
        }
        if ((i & 48) == 0) {
            i0 |= ((i & 64) == 0 ? snapshotMutationPolicy.changed(appRepository) : snapshotMutationPolicy.changedInstance(appRepository)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i0 |= snapshotMutationPolicy.changedInstance(function0) ? 256 : 128;
        }
        // With three arguments the mask is 147. All unchanged gives i0 = 2|16|128 = 146, so the
        // body may skip. A changed repository sets 32 in place of 16: 162 & 147 = 130, which is
        // not 146, so the body runs.
        if (snapshotMutationPolicy.shouldExecute((i0 & 147) != 146, i0 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(769923638, i0, -1, "com.example.calvivio.shell.BackShortcutChooser (JarnBackShortcutHost.kt:44)");
            }
            // The current Activity comes from a composition local. It is captured by the choose
            // callback, which is rebuilt whenever the instance changes.
            Activity activity = (Activity) snapshotMutationPolicy.consume(ActivityLocal.localActivity);
            Object rememberedFocus = snapshotMutationPolicy.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Reuses the requester already in the slot, otherwise obtains one from
            // FocusRequesterFactory.remember. The same requester goes to the sheet and to its
            // content.
            FocusRequester focusRequester = (FocusRequester) (rememberedFocus == companion.getEmpty() ? FocusRequesterFactory.remember(snapshotMutationPolicy) : rememberedFocus);

            // Labels of the known apps, keyed by package name.
            int labelsShift = i0 >> 3;
            // Shifting by 3 moves the repository slot into the low bits, so labelsFlags reads it
            // as a first-argument slot would.
            int labelsFlags = labelsShift & 14;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1432850070, labelsFlags, -1, "com.example.calvivio.shell.rememberAppLabels (JarnBackShortcutHost.kt:75)");
            }
            // Worked cases: labelsFlags 4 (changed) gives 4 ^ 6 = 2, so changed() is not called,
            // but labelsShift & 6 == 4 makes it true. Slot 2 (unchanged) gives 4 and 2, so it is
            // false. Slot 0 (unknown) gives 6 > 4, so changed(appRepository) decides.
            boolean repositoryChanged = (labelsFlags ^ 6) > 4 && snapshotMutationPolicy.changed(appRepository) || (labelsShift & 6) == 4;
            Object rememberedFlow = snapshotMutationPolicy.rememberedValue();
            if (repositoryChanged || rememberedFlow == companion.getEmpty()) {
                Flow appsFlow;
                // A missing repository, or one without a flow, becomes an empty flow.
                // collectAsState then keeps its null initial value and the label map ends up
                // empty.
                if (appRepository == null || (appsFlow = appRepository.appsFlow) == null) {
                    appsFlow = FlowKt.emptyFlow();
                }
                rememberedFlow = appsFlow;
                snapshotMutationPolicy.updateRememberedValue(rememberedFlow);
            }
            // Starts at null and updates as the flow emits; each emitted snapshot recomposes this
            // scope.
            State state = SnapshotStateKt.collectAsState((Flow) rememberedFlow, null, null, snapshotMutationPolicy, 48, 2);
            // The label map is rebuilt only when the snapshot object differs from the previous
            // one.
            boolean snapshotChanged = snapshotMutationPolicy.changed((AppsSnapshot) state.getValue());
            Object rememberedLabels = snapshotMutationPolicy.rememberedValue();
            if (snapshotChanged || rememberedLabels == companion.getEmpty()) {
                AppsSnapshot snapshot = (AppsSnapshot) state.getValue();
                Iterable apps;
                Map labelMap;
                if (snapshot != null && (apps = snapshot.apps) != null) {
                    // collectionSizeOrDefault uses the real size for a collection, otherwise 10;
                    // mapCapacity scales it for the load factor, with a floor of 16. For example,
                    // 30 apps give 30 / 0.75 + 1 = 41, while 5 apps give 7, which is raised to 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(apps, 10));
                    labelMap = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                    for (DockApp app : (Iterable<DockApp>) apps) {
                        // A package that appears twice keeps its first insertion position but
                        // takes the later label.
                        labelMap.put(app.packageName, app.label);
                    }
                } else {
                    labelMap = null;
                }
                if (labelMap == null) {
                    // A null snapshot or app list gives an empty map, so every row falls back to
                    // its kind's string resource.
                    rememberedLabels = MapsKt.emptyMap();
                } else {
                    rememberedLabels = labelMap;
                }
                snapshotMutationPolicy.updateRememberedValue(rememberedLabels);
            }
            Map map = (Map) rememberedLabels;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // function0's slot bits; 256 means the caller reported a changed dismiss action.
            int dismissFlags = i0 & 896;
            boolean dismissChanged = dismissFlags == 256;
            // The callback is rebuilt when the activity instance differs or the dismiss slot
            // reports a change; the single | evaluates both tests.
            boolean invalid = snapshotMutationPolicy.changedInstance(activity) | dismissChanged;
            Object rememberCallback = snapshotMutationPolicy.rememberedValue();
            if (invalid || rememberCallback == Composer.Companion.getEmpty()) {
                // Captures the dismiss action and the activity, and is passed to the sheet content
                // as the choose callback.
                ComposeLambda4 k = new ComposeLambda4(12);
                rememberCallback = k;
                k.first = function0;
                k.second = activity;
                VarHandle.storeStoreFence();
                snapshotMutationPolicy.updateRememberedValue(rememberCallback);
            }
            Function1 onChoose = (Function1) rememberCallback;
            String title = StringResources_androidKt.stringResource(R.string.calvivio_back_shortcut_choose, snapshotMutationPolicy, 0);
            // The content captures the choice, the label map, the choose callback and the focus
            // requester. rememberComposableLambda keeps one lambda object under its key and
            // refreshes it with this content on each pass.
            ComposeLambdaHost sheetContent = new ComposeLambdaHost(15);
            sheetContent.capture1 = chooseAction;
            sheetContent.capture2 = map;
            sheetContent.capture3 = onChoose;
            sheetContent.capture4 = focusRequester;
            VarHandle.storeStoreFence();
            // The dismiss action is also the sheet's close callback. function0 is the sheet's
            // third argument as well, so its slot bits in dismissFlags are forwarded unshifted.
            CanvasSheets.CanvasModalSheet(title, focusRequester, function0, null, ComposableLambdaKt.rememberComposableLambda(-317166655, true, sheetContent, snapshotMutationPolicy, 54), snapshotMutationPolicy, dismissFlags | 0x6030, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            snapshotMutationPolicy.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = snapshotMutationPolicy.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores the three arguments and the original flags i for a rerun.
            ComposeDispatchLambda restartLambda = new ComposeDispatchLambda(4);
            restartLambda.state = chooseAction;
            restartLambda.extra = appRepository;
            restartLambda.content = function0;
            restartLambda.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }
}
