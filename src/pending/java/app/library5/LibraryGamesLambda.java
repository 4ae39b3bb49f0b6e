/*
 * Slot content for the library's games view, with one body per layout: kind 0 lays games out in a
 * focus grid, kind 1 on a shelf, and any other kind in a list. Each body takes its geometry, the
 * composer and a change mask. It reads the items and the refresh count from the captured feed and
 * view model, remembers a landJump adapter bound to the view model, and hands everything to the
 * layout composable. Kinds 0 and 1 skip their work when inputs are unchanged; the list body always
 * runs.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.List;

import adapters.ActionAdapter;
import cards.CardContentLambda;
import app.ui.ComposeSlotLambda;
import util.ComposeUtilKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * kind chooses the layout branch in invoke and is fixed at construction.
 */
public final class LibraryGamesLambda implements Function3 {
    public LibraryFeed library;
    public ShelfViewState viewModel;
    public String footerText;
    public Function1 onLandJump;
    public StackEntry screen;
    public boolean disableReorder;
    public final int kind;

    public LibraryGamesLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                LibraryGridGeometry libraryGridGeometry = (LibraryGridGeometry) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // When bits 1–2 of the mask are clear, the geometry's state is unknown, so the
                // composer is asked: 4 marks it changed and 2 marks it unchanged.
                int i = (intValue & 6) == 0 ? intValue | (composer.changed(libraryGridGeometry) ? 4 : 2) : intValue;
                // The body is skipped only when the masked value equals 18. For example, i = 18
                // skips, while i = 20 gives 16 and i = 19 gives 19, and both of those run. Bit 0,
                // passed as the second argument, forces execution.
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing calls run only while a trace is active, and each is paired with
                        // traceEventEnd below.
                        ComposerKt.traceEventStart(-450927983, i, -1, "com.example.calvivio.library.LibraryGames.<anonymous>.<anonymous> (LibraryStage.kt:406)");
                    }
                    // Items are read on every run, so a changed feed shows up at the next
                    // recomposition.
                    List items = this.library.getItems();
                    BookIdProperty bookIdProperty = BookIdProperty.INSTANCE;
                    int refreshCount = this.viewModel.refreshCount.getIntValue();
                    ShelfViewState shelfViewState = this.viewModel;
                    boolean changedInstance = composer.changedInstance(shelfViewState);
                    Object landJump = composer.rememberedValue();
                    // The adapter is rebuilt only when the view-model instance changes or nothing
                    // has been remembered yet, so recompositions reuse the same Function1.
                    if (changedInstance || landJump == Composer.Companion.getEmpty()) {
                        landJump = new ActionAdapter(1, shelfViewState, ShelfViewState.class, "landJump", "landJump$calvivio(Ljava/lang/String;)V", 0, 9);
                        composer.updateRememberedValue(landJump);
                    }
                    LibraryTitleProperty libraryTitleProperty = LibraryTitleProperty.INSTANCE;
                    // The grid receives the negation of shouldShowGameFocusBorder, whereas the
                    // list body below passes the flag unchanged.
                    boolean hideFocusBorder = !ComposeUtilKt.shouldShowGameFocusBorder(composer);
                    ComposeSlotLambda composeSlotLambda = new ComposeSlotLambda(9);
                    composeSlotLambda.first = this.viewModel;
                    composeSlotLambda.second = libraryGridGeometry;
                    // The fence orders the writes to first and second before the lambda object is
                    // handed to rememberComposableLambda.
                    VarHandle.storeStoreFence();
                    // (i << 12) & 57344 moves the geometry's three change bits from positions 1–3
                    // to 13–15, the slot of the fifth argument; for example, i = 4 becomes 16384.
                    LibraryFocusGridKt.LibraryFocusGrid(items, bookIdProperty, this.footerText, this.onLandJump, libraryGridGeometry, null, refreshCount, 0, null, this.screen, (Function1) landJump, libraryTitleProperty, this.disableReorder, NameSortKeyFunction.INSTANCE, null, hideFocusBorder, ComposableLambdaKt.rememberComposableLambda(-696194885, true, composeSlotLambda, composer, 54), composer, (i << 12) & 57344, 1572864, 16800);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously emitted grid and its remembered values as they
                    // are.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LibraryShelfGeometry libraryShelfGeometry = (LibraryShelfGeometry) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Same unknown-state check as in the grid body, applied here to the shelf
                // geometry.
                int i = (intValue & 6) == 0 ? intValue | (composer.changed(libraryShelfGeometry) ? 4 : 2) : intValue;
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(159987438, i, -1, "com.example.calvivio.library.LibraryGames.<anonymous>.<anonymous> (LibraryStage.kt:430)");
                    }
                    List items2 = this.library.getItems();
                    ScreenView screenView = ScreenView.Games;
                    IdPropertyReference2 idPropertyReference2 = IdPropertyReference2.INSTANCE;
                    TitleProperty2 titleProperty2 = TitleProperty2.INSTANCE;
                    // A fresh play adapter and list config are built on each run; only landJump is
                    // remembered.
                    ActionAdapter playAction = new ActionAdapter(1, this.viewModel, ShelfViewState.class, "play", "play(Lcom/example/calvivio/library/JarnLibraryGame;)V", 0, 14);
                    CardContentLambda cardContentLambda = new CardContentLambda(24);
                    ComposableLambda composableLambda = ComposableSingletonLambda.cardHeaderLambda;
                    ComposableLambda composableLambda2 = ComposableSingletonLambda.cardFooterLambda;
                    LibraryListConfig libraryListConfig = new LibraryListConfig(idPropertyReference2, titleProperty2, playAction, null, null, cardContentLambda, false, composableLambda, composableLambda2, 88);
                    int refreshCount = this.viewModel.refreshCount.getIntValue();
                    ShelfViewState shelfViewState2 = this.viewModel;
                    boolean changedInstance2 = composer.changedInstance(shelfViewState2);
                    Object landJump2 = composer.rememberedValue();
                    if (changedInstance2 || landJump2 == Composer.Companion.getEmpty()) {
                        landJump2 = new ActionAdapter(1, shelfViewState2, ShelfViewState.class, "landJump", "landJump$calvivio(Ljava/lang/String;)V", 0, 10);
                        composer.updateRememberedValue(landJump2);
                    }
                    // (i << 3) & 112 shifts the geometry's bits 1–3 to bits 4–6, which matches its
                    // place as the second argument covered by the second change mask; for example,
                    // i = 2 becomes 16.
                    LibraryShelfKt.libraryShelf(items2, screenView, libraryListConfig, this.footerText, this.onLandJump, null, refreshCount, this.screen, (Function1) landJump2, this.disableReorder, NameSortKeyFunction.INSTANCE, libraryShelfGeometry, composer, 48, (i << 3) & 112, 32);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LibraryListGeometry libraryListGeometry = (LibraryListGeometry) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Unlike the other kinds, this body has no skip check, so it runs on every
                // invocation.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-195834181, intValue, -1, "com.example.calvivio.library.LibraryGames.<anonymous>.<anonymous> (LibraryStage.kt:445)");
                }
                List list2 = this.library.getItems();
                ShelfViewState shelfViewState3 = this.viewModel;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1987414373, 0, -1, "com.example.calvivio.library.rememberGameListContent (LibraryThemeRows.kt:34)");
                }
                Iterable games = shelfViewState3.getUiState().content.games;
                // The entry card is rebuilt when either the view model or its games list changes.
                boolean changed = composer.changed(shelfViewState3) | composer.changed(games);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // The capacity comes from the number of games, or 10 when games is not a
                    // Collection, and is raised to at least 16; five games therefore still get 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(games, 10));
                    LinkedHashMap gamesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object game : games) {
                        // Games that share an id collapse to one entry: the later game replaces
                        // the earlier value but keeps the first insertion position.
                        gamesById.put(((GameEntry) game).id, game);
                    }
                    IdPropertyReference3 idPropertyReference3 = IdPropertyReference3.INSTANCE;
                    EntryTitleAccessor entryTitleAccessor = EntryTitleAccessor.INSTANCE;
                    MapLookup mapLookup = new MapLookup(1);
                    mapLookup.map = gamesById;
                    // The fence makes the filled map visible through mapLookup before the card
                    // that captures it is built.
                    VarHandle.storeStoreFence();
                    ActionAdapter playAction = new ActionAdapter(1, shelfViewState3, ShelfViewState.class, "play", "play(Lcom/example/calvivio/library/JarnLibraryGame;)V", 0, 15);
                    EntryCard newEntryCard = new EntryCard(idPropertyReference3, entryTitleAccessor, mapLookup, playAction);
                    composer.updateRememberedValue(newEntryCard);
                    remembered = newEntryCard;
                }
                EntryCard entryCard = (EntryCard) remembered;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                boolean shouldShowGameFocusBorder = ComposeUtilKt.shouldShowGameFocusBorder(composer);
                int refreshCount2 = shelfViewState3.refreshCount.getIntValue();
                boolean changedInstance3 = composer.changedInstance(shelfViewState3);
                Object landJump3 = composer.rememberedValue();
                if (changedInstance3 || landJump3 == Composer.Companion.getEmpty()) {
                    landJump3 = new ActionAdapter(1, shelfViewState3, ShelfViewState.class, "landJump", "landJump$calvivio(Ljava/lang/String;)V", 0, 11);
                    composer.updateRememberedValue(landJump3);
                }
                // (intValue << 6) & 896 moves the geometry's bits 1–3 to bits 7–9, the slot of the
                // third argument; for example, intValue = 4 becomes 256.
                LibraryThemeListKt.LibraryThemeList(list2, entryCard, libraryListGeometry, this.footerText, this.onLandJump, null, refreshCount2, null, this.screen, (Function1) landJump3, this.disableReorder, NameSortKeyFunction.INSTANCE, shouldShowGameFocusBorder, composer, (intValue << 6) & 896, 0, 160);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            }
        }
    }
}
