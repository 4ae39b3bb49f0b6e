/*
 * Builds the app's navigation graph (kind 0) or handles app taps for a round-based selection (kind
 * 1), depending on the constructor used. In kind 0 the untyped fields, named for kind 1, carry the
 * graph's dependencies. Each route is registered with its own freshly filled screen lambda, and
 * they all share one NavController. In kind 1 each accepted tap adds a package name to a selected
 * set and, when no round is running, starts one with a target size. When the set reaches that
 * target, the handler either advances the round counter and launches a coroutine, or raises a
 * dialog flag once the counter is 3 or more.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.grid.DispatchLambda;
import app.home.AppsSortOrder;
import app.home.ContentConfig;
import app.home.WidgetViewModel;
import app.model2.AppInfo;
import app.navigation.JingleScreenLambda;
import app.navigation.LauncherScreenLambda;
import app.navigation.NavScreenContent;
import app.navigation.NavScreenLambda;
import app.onboarding.AutoHideEffect;
import app.ui.screens.AppsModalContent;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import kotlin.collections.CollectionsKt;

public final class NavGraphLambda implements Function1 {
    /**
     * 0 comes from the no-argument constructor and 1 from the ten-argument one; any value other
     * than 0 takes the tap branch.
     */
    public final int kind;
    /**
     * Kind 1 ignores every tap while this is false; kind 0 passes it to the launcher screen as
     * showOverlay.
     */
    public boolean enabled;
    /**
     * Kind 1 uses the size of this List to set each round's target; kind 0 stores the Context
     * here.
     */
    public Object items;
    /**
     * Kind 1 launches the post-round coroutine in this CoroutineScope; kind 0 stores the
     * NavController here.
     */
    public Object scope;
    /**
     * Holds the set of selected package names; kind 0 hands this state to a kind-4
     * StateUpdateLambda for the launcher screen.
     */
    public MutableState selectedSet;
    /**
     * Kind 1: Boolean state that blocks taps while true, set once a round ends with the counter at
     * 3 or more. Kind 0: holds the ContentConfig.
     */
    public Object showDialog;
    /**
     * Kind 1: Boolean state that blocks taps while true and is cleared when a round starts. Kind
     * 0: holds the WidgetViewModel.
     */
    public Object showWidget;
    /**
     * Kind 1: Boolean state that is true while a round is running. Kind 0: holds the
     * AppsSortOrder.
     */
    public Object loading;
    /**
     * Round counter in kind 1, which also picks the target fraction; in kind 0 it backs the kind-1
     * MutableIntStateSetter given to the launcher as dockState.
     */
    public MutableIntState countState;
    /**
     * Kind 1: MutableIntState holding the current round's target, 0 while no round runs. Kind 0:
     * holds the shortcut-opening Function1.
     */
    public Object sizeState;
    /**
     * Kind 1: state written through AppsModalContent.writeFlag, true at round start and false
     * after the final round. Kind 0: holds the onDismiss Function1.
     */
    public Object finishedState;

    /**
     * The caller must fill enabled, items, scope, selectedSet, showDialog, showWidget, loading,
     * countState, sizeState and finishedState before invoke(), because the graph branch reads all
     * ten.
     */
    public NavGraphLambda() {
        this.kind = 0;
    }

    /**
     * The MutableState parameters are stored in Object fields and cast back on every tap, so each
     * must keep the type the tap branch expects.
     */
    public NavGraphLambda(boolean enabled, List items, CoroutineScope scope, MutableState selectedSet, MutableState showDialog, MutableState showWidget, MutableState loading, MutableIntState countState, MutableIntState sizeState, MutableState finishedState) {
        kind = 1;
        this.enabled = enabled;
        this.items = items;
        this.scope = scope;
        this.selectedSet = selectedSet;
        this.showDialog = showDialog;
        this.showWidget = showWidget;
        this.loading = loading;
        this.countState = countState;
        this.sizeState = sizeState;
        this.finishedState = finishedState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // registers every screen route of the navigation graph
                NavGraphBuilder graphBuilder = (NavGraphBuilder) obj;
                // Each getClass() here is a null check that throws NullPointerException before any
                // route is registered.
                graphBuilder.getClass();
                // Integers passed to the launcher's dockState callback are written into
                // countState.
                MutableIntStateSetter mutableIntStateSetter = new MutableIntStateSetter(1);
                mutableIntStateSetter.state = countState;
                // Each store-store fence publishes a lambda's fields before the lambda is handed
                // on.
                VarHandle.storeStoreFence();
                StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(4);
                stateUpdateLambda.state = selectedSet;
                VarHandle.storeStoreFence();
                // These casts hold only if the caller of the no-argument constructor stored these
                // types in the fields named for kind 1.
                Context context = (Context) items;
                context.getClass();
                NavController navController = (NavController) scope;
                navController.getClass();
                ContentConfig contentConfig = (ContentConfig) showDialog;
                WidgetViewModel widgetViewModel = (WidgetViewModel) showWidget;
                widgetViewModel.getClass();
                AppsSortOrder appsSortOrder = (AppsSortOrder) loading;
                appsSortOrder.getClass();
                Function1 onOpenShortcut = (Function1) sizeState;
                onOpenShortcut.getClass();
                Function1 onDismiss = (Function1) finishedState;
                onDismiss.getClass();
                // The launcher route receives the widest set of dependencies: both state
                // callbacks, the view models, the sort order, navigation, the context, both
                // Function1 callbacks and the overlay flag.
                LauncherScreenLambda launcherScreenLambda = new LauncherScreenLambda();
                launcherScreenLambda.viewModel = contentConfig;
                launcherScreenLambda.settings = stateUpdateLambda;
                launcherScreenLambda.shortcuts = widgetViewModel;
                launcherScreenLambda.appState = appsSortOrder;
                launcherScreenLambda.navController = navController;
                launcherScreenLambda.context = context;
                launcherScreenLambda.onOpenShortcut = onOpenShortcut;
                launcherScreenLambda.dockState = mutableIntStateSetter;
                launcherScreenLambda.onDismiss = onDismiss;
                launcherScreenLambda.showOverlay = enabled;
                VarHandle.storeStoreFence();
                // The first list holds the route's arguments and the second its deep links, both
                // empty here; the null slots leave the transition options unset.
                NavGraphBuilderKt.composable(graphBuilder, "launcher", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(603809418, true, launcherScreenLambda));
                // Apart from the route string, the kind number passed to each NavScreenLambda or
                // NavScreenContent is the only thing that differs between these registrations, so
                // changing a number changes what that route receives.
                NavScreenLambda navScreenLambda = new NavScreenLambda(4);
                navScreenLambda.viewModel = contentConfig;
                navScreenLambda.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "app_dock_settings", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(-74893143, true, navScreenLambda));
                NavScreenLambda navScreenLambda2 = new NavScreenLambda(2);
                navScreenLambda2.viewModel = contentConfig;
                navScreenLambda2.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "app_search", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(1000732443, true, navScreenLambda2));
                NavScreenLambda navScreenLambda3 = new NavScreenLambda(3);
                navScreenLambda3.viewModel = contentConfig;
                navScreenLambda3.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "back_button_shortcut", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(566022329, true, navScreenLambda3));
                // NavScreenContent instances get only the NavController, while NavScreenLambda
                // instances also get the ContentConfig.
                NavScreenContent navScreenContent = new NavScreenContent(6);
                navScreenContent.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "control_pad", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(1648748241, true, navScreenContent));
                NavScreenContent navScreenContent2 = new NavScreenContent(14);
                navScreenContent2.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "crash_logs", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(-488609303, true, navScreenContent2));
                NavScreenContent navScreenContent3 = new NavScreenContent(2);
                navScreenContent3.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "custom_theme", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(-466552885, true, navScreenContent3));
                NavScreenContent navScreenContent4 = new NavScreenContent(0);
                navScreenContent4.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "faq", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(-1607218167, true, navScreenContent4));
                NavScreenContent navScreenContent5 = new NavScreenContent(9);
                navScreenContent5.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "monitor", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(79350861, true, navScreenContent5));
                NavScreenContent navScreenContent6 = new NavScreenContent(13);
                navScreenContent6.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "recent_apps", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(1156734792, true, navScreenContent6));
                NavScreenContent navScreenContent7 = new NavScreenContent(15);
                navScreenContent7.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "theme_share", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(438750134, true, navScreenContent7));
                NavScreenLambda navScreenLambda4 = new NavScreenLambda(1);
                navScreenLambda4.viewModel = contentConfig;
                navScreenLambda4.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "settings", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(2010522749, true, navScreenLambda4));
                NavScreenContent navScreenContent8 = new NavScreenContent(1);
                navScreenContent8.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "volume_controls", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(456879307, true, navScreenContent8));
                // Declares pageIndex as a navigation argument configured by a kind-2
                // DispatchLambda, so the widget picker route below must carry it as a path
                // segment.
                List listOf = kotlin.collections.CollectionsKt.listOf(NamedNavArgumentKt.navArgument("pageIndex", new DispatchLambda(2)));
                // The widget picker gets the NavController and the WidgetViewModel rather than the
                // ContentConfig.
                JingleScreenLambda jingleScreenLambda = new JingleScreenLambda(1);
                jingleScreenLambda.capturedValue = navController;
                jingleScreenLambda.capturedState = widgetViewModel;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "widget_picker/{pageIndex}", listOf, CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(474325409, true, jingleScreenLambda));
                NavScreenContent navScreenContent9 = new NavScreenContent(10);
                navScreenContent9.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "esde_settings", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(1132364493, true, navScreenContent9));
                NavScreenLambda navScreenLambda5 = new NavScreenLambda(5);
                navScreenLambda5.viewModel = contentConfig;
                navScreenLambda5.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "marquee_press_shortcut", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(-188311551, true, navScreenLambda5));
                NavScreenLambda navScreenLambda6 = new NavScreenLambda(0);
                navScreenLambda6.viewModel = contentConfig;
                navScreenLambda6.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "esde_system_apps", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(1506587626, true, navScreenLambda6));
                NavScreenContent navScreenContent10 = new NavScreenContent(5);
                navScreenContent10.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "konfetti_editor", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(-1046879512, true, navScreenContent10));
                NavScreenContent navScreenContent11 = new NavScreenContent(12);
                navScreenContent11.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "landatro", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(929343189, true, navScreenContent11));
                // Four arguments, each configured by its own DispatchLambda kind: folderUri and
                // createPack are path segments, while existingPackPath and existingPackName are
                // query parameters. A folder URI contains slashes, so callers have to encode it to
                // fit one segment.
                List listOfAll = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("folderUri", new DispatchLambda(3)), NamedNavArgumentKt.navArgument("createPack", new DispatchLambda(4)), NamedNavArgumentKt.navArgument("existingPackPath", new DispatchLambda(5)), NamedNavArgumentKt.navArgument("existingPackName", new DispatchLambda(6))});
                NavScreenContent navScreenContent12 = new NavScreenContent(7);
                navScreenContent12.navController = navController;
                VarHandle.storeStoreFence();
                // A navigation call must fill both path placeholders; the two query values may be
                // left out.
                NavGraphBuilderKt.composable(graphBuilder, "add_jingle/{folderUri}/{createPack}?existingPackPath={existingPackPath}&existingPackName={existingPackName}", listOfAll, CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(1612788389, true, navScreenContent12));
                NavScreenContent navScreenContent13 = new NavScreenContent(8);
                navScreenContent13.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "rom_search", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(-1528163957, true, navScreenContent13));
                NavScreenContent navScreenContent14 = new NavScreenContent(4);
                navScreenContent14.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "trackpad", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(1991187267, true, navScreenContent14));
                NavScreenContent navScreenContent15 = new NavScreenContent(11);
                navScreenContent15.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "rss_settings", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(1750882440, true, navScreenContent15));
                NavScreenContent navScreenContent16 = new NavScreenContent(3);
                navScreenContent16.navController = navController;
                VarHandle.storeStoreFence();
                NavGraphBuilderKt.composable(graphBuilder, "tab_transition_animations", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, ComposableLambdaKt.composableLambdaInstance(348644258, true, navScreenContent16));
                return Unit.INSTANCE;
            }
            default: {
                // The argument must be an AppInfo; only its package name is used, so two entries
                // with the same package count once.
                AppInfo appInfo = (AppInfo) obj;
                appInfo.getClass();
                String str = appInfo.getPackageName();
                MutableState loadingState = (MutableState) loading;
                // A tap counts only when the handler is enabled, the package is not yet selected,
                // and the Boolean states in showDialog and showWidget are both false; otherwise
                // nothing changes.
                if (enabled && !((Set) selectedSet.getValue()).contains(str) && !((Boolean) ((MutableState) showDialog).getValue()).booleanValue() && !((Boolean) ((MutableState) showWidget).getValue()).booleanValue()) {
                    // the first app seen outside a running round starts a new one with its target count
                    if (!((Boolean) loadingState.getValue()).booleanValue()) {
                        // The target is the list size times a fraction, rounded and never below 1.
                        // The fraction is 1.0 when the counter is 1, 0.7 when it is 2, and 0.5 for
                        // any other value. For example, 10 apps with the counter at 2 give 7, and
                        // 3 apps with the counter at 0 give round(1.5) = 2.
                        float size = ((List) items).size();
                        int intValue = countState.getIntValue();
                        int roundFloatToInt = kotlin.math.MathKt.roundToInt(size * (intValue != 1 ? intValue != 2 ? 0.5f : 0.7f : 1.0f));
                        // Keeps the target at 1 or more for an empty list, where the product is 0.
                        if (roundFloatToInt < 1) {
                            roundFloatToInt = 1;
                        }
                        ((MutableIntState) sizeState).setIntValue(roundFloatToInt);
                        // Marks the round as running so later taps skip this setup, then clears
                        // showWidget and writes true through AppsModalContent.writeFlag.
                        loadingState.setValue(Boolean.TRUE);
                        ((MutableState) showWidget).setValue(Boolean.FALSE);
                        AppsModalContent.writeFlag((MutableState) finishedState, true);
                    }
                    // plus returns a new set and leaves the previous value unchanged; the tap that
                    // opens a round is added here too, so it already counts toward the target.
                    Set updatedSet = SetsKt.plus((Set) selectedSet.getValue(), str);
                    selectedSet.setValue(updatedSet);
                    // The completion check below runs only while a target is set.
                    if (((MutableIntState) sizeState).getIntValue() > 0) {
                        // A round ends once the set holds as many packages as the target stored
                        // in sizeState.
                        if (updatedSet.size() >= ((MutableIntState) sizeState).getIntValue()) {
                            // Clears the running flag and resets the target to 0, so the next
                            // accepted tap starts a fresh round.
                            loadingState.setValue(Boolean.FALSE);
                            ((MutableIntState) sizeState).setIntValue(0);
                            // With the counter at 3 or more, the round raises the dialog flag and
                            // writes false through writeFlag instead of advancing.
                            if (countState.getIntValue() >= 3) {
                                ((MutableState) showDialog).setValue(Boolean.TRUE);
                                AppsModalContent.writeFlag((MutableState) finishedState, false);
                            } else {
                                // Otherwise the counter advances, which changes the next round's
                                // fraction: a counter of 1 becomes 2, so the next target uses 0.7.
                                // An AutoHideEffect given the selected-set state is then launched
                                // in scope with default start, which schedules it at once.
                                countState.setIntValue(countState.getIntValue() + 1);
                                BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoHideEffect(selectedSet, null, 2));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
