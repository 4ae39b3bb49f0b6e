/*
 * Two nested composable lambdas for a library systems grid. Kind 0 receives a LibraryEntry and a
 * modifier, reads the shelf repository through the GameEventBus held in host, builds a kind 1
 * instance that captures the entry, and passes it as content to LibrarySystemsGridTile. Kind 1
 * receives each LibrarySystem and renders it either as a system tile with a title and game count
 * or as a system card, each with a remembered click handler built from onSelect and the parent
 * entry. Both kinds check change flags and skip their body when the inputs are known to be
 * unchanged.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.ui.settings2.ComposeLambda;
import app.compose.lambda.LibraryTilesKt;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class SystemGridLambda implements Function4 {
    public boolean titled;
    public Function1 onSelect;
    /**
     * Holds a GameEventBus for kind 0 and the parent LibraryEntry for kind 1; invoke casts it to
     * match and throws on any other type.
     */
    public Object host;
    public boolean selected;
    public float weight;
    public LibraryGridGeometry model;
    public final int kind;

    public SystemGridLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                boolean mediaStyle = titled;
                GameEventBus eventBus = (GameEventBus)host;
                Function1 onSelect = this.onSelect;
                boolean selected = this.selected;
                float weight = this.weight;
                LibraryGridGeometry model = this.model;
                LibraryEntry entry = (LibraryEntry)o1;
                Modifier modifier = (Modifier)o2;
                Composer composer = (Composer)o3;
                int flags = ((Number)o4).intValue();
                ((LibraryEntry) entry).getClass();
                ((Modifier) modifier).getClass();
                // The getClass calls above throw on a null entry or modifier. When the caller gave
                // no change state for a parameter, the composer decides: the entry gets 4 or 2 and
                // the modifier 32 or 16, meaning changed or unchanged.
                int changedMask = flags;
                if ((changedMask & 6) == 0) {
                    changedMask |= (((Composer)composer).changed(entry)) ? 4 : 2;
                }
                if ((changedMask & 0x30) == 0) {
                    changedMask |= (((Composer)composer).changed(modifier)) ? 32 : 16;
                }
                // Runs the body unless the masked flags report no change; bit 0 goes in separately
                // as the force flag, and the else branch skips the whole group.
                if (((Composer)composer).shouldExecute((changedMask & 0x93) != 0x92, changedMask & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2047585595, changedMask, -1, "com.example.calvivio.library.LibrarySystemGrid.<anonymous> (LibraryStage.kt:222)");
                    }
                    // The shelf repository is looked up through host on each execution and handed
                    // to the tile.
                    LibraryRepository shelf = eventBus.getRepository().getShelf();
                    // The new lambda swaps two flags: its titled field takes this selected value
                    // and its selected field takes this titled value, so kind 1 reads them in
                    // opposite roles. The entry becomes its host.
                    SystemGridLambda grid = new SystemGridLambda(1);
                    grid.titled = selected;
                    grid.onSelect = onSelect;
                    grid.host = entry;
                    grid.selected = mediaStyle;
                    grid.weight = weight;
                    grid.model = model;
                    // Orders the field writes before the lambda is handed to
                    // rememberComposableLambda.
                    VarHandle.storeStoreFence();
                    // Forwards the entry bits (0xE) and modifier bits (0x70) at the same
                    // positions, since entry and modifier are the tile's first two parameters,
                    // plus constant bits.
                    LibrarySystemsCollectionsKt.LibrarySystemsGridTile((LibraryEntry)entry, modifier, model, mediaStyle, shelf, onSelect, ComposableLambdaKt.rememberComposableLambda(226670103, true, grid, (Composer)composer, 54), (Composer)composer, (changedMask & 0xE) | 0x180000 | (changedMask & 0x70));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    ((Composer)composer).skipToGroupEnd();
                }
                return unit;
            default:
                boolean mediaStyle2 = titled;
                Function1 onSelect2 = this.onSelect;
                LibraryEntry parent = (LibraryEntry)host;
                boolean selected2 = this.selected;
                float weight2 = this.weight;
                LibraryGridGeometry model2 = this.model;
                LibrarySystem choice = (LibrarySystem)o1;
                Modifier modifier2 = (Modifier)o2;
                Composer composer2 = (Composer)o3;
                int flags2 = ((Number)o4).intValue();
                ((LibrarySystem) choice).getClass();
                ((Modifier) modifier2).getClass();
                // Same change-flag derivation as in kind 0, here for the system and its modifier.
                int mask = flags2;
                if ((mask & 6) == 0) {
                    mask |= (((Composer)composer2).changed(choice)) ? 4 : 2;
                }
                if ((mask & 0x30) == 0) {
                    mask |= (((Composer)composer2).changed(modifier2)) ? 32 : 16;
                }
                if (((Composer)composer2).shouldExecute((mask & 0x93) != 0x92, mask & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(226670103, mask, -1, "com.example.calvivio.library.LibrarySystemGrid.<anonymous>.<anonymous> (LibraryStage.kt:223)");
                    }
                    // Separate replace groups for the tile and card paths keep their remembered
                    // values apart when the flag flips.
                    if (mediaStyle2) {
                        ((Composer)composer2).startReplaceGroup(1040518169);
                        String label = choice.getTitle();
                        String countLabel = LibraryStageKt.gameCountText((Composer)composer2, choice.getGameCount());
                        // The click handler is rebuilt only when onSelect or the parent entry
                        // differs from the last composition, or on the first composition.
                        boolean changed = ((Composer)composer2).changed(onSelect2);
                        changed = changed | ((Composer)composer2).changed(parent);
                        Object cached = ((Composer)composer2).rememberedValue();
                        if (changed || cached == Composer.Companion.getEmpty()) {
                            ActionRunner runner = new ActionRunner(0);
                            runner.action = onSelect2;
                            runner.target = parent;
                            cached = runner;
                            VarHandle.storeStoreFence();
                            ((Composer)composer2).updateRememberedValue(cached);
                        }
                        Function0 handler = (Function0)cached;
                        ComposeLambda lambda = new ComposeLambda(20);
                        lambda.captured = choice;
                        lambda.extra = model2;
                        VarHandle.storeStoreFence();
                        // Shifting the mask left by 6 and keeping 0x1C00 moves the modifier bits
                        // from parameter slot 1 to slot 3, where the modifier sits in systemTile's
                        // argument list.
                        LibraryTilesKt.systemTile(label, countLabel, handler, modifier2, selected2, weight2, ComposableLambdaKt.rememberComposableLambda(-1603193374, true, lambda, (Composer)composer2, 54), (Composer)composer2, (mask << 6 & 0x1C00) | 0x180000, 0);
                        ((Composer)composer2).endReplaceGroup();
                    } else {
                        ((Composer)composer2).startReplaceGroup(1040953037);
                        boolean changed2 = ((Composer)composer2).changed(onSelect2);
                        changed2 = changed2 | ((Composer)composer2).changed(parent);
                        Object cached2 = ((Composer)composer2).rememberedValue();
                        if (changed2 || cached2 == Composer.Companion.getEmpty()) {
                            // Cards remember an ActionRunner of kind 1 and tiles one of kind 0;
                            // both capture onSelect and the parent entry.
                            ActionRunner runnerB = new ActionRunner(1);
                            runnerB.action = onSelect2;
                            runnerB.target = parent;
                            cached2 = runnerB;
                            VarHandle.storeStoreFence();
                            ((Composer)composer2).updateRememberedValue(cached2);
                        }
                        // The system bits stay at slot 0, and shifting by 3 and keeping 0x380
                        // moves the modifier bits to slot 2, the modifier's position in
                        // librarySystemCard.
                        LibrarySystemCards.librarySystemCard(choice, (Function0)cached2, modifier2, weight2, model2.getArtFit(), model2.getArtKind(), selected2, (Composer)composer2, (mask & 0xE) | mask << 3 & 0x380, 0);
                        ((Composer)composer2).endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    ((Composer)composer2).skipToGroupEnd();
                }
                return unit;
        }
    }
}
