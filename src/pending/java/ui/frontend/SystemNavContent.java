/*
 * Composes the games destination for one system from the back-stack entry and app state. The
 * system name comes from the entry's "system" argument, and the games list, enabled flag and prefs
 * come from states. Two remembered NavigateAction callbacks share the host's controller.
 * Everything goes to GamesRoute together with the launcher, theme and menu collaborators held in
 * the fields.
 */
package ui.frontend;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.launcher.ButtonState;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.launcher4.AppRepository;
import app.launcher4.ManagerContainer;
import app.nodes.ComposeHelpers;
import app.prefs.PrefsState;
import app.pritenex.MainViewModel;
import app.theme.ThemeResolver;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.animation.AnimatedContentScope;

public final class SystemNavContent implements Function4 {
    public SettingsLoader navState;
    public MainViewModel screen;
    public ButtonState navController;
    public MessageSender navActions;
    public ManagerContainer menuState;
    public ThemeResolver host;
    public AppRepository launcher;
    public Function1 onSelect;
    public NavHostController backStack;
    public State itemsState;
    public State enabledState;
    public State uiState;

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = ComposeHelpers.checkRouteArgs((Integer) changedArg, animatedScope, navBackStackEntry);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1159481194, changed, -1, "com.example.home.esde.ui.frontend.FrontendNavHost.<anonymous>.<anonymous>.<anonymous> (FrontendNavHost.kt:218)");
        }
        BaseBundle arguments = navBackStackEntry.getArguments();
        // Falls back to an empty name when the entry has no arguments, and also when the key is
        // absent or holds null.
        String string = arguments != null ? arguments.getString("system") : null;
        if (string == null) {
            string = "";
        }
        // Reading these states here makes the destination recompose when the games, the enabled
        // flag or the prefs change.
        List games = (List) this.itemsState.getValue();
        boolean enabled = (Boolean) this.enabledState.getValue();
        PrefsState prefs = (PrefsState) this.uiState.getValue();
        NavHostController dialogController = this.backStack;
        // Each callback is rebuilt only when a different controller instance arrives. The two
        // remember slots are matched by order, so neither block may be skipped or swapped.
        boolean controllerChanged = composer.changedInstance(dialogController);
        Object firstAction = composer.rememberedValue();
        if (controllerChanged || firstAction == Composer.Companion.getEmpty()) {
            NavigateAction action = new NavigateAction(0);
            firstAction = action;
            action.navController = dialogController;
            composer.updateRememberedValue(firstAction);
        }
        Function0 function0 = (Function0) firstAction;
        boolean controllerChanged2 = composer.changedInstance(dialogController);
        Object secondAction = composer.rememberedValue();
        if (controllerChanged2 || secondAction == Composer.Companion.getEmpty()) {
            NavigateAction action = new NavigateAction(1);
            secondAction = action;
            action.navController = dialogController;
            composer.updateRememberedValue(secondAction);
        }
        Function0 function02 = (Function0) secondAction;
        // Both zero masks leave GamesRoute to compare every argument itself.
        FrontendNavHostKt.GamesRoute(string, games, enabled, prefs, this.navState, this.screen, this.navController, this.navActions, this.menuState, this.host, this.launcher, this.onSelect, function0, function02, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
