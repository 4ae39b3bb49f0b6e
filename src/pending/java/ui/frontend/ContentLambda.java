/*
 * Runs FrontendNavHostKt.GamesRoute again with the route, items, wallpaper flag, preferences, view
 * model and launcher collaborators held in its fields, as a function of a Composer and change
 * flags. Both flag words are passed on, and the first has its lowest bit set.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.launcher.ButtonState;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.launcher4.AppRepository;
import app.launcher4.ManagerContainer;
import app.prefs.PrefsState;
import app.pritenex.MainViewModel;
import app.theme.ThemeResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public int $$changed;
    public int $$changed1;
    public PrefsState $config;
    public boolean $hasWallpaper;
    public List $items;
    public String $route;
    public Function1 $routeGames;
    public ButtonState $buttonState;
    public MessageSender $actions;
    public ManagerContainer $menuState;
    public ThemeResolver $host;
    public AppRepository $launcher;
    public Function0 $onPrimaryAction;
    public Function0 $onSecondaryAction;
    public SettingsLoader $view;
    public MainViewModel $vm;

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((Composer) p1, ((Number) p2).intValue());
    }

    public final Unit invoke(Composer $composer, int $changed) {
        // The arguments follow GamesRoute's parameter order, not the order the fields are declared
        // in, so any new parameter must go into its matching position; only the first flag word is
        // forced with | 1.
        FrontendNavHostKt.GamesRoute(this.$route, this.$items, this.$hasWallpaper, this.$config, this.$view, this.$vm, this.$buttonState, this.$actions, this.$menuState, this.$host, this.$launcher, this.$routeGames, this.$onPrimaryAction, this.$onSecondaryAction, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
