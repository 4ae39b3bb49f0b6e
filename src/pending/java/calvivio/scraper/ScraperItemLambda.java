/*
 * Restart callback for composables that take a GameRepository and changed flags. Kinds 0 and 1
 * both call scraperSetupHost, kind 2 calls ArtSection, and any other kind calls SystemArtSection.
 * The caller sets item and flags before the callback is used.
 */
package calvivio.scraper;

import app.library.GameRepository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings2.ArtSettingsScreens;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScraperItemLambda implements Function2 {
    /**
     * Passed to the target as given, with no null check here.
     */
    public GameRepository item;
    public int flags;
    public final int kind;

    public ScraperItemLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call reads item and flags at invocation time and casts obj to Composer. It unboxes
        // obj2, which throws if it is not an Integer, then calls the target with flags | 1 passed
        // through updateChangedFlags.
        switch (this.kind) {
            case 0: {
                GameRepository item = this.item;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ScraperSetupHostKt.scraperSetupHost(item, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 1 makes exactly the same call as kind 0.
            case 1: {
                GameRepository item = this.item;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ScraperSetupHostKt.scraperSetupHost(item, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                GameRepository item = this.item;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ArtSettingsScreens.ArtSection(item, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                GameRepository item = this.item;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ArtSettingsScreens.SystemArtSection(item, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
