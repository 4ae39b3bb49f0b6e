/*
 * Two-argument lambda whose meaning depends on kind and on the type of the captured target. Kind 0
 * writes a string pair into a snapshot map, kind 1 draws a now-panel card with its selected flag,
 * and kind 2 draws an unselected library card. Any other kind shows an empty-state message chosen
 * from the feed's hidden count.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.Map;

import brian.home.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LibraryPanelLambda implements Function2 {
    public Object target;
    public final int kind;

    public LibraryPanelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                Map map = (SnapshotStateMap) target;
                String key = (String) obj;
                String value = (String) obj2;
                // Both null checks run before the put, so a null key or value throws and leaves
                // the map unchanged; an existing key has its value replaced.
                key.getClass();
                value.getClass();
                map.put(key, value);
                return unit;
            }
            case 1: {
                NowPanelItem nowPanelItem = (NowPanelItem) target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Work is skipped only when the masked flags equal 2, meaning unchanged and not
                // forced: intValue 2 skips, while 0, 1 or 3 run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-283481461, intValue, -1, "com.example.calvivio.library.LibraryNowPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryNowPanel.kt:52)");
                    }
                    // The target must be a NowPanelCardItem here; any other NowPanelItem throws
                    // ClassCastException on this cast.
                    NowPanelCardItem cardItem = (NowPanelCardItem) nowPanelItem;
                    LibraryCardKt.LibraryCard(cardItem.item, cardItem.selected, composer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                LibraryCardItem libraryCardItem = (LibraryCardItem) target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-737184134, intValue, -1, "com.example.calvivio.library.StacksShelfMapCompanion.<anonymous>.<anonymous>.<anonymous> (LibraryStacksCompanion.kt:71)");
                    }
                    // Unlike kind 1, these cards always get false for the selection flag.
                    LibraryCardKt.LibraryCard(libraryCardItem, false, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LibraryFeed libraryFeed = (LibraryFeed) target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-838130318, intValue, -1, "com.example.calvivio.library.LibrarySystemGames.<anonymous> (LibraryStage.kt:498)");
                    }
                    // A positive hidden count, for example 3 hidden games, shows the hidden-games
                    // title and message; zero or less shows the no-games pair instead.
                    EmptyStateKt.EmptyState(libraryFeed.getHiddenCount() > 0
                            ? new EmptyMessage(R.string.calvivio_library_hidden_games_title,
                            R.string.calvivio_library_hidden_games_message)
                            : new EmptyMessage(R.string.calvivio_library_no_games_title,
                            R.string.calvivio_library_no_games_message), null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the earlier empty state in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
