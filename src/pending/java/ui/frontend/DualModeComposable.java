/*
 * Restart lambda that replays FrontendRomGridScreen with 23 captured arguments and three changed
 * masks. Both variants make the same call with the same arguments, so the value of variant does
 * not change what runs. Each field is passed in declaration order, so adding a parameter means
 * adding a field at the same position and updating both call sites.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.launcher.ButtonState;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.launcher4.AppRepository;
import app.launcher4.ManagerContainer;
import app.prefs.AppSortOrder;
import app.prefs.ColumnConfig;
import app.pritenex.MainViewModel;
import app.theme.ThemeResolver;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualModeComposable implements Function2 {
    public final int variant;
    /**
     * First argument, passed straight through.
     */
    public List items$field;
    public boolean isReturning$field;
    public boolean reducedAnimations$field;
    public AppSortOrder logoSize$field;
    public boolean launchedFromGrid$field;
    /**
     * An int passed in the sixth slot, between launchedFromGrid$field and launchedGamesPath$field.
     */
    public int launchTimestamp$field;
    public Set launchedGamesPath$field;
    public Map collectionGameSuspends$field;
    public Map launchedLetters$field;
    /**
     * Stored untyped and passed through with no cast, so any value type FrontendRomGridScreen
     * accepts may sit here.
     */
    public Object saveGameIndex$field;
    public ColumnConfig listState$field;
    public SettingsLoader getPreferences$field;
    public MainViewModel viewModel$field;
    public ButtonState settingsLauncher$field;
    public MessageSender sequences$field;
    public ManagerContainer romSequences$field;
    public ThemeResolver backgroundViewModel$field;
    public AppRepository getLaunchers$field;
    public Function1 onWatch$field;
    /**
     * The Modifier goes in slot twenty, after onWatch$field, not at the start.
     */
    public Modifier modifier$field;
    public String emptyText$field;
    public int watchLoadMultiplier$field;
    public Function1 onRefreshed$field;
    /**
     * Compose packs changed bits for about ten parameters per int, so 23 parameters need three
     * masks. Only this first one gets the force bit.
     */
    public int $$changed$field;
    public int $$changed1$field;
    public int $$changed2$field;

    public DualModeComposable(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Either branch calls the same function, so a maintainer changing one call must change the
        // other to keep them identical.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Force bit on the first mask makes this restarted call recompose. The other two
                // masks go through updateChangedFlags unchanged.
                FrontendRomGridScreen.FrontendRomGridScreen(this.items$field, this.isReturning$field, this.reducedAnimations$field, this.logoSize$field, this.launchedFromGrid$field, this.launchTimestamp$field, this.launchedGamesPath$field, this.collectionGameSuspends$field, this.launchedLetters$field, this.saveGameIndex$field, this.listState$field, this.getPreferences$field, this.viewModel$field, this.settingsLauncher$field, this.sequences$field, this.romSequences$field, this.backgroundViewModel$field, this.getLaunchers$field, this.onWatch$field, this.modifier$field, this.emptyText$field, this.watchLoadMultiplier$field, this.onRefreshed$field, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$field | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1$field), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2$field));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                FrontendRomGridScreen.FrontendRomGridScreen(this.items$field, this.isReturning$field, this.reducedAnimations$field, this.logoSize$field, this.launchedFromGrid$field, this.launchTimestamp$field, this.launchedGamesPath$field, this.collectionGameSuspends$field, this.launchedLetters$field, this.saveGameIndex$field, this.listState$field, this.getPreferences$field, this.viewModel$field, this.settingsLauncher$field, this.sequences$field, this.romSequences$field, this.backgroundViewModel$field, this.getLaunchers$field, this.onWatch$field, this.modifier$field, this.emptyText$field, this.watchLoadMultiplier$field, this.onRefreshed$field, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$field | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1$field), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2$field));
                return Unit.INSTANCE;
        }
    }
}
