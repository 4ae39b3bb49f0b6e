/*
 * Handles one of two jobs, chosen by variant: reacting to a clicked app in a drawer whose items
 * unlock in staggered rounds, or registering every screen route of a navigation graph. Variant 0
 * reads and writes a Set of clicked package names and several Compose state holders, so every
 * click shares round state with earlier clicks. Variant 1 wires captured view models, a
 * NavHostController and callbacks into content objects and hands each one to
 * ComposeUiHelpers.addRoute. The fields are typed Object because each slot carries a different
 * type per variant, so every value must match the cast its variant applies.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;

import kotlin.collections.SetsKt;
import app.home.WidgetViewModel;
import app.coroutines.ToggleViewModel;
import app.coroutines.WallpaperViewModel;
import app.launcher.model2.AppInfo;
import app.launcher.nav.LauncherScreenContent;
import app.launcher.nav.NavScreenContent;
import app.settings2.StateUpdater;
import app.shell.util.ComposeUiHelpers;
import app.util2.CommonUtils;
import app.util3.AppUtils;
import config.SwitchSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import ui.frontend.NavDestinationContent;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.NavHostController;

public final class AppNavGraph implements Function1 {
    // 0: handles a clicked app during the staggered drawer animation; 1: builds the navigation graph
    public final int variant;
    /**
     * Variant 0: the whole click handler does nothing unless this is true. Variant 1: passed to
     * the launcher content as isEnabled.
     */
    public boolean autoStaggerDrawer;
    /**
     * Variant 0: a List whose size sets each round's length. Variant 1: the Context handed to the
     * launcher content.
     */
    public Object staggerProgress;
    /**
     * Variant 0: the CoroutineScope that runs the round-advance coroutine. Variant 1: the
     * NavHostController given to every destination.
     */
    public Object scope;
    /**
     * Variant 0: holds the Set of package names counted so far. Variant 1: wrapped in a
     * StateUpdater for the launcher content.
     */
    public MutableState staggerActive;
    /**
     * Variant 0: a Boolean state that stops all further counting once true; it is set only after
     * the round at phase 3 or above ends. Variant 1: the WallpaperViewModel.
     */
    public Object expandProgress;
    /**
     * Variant 0: a Boolean state that blocks counting while true, reset to false whenever a round
     * starts. Variant 1: the WidgetViewModel used by the launcher and the widget picker.
     */
    public Object reducedMotion;
    /**
     * Variant 0: a Boolean state that is true while a round is in progress. Variant 1: the
     * ToggleViewModel.
     */
    public Object staggerStep;
    /**
     * Variant 0: the phase that picks the round length, advanced by one per finished round until
     * it reaches 3. Variant 1: the count state of the bottom-bar item.
     */
    public MutableIntState phase;
    /**
     * Variant 0: the number of distinct packages the current round needs, reset to 0 between
     * rounds. Variant 1: the onItemClick callback.
     */
    public Object staggerCount;
    /**
     * Variant 0: state written through AppsModalContentKt.writeFlag, set true when a round starts
     * and false when the final phase ends. Variant 1: the onNavigateBack callback.
     */
    public Object staggerAtBottom;

    /**
     * Builds the click handler (variant 0) by storing each captured value in the shared slots,
     * which invoke casts back.
     */
    public AppNavGraph(boolean autoStaggerDrawer, List staggerProgress, CoroutineScope scope, MutableState staggerActive, MutableState expandProgress, MutableState reducedMotion, MutableState staggerStep, MutableIntState phase, MutableIntState staggerCount, MutableState staggerAtBottom) {
        this.variant = 0;
        this.autoStaggerDrawer = autoStaggerDrawer;
        this.staggerProgress = staggerProgress;
        this.scope = scope;
        this.staggerActive = staggerActive;
        this.expandProgress = expandProgress;
        this.reducedMotion = reducedMotion;
        this.staggerStep = staggerStep;
        this.phase = phase;
        this.staggerCount = staggerCount;
        this.staggerAtBottom = staggerAtBottom;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                boolean autoStaggerDrawer = this.autoStaggerDrawer;
                List staggerProgress = (List) this.staggerProgress;
                CoroutineScope scope = (CoroutineScope) this.scope;
                MutableState staggerActive = this.staggerActive;
                MutableState expandProgress = (MutableState) this.expandProgress;
                MutableState reducedMotion = (MutableState) this.reducedMotion;
                MutableState staggerStep = (MutableState) this.staggerStep;
                MutableIntState phase = this.phase;
                MutableIntState staggerCount = (MutableIntState) this.staggerCount;
                MutableState staggerAtBottom = (MutableState) this.staggerAtBottom;
                AppInfo appInfo = (AppInfo) p0;
                String clickedItem = appInfo.getPackageName();
                // Every guard must pass: the feature is on, the package is not yet counted, the
                // drawer is not fully expanded, and reducedMotion is not blocking. A repeat click
                // on the same package is ignored, so only distinct packages advance a round.
                if (autoStaggerDrawer) {
                    if (!((Set) staggerActive.getValue()).contains(clickedItem)) {
                        if (!((Boolean) expandProgress.getValue()).booleanValue()) {
                            if (!((Boolean) reducedMotion.getValue()).booleanValue()) {
                                // No round is running, so one starts here. Its length is a
                                // fraction of the list size chosen by phase: 0 gives 0.5, 1 gives
                                // 1.0, 2 gives 0.7, and any other value gives 0.5. With 10 items,
                                // phase 0 needs 5 packages, phase 1 needs 10 and phase 2 needs 7.
                                if (!((Boolean) staggerStep.getValue()).booleanValue()) {
                                    float itemCount = staggerProgress.size();
                                    int stage = phase.getIntValue();
                                    float factor = 0.5f;
                                    if (stage != 0) {
                                        factor = stage != 1 ? stage != 2 ? 0.5f : 0.7f : 1.0f;
                                    }
                                    int count = AppUtils.roundFloatToInt(factor * itemCount);
                                    // Keeps the round length at least 1. For example, an empty
                                    // list gives 0.5 × 0 = 0, which is raised to 1.
                                    if (count < 1) {
                                        count = 1;
                                    }
                                    // The target is stored before the click is added, so the size
                                    // check below compares against this round's target on the same
                                    // click.
                                    staggerCount.setIntValue(count);
                                    staggerStep.setValue(Boolean.TRUE);
                                    reducedMotion.setValue(Boolean.FALSE);
                                    AppsModalContentKt.writeFlag(staggerAtBottom, true);
                                }
                                // SetsKt.plus builds a new set instead of changing the old one,
                                // and assigning that new set to the state is what lets readers see
                                // the change.
                                Set updated = SetsKt.plus((Set) staggerActive.getValue(), clickedItem);
                                staggerActive.setValue(updated);
                                // A round ends once the set holds as many packages as the
                                // count set when it started.
                                if (updated.size() >= staggerCount.getIntValue()) {
                                    // Clearing the step flag and the count lets the next distinct
                                    // click start a fresh round whose length comes from the
                                    // updated phase. The set is not emptied on this path; the
                                    // coroutine launched below receives it.
                                    staggerStep.setValue(Boolean.FALSE);
                                    staggerCount.setIntValue(0);
                                    // Once a round at phase 3 or higher finishes, the drawer is
                                    // marked fully expanded, which stops every later click at the
                                    // guard above.
                                    if (phase.getIntValue() >= 3) {
                                        expandProgress.setValue(Boolean.TRUE);
                                        AppsModalContentKt.writeFlag(staggerAtBottom, false);
                                    } else {
                                        // Otherwise the phase advances and a coroutine starts in
                                        // the captured scope. launch returns at once, so the click
                                        // handler does not wait for it.
                                        phase.setIntValue(phase.getIntValue() + 1);
                                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OverlayEffectLambda(staggerActive, null, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            default:
                // Registers every destination on the builder. Each content object is created,
                // given its captures, fenced, wrapped by composableLambdaInstance and then passed
                // to addRoute.
                NavGraphBuilder addRoute = (NavGraphBuilder) p0;
                CompanionRowItem companionRowItem = new CompanionRowItem(6);
                companionRowItem.countState = this.phase;
                // storeStoreFence keeps the capture writes above from being reordered after later
                // stores that publish the object.
                VarHandle.storeStoreFence();
                StateUpdater stateUpdater = new StateUpdater(5);
                stateUpdater.state = this.staggerActive;
                VarHandle.storeStoreFence();
                // The launcher route takes the most captures: both view models, the controller,
                // the Context, both callbacks, the enabled flag, and the StateUpdater and
                // bottom-bar item built just above.
                LauncherScreenContent launcherScreenContent = new LauncherScreenContent();
                launcherScreenContent.launcherViewModel = (WallpaperViewModel) this.expandProgress;
                launcherScreenContent.appState = stateUpdater;
                launcherScreenContent.navigationState = (WidgetViewModel) this.reducedMotion;
                launcherScreenContent.sheetState = (ToggleViewModel) this.staggerStep;
                launcherScreenContent.actions = (NavHostController) this.scope;
                launcherScreenContent.context = (Context) this.staggerProgress;
                launcherScreenContent.onNavigateBack = (Function1) this.staggerAtBottom;
                launcherScreenContent.bottomBar = companionRowItem;
                launcherScreenContent.onItemClick = (Function1) this.staggerCount;
                launcherScreenContent.isEnabled = this.autoStaggerDrawer;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "launcher", null, ComposableLambdaKt.composableLambdaInstance(603809418, true, launcherScreenContent), 254);
                // NavScreenContent routes take the WallpaperViewModel and the controller. The
                // constructor argument selects the screen, so each number must stay paired with
                // its route string.
                NavScreenContent navScreenContent = new NavScreenContent(3);
                navScreenContent.viewModel = (WallpaperViewModel) this.expandProgress;
                navScreenContent.navigator = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "app_dock_settings", null, ComposableLambdaKt.composableLambdaInstance(-74893143, true, navScreenContent), 254);
                NavScreenContent navScreenContent2 = new NavScreenContent(1);
                navScreenContent2.viewModel = (WallpaperViewModel) this.expandProgress;
                navScreenContent2.navigator = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "app_search", null, ComposableLambdaKt.composableLambdaInstance(1000732443, true, navScreenContent2), 254);
                NavScreenContent navScreenContent3 = new NavScreenContent(2);
                navScreenContent3.viewModel = (WallpaperViewModel) this.expandProgress;
                navScreenContent3.navigator = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "back_button_shortcut", null, ComposableLambdaKt.composableLambdaInstance(566022329, true, navScreenContent3), 254);
                // NavDestinationContent routes capture only the NavHostController. As above, the
                // constructor argument picks the screen and must match the route.
                NavDestinationContent navDestinationContent = new NavDestinationContent(3);
                navDestinationContent.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "control_pad", null, ComposableLambdaKt.composableLambdaInstance(1648748241, true, navDestinationContent), 254);
                NavDestinationContent navDestinationContent2 = new NavDestinationContent(17);
                navDestinationContent2.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "crash_logs", null, ComposableLambdaKt.composableLambdaInstance(-488609303, true, navDestinationContent2), 254);
                NavDestinationContent navDestinationContent3 = new NavDestinationContent(6);
                navDestinationContent3.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "custom_theme", null, ComposableLambdaKt.composableLambdaInstance(-466552885, true, navDestinationContent3), 254);
                NavDestinationContent navDestinationContent4 = new NavDestinationContent(4);
                navDestinationContent4.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "faq", null, ComposableLambdaKt.composableLambdaInstance(-1607218167, true, navDestinationContent4), 254);
                NavDestinationContent navDestinationContent5 = new NavDestinationContent(13);
                navDestinationContent5.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "monitor", null, ComposableLambdaKt.composableLambdaInstance(79350861, true, navDestinationContent5), 254);
                NavDestinationContent navDestinationContent6 = new NavDestinationContent(16);
                navDestinationContent6.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "recent_apps", null, ComposableLambdaKt.composableLambdaInstance(1156734792, true, navDestinationContent6), 254);
                NavDestinationContent navDestinationContent7 = new NavDestinationContent(18);
                navDestinationContent7.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "theme_share", null, ComposableLambdaKt.composableLambdaInstance(438750134, true, navDestinationContent7), 254);
                NavScreenContent navScreenContent4 = new NavScreenContent(0);
                navScreenContent4.viewModel = (WallpaperViewModel) this.expandProgress;
                navScreenContent4.navigator = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "settings", null, ComposableLambdaKt.composableLambdaInstance(2010522749, true, navScreenContent4), 254);
                NavDestinationContent navDestinationContent8 = new NavDestinationContent(5);
                navDestinationContent8.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "volume_controls", null, ComposableLambdaKt.composableLambdaInstance(456879307, true, navDestinationContent8), 254);
                // Declares pageIndex, configured by the SwitchSelector(14) builder, so that the
                // {pageIndex} placeholder in the route below has a declared argument.
                List list = CommonUtils.singletonListOf(NamedNavArgumentKt.navArgument("pageIndex", new SwitchSelector(14)));
                // Unlike the other routes outside the launcher, the widget picker content also
                // receives the WidgetViewModel.
                ComposeSlotLambda composeSlotLambda = new ComposeSlotLambda(5);
                composeSlotLambda.firstCapture = (NavHostController) this.scope;
                composeSlotLambda.secondCapture = (WidgetViewModel) this.reducedMotion;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "widget_picker/{pageIndex}", list, ComposableLambdaKt.composableLambdaInstance(474325409, true, composeSlotLambda), 252);
                NavDestinationContent navDestinationContent9 = new NavDestinationContent(10);
                navDestinationContent9.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "esde_settings", null, ComposableLambdaKt.composableLambdaInstance(1132364493, true, navDestinationContent9), 254);
                NavScreenContent navScreenContent5 = new NavScreenContent(4);
                navScreenContent5.viewModel = (WallpaperViewModel) this.expandProgress;
                navScreenContent5.navigator = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "marquee_press_shortcut", null, ComposableLambdaKt.composableLambdaInstance(-188311551, true, navScreenContent5), 254);
                NavScreenContent navScreenContent6 = new NavScreenContent(5);
                navScreenContent6.viewModel = (WallpaperViewModel) this.expandProgress;
                navScreenContent6.navigator = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "esde_system_apps", null, ComposableLambdaKt.composableLambdaInstance(1506587626, true, navScreenContent6), 254);
                NavDestinationContent navDestinationContent10 = new NavDestinationContent(9);
                navDestinationContent10.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "konfetti_editor", null, ComposableLambdaKt.composableLambdaInstance(-1046879512, true, navDestinationContent10), 254);
                NavDestinationContent navDestinationContent11 = new NavDestinationContent(15);
                navDestinationContent11.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "landatro", null, ComposableLambdaKt.composableLambdaInstance(929343189, true, navDestinationContent11), 254);
                // Four arguments: folderUri and createPack fill path segments, while
                // existingPackPath and existingPackName fill the query part of the pattern. Each
                // one is configured by its own SwitchSelector builder.
                List list2 = CommonUtils.listOfArray(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("folderUri", new SwitchSelector(15)), NamedNavArgumentKt.navArgument("createPack", new SwitchSelector(16)), NamedNavArgumentKt.navArgument("existingPackPath", new SwitchSelector(17)), NamedNavArgumentKt.navArgument("existingPackName", new SwitchSelector(18))});
                NavDestinationContent navDestinationContent12 = new NavDestinationContent(11);
                navDestinationContent12.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                // The four names in list2 must match the four placeholders in this pattern
                // exactly.
                ComposeUiHelpers.addRoute(addRoute, "add_jingle/{folderUri}/{createPack}?existingPackPath={existingPackPath}&existingPackName={existingPackName}", list2, ComposableLambdaKt.composableLambdaInstance(1612788389, true, navDestinationContent12), 252);
                NavDestinationContent navDestinationContent13 = new NavDestinationContent(12);
                navDestinationContent13.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "rom_search", null, ComposableLambdaKt.composableLambdaInstance(-1528163957, true, navDestinationContent13), 254);
                NavDestinationContent navDestinationContent14 = new NavDestinationContent(8);
                navDestinationContent14.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "trackpad", null, ComposableLambdaKt.composableLambdaInstance(1991187267, true, navDestinationContent14), 254);
                NavDestinationContent navDestinationContent15 = new NavDestinationContent(14);
                navDestinationContent15.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "rss_settings", null, ComposableLambdaKt.composableLambdaInstance(1750882440, true, navDestinationContent15), 254);
                NavDestinationContent navDestinationContent16 = new NavDestinationContent(7);
                navDestinationContent16.navController = (NavHostController) this.scope;
                VarHandle.storeStoreFence();
                ComposeUiHelpers.addRoute(addRoute, "tab_transition_animations", null, ComposableLambdaKt.composableLambdaInstance(348644258, true, navDestinationContent16), 254);
                return unit;
        }
    }

    /**
     * Builds the graph builder (variant 1) with every field null or false. The caller must assign
     * the fields, with the types invoke casts to, before the graph is built.
     */
    public AppNavGraph() {
        this.variant = 1;
    }
}
