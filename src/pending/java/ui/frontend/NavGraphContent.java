/*
 * Fills a NavHost builder with eight routes, in this order: systems, games/{system}, settings,
 * settings/filter, settings/add-systems, the screenscraper and steamgriddb scraper settings, and
 * customize/{system}. For each route it sets the fields of a content object from its own captured
 * states and collaborators, fences those writes, then wraps the object in a tracked composable
 * lambda with a fixed key and hands it to ComposeUiHelpers.addRoute. The two routes with a
 * {system} placeholder also get a one-element argument list named "system".
 */
package ui.frontend;

import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.launcher.ButtonState;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.launcher4.AppRepository;
import app.launcher4.ManagerContainer;
import app.options.MultiLambda;
import app.pritenex.MainViewModel;
import app.settings2.NavHostLambda;
import app.shell.util.ComposeUiHelpers;
import app.theme.ThemeResolver;
import app.ui.ComposeLambda3;
import app.util2.CommonUtils;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.navigation.NavHostController;
import navigation.NavArgumentBuilder;
import navigation.NavBuilder;

public final class NavGraphContent implements Function1 {
    public List $actions;
    public NavHostController $backStack;
    public Function1 $callback;
    public State $config;
    public State $items;
    public State $loading;
    public State $pane;
    public State $show;
    public MessageSender $this_run;
    public SettingsLoader $view;
    public MainViewModel $vm;
    public ButtonState $buttonState;
    public ManagerContainer $menuState;
    public ThemeResolver $host;
    public AppRepository $launcher;

    @Override
    public Object invoke(Object p1) {
        return invoke((NavBuilder) p1);
    }

    public final Unit invoke(NavBuilder $this$NavHost) {
        FrontendNavContent element$iv$iv = new FrontendNavContent();
        element$iv$iv.navState = this.$view;
        // Field names on the content objects don't line up with the captured names: navController
        // receives the ButtonState, and titleState receives $config, so keep the assignments
        // exactly as they are when editing.
        element$iv$iv.navController = this.$buttonState;
        element$iv$iv.navActions = this.$this_run;
        element$iv$iv.navEntry = this.$backStack;
        element$iv$iv.titleState = this.$config;
        element$iv$iv.loadingState = this.$loading;
        element$iv$iv.settingsState = this.$pane;
        element$iv$iv.showState = this.$show;
        element$iv$iv.itemsState = this.$items;
        // Keeps every field write above ordered before the object is handed to the lambda that the
        // route keeps.
        VarHandle.storeStoreFence();
        // Routes without arguments pass null and 254, while those with an argument list pass 252.
        ComposeUiHelpers.addRoute($this$NavHost, "systems", null, ComposableLambdaKt.composableLambdaInstance(261705503, true, element$iv$iv), 254);
        // Declares the "system" path argument, set up by MultiLambda(9), to fill the {system}
        // placeholder.
        List arrayList = CommonUtils.singletonListOf(NavArgumentBuilder.argument("system", new MultiLambda(9)));
        SystemNavContent f2 = new SystemNavContent();
        f2.navState = this.$view;
        f2.screen = this.$vm;
        f2.navController = this.$buttonState;
        f2.navActions = this.$this_run;
        f2.menuState = this.$menuState;
        f2.host = this.$host;
        f2.launcher = this.$launcher;
        f2.onSelect = this.$callback;
        f2.backStack = this.$backStack;
        // The states are crossed here too: itemsState receives $config and uiState receives
        // $items.
        f2.itemsState = this.$config;
        f2.enabledState = this.$loading;
        f2.uiState = this.$items;
        VarHandle.storeStoreFence();
        ComposeUiHelpers.addRoute($this$NavHost, "games/{system}", arrayList, ComposableLambdaKt.composableLambdaInstance(-1159481194, true, f2), 252);
        // NavDestinationContent ids 0, 1 and 2 back the settings route and the two scraper routes,
        // and each needs only the back stack.
        NavDestinationContent wrapper = new NavDestinationContent(0);
        wrapper.backStack = this.$backStack;
        VarHandle.storeStoreFence();
        ComposeUiHelpers.addRoute($this$NavHost, "settings", null, ComposableLambdaKt.composableLambdaInstance(304156823, true, wrapper), 254);
        NavHostLambda s = new NavHostLambda(2);
        // $actions is stored into the filter route's lambda and also kept as systems, so the
        // add-systems route below reuses the same list.
        List systems = (List) (s.arg2 = this.$actions);
        s.arg3 = this.$view;
        s.arg1 = this.$backStack;
        s.arg4 = this.$items;
        VarHandle.storeStoreFence();
        ComposeUiHelpers.addRoute($this$NavHost, "settings/filter", null, ComposableLambdaKt.composableLambdaInstance(1767794840, true, s), 254);
        ComposeLambda3 d = new ComposeLambda3(3);
        d.view = this.$view;
        // Gets the same list given to the filter route.
        d.systems = systems;
        d.backStack = this.$backStack;
        VarHandle.storeStoreFence();
        ComposeUiHelpers.addRoute($this$NavHost, "settings/add-systems", null, ComposableLambdaKt.composableLambdaInstance(-1063534439, true, d), 254);
        NavDestinationContent screenScraperContent = new NavDestinationContent(1);
        screenScraperContent.backStack = this.$backStack;
        VarHandle.storeStoreFence();
        ComposeUiHelpers.addRoute($this$NavHost, "settings/scraper/screenscraper", null, ComposableLambdaKt.composableLambdaInstance(400103578, true, screenScraperContent), 254);
        NavDestinationContent steamGridContent = new NavDestinationContent(2);
        steamGridContent.backStack = this.$backStack;
        VarHandle.storeStoreFence();
        ComposeUiHelpers.addRoute($this$NavHost, "settings/scraper/steamgriddb", null, ComposableLambdaKt.composableLambdaInstance(1863741595, true, steamGridContent), 254);
        // A separate "system" argument list, set up by MultiLambda(10), is built for the customize
        // route rather than reusing the games one.
        List arrayList2 = CommonUtils.singletonListOf(NavArgumentBuilder.argument("system", new MultiLambda(10)));
        NavHostLambda s2 = new NavHostLambda(3);
        s2.arg2 = this.$view;
        s2.arg3 = this.$backStack;
        // In this lambda arg1 holds $config and arg4 holds $items, while the back stack sits in
        // arg3, unlike the filter route where it is arg1.
        s2.arg1 = this.$config;
        s2.arg4 = this.$items;
        VarHandle.storeStoreFence();
        ComposeUiHelpers.addRoute($this$NavHost, "customize/{system}", arrayList2, ComposableLambdaKt.composableLambdaInstance(-967587684, true, s2), 252);
        return Unit.INSTANCE;
    }
}
