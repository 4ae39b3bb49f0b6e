/*
 * Renders a library feed in one of three layouts picked by mode: 0 passes the items to
 * LibraryFocusGrid, 1 to LibraryShelf.libraryShelf, and any other value to LibraryThemeList. The
 * first argument must be the matching geometry type (grid, shelf or list), or its cast throws
 * ClassCastException. Each branch reads the same fields, passes the refresh count from listState
 * and uses NameSortKeyFunction.INSTANCE as its sort key. Modes 0 and 1 can skip when geometry is
 * unchanged, while the last branch always runs. Objects built for the callees are kept in the
 * composer's remembered values until their inputs change.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.List;
import app.lambdas.ComposableSingletonLambda;
import app.ui.ComposeSlotLambda;
import calvivio.ui.util.JarnComposeUtilKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class LibraryListLambda implements Function3 {

    /**
     * Chosen once in the constructor; invoke switches on it on every call.
     */
    public final int mode;
    public LibraryFeed contentHolder;
    public Function1 itemContent;
    public String title;
    public Function1 footer;
    /**
     * Only refreshCount and, in the list layout, the shelf's items are read. The count's current
     * int goes to the callee on every run.
     */
    public ShelfViewState listState;
    public boolean enabled;

    public LibraryListLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke (Object arg1, Object arg2, Object arg3) {
        switch (mode) {
            case 0: {
                // Get values to pass through.
                LibraryFeed feed = this.contentHolder;
                Function1 itemContent = this.itemContent;
                String title = this.title;
                Function1 footer = this.footer;
                ShelfViewState listState = this.listState;
                boolean enabled = this.enabled;
                // The same sort key object goes to all three layouts.
                NameSortKeyFunction sortKey = NameSortKeyFunction.INSTANCE;
                LibraryGridGeometry geometry = (LibraryGridGeometry) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer)arg3;
                // Fails with NullPointerException right away if geometry is null.
                geometry.getClass();
                int dirty = changed;
                // Bits 2 and 4 (mask 6) describe geometry. When the caller left them empty, the
                // composer compares geometry itself and sets 4 if it changed or 2 if it did not.
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(geometry) ? 4 : 2;
                }

                // The branch skips when dirty & 19 equals 18. For example, unchanged geometry (2)
                // plus bit 16 gives 18 and skips. Changed geometry (4) gives at most 4|16|1 = 21,
                // and 21 & 19 = 17, so it runs.
                if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                623114910,
                                dirty,
                                -1,
                                "com.example.calvivio.library.LibraryCollectionItems.<anonymous>.<anonymous> (LibraryCollectionItems.kt:202)"
                        );
                    }

                    List items = feed.getItems();
                    KeyProperty keyProperty = KeyProperty.INSTANCE;
                    int refreshCount = listState.refreshCount.getIntValue();
                    TitlePropertyReference titleProperty = TitlePropertyReference.TITLE_REF;
                    // Negated: the grid receives true when the focus border should not be shown.
                    boolean hideFocusBorder = !JarnComposeUtilKt.shouldShowGameFocusBorder(composer);
                    // The slot carries footer and geometry into the composable lambda built below.
                    ComposeSlotLambda slot = new ComposeSlotLambda(7);
                    slot.callback = footer;
                    slot.receiver = geometry;
                    // Publishes the two field writes before the slot is handed on, so any reader
                    // that sees the slot also sees both fields.
                    VarHandle.storeStoreFence();
                    // rememberComposableLambda keeps one lambda under this key across
                    // recompositions and points it at the fresh slot. The first flag word shifts
                    // geometry's bits (mask 14) left by 12 into 57344, the group for the fifth
                    // argument, which is where geometry sits.
                    LibraryFocusGridKt.LibraryFocusGrid(
                            items,
                            keyProperty,
                            title,
                            itemContent,
                            geometry,
                            null,
                            refreshCount,
                            0,
                            null,
                            null,
                            null,
                            titleProperty,
                            enabled,
                            sortKey,
                            null,
                            hideFocusBorder,
                            ComposableLambdaKt.rememberComposableLambda(1697144872, true, slot, composer, 54),
                            composer,
                            dirty << 12 & 57344,
                            1572864,
                            18336
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing relevant changed, so the composer keeps the previous grid.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // Get values to pass through.
                LibraryFeed feed = this.contentHolder;
                Function1 itemContent = this.itemContent;
                String title = this.title;
                Function1 footer = this.footer;
                ShelfViewState listState = this.listState;
                boolean enabled = this.enabled;
                NameSortKeyFunction sortKey = NameSortKeyFunction.INSTANCE;
                LibraryShelfGeometry geometry = (LibraryShelfGeometry) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                geometry.getClass();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(geometry) ? 4 : 2;
                }

                // Same skip test as mode 0, written as a conditional.
                if (composer.shouldExecute((dirty & 19) == 18 ? false : true, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                824594875,
                                dirty,
                                -1,
                                "com.example.calvivio.library.LibraryCollectionItems.<anonymous>.<anonymous> (LibraryCollectionItems.kt:224)"
                        );
                    }

                    List items = feed.getItems();
                    ScreenView screen = ScreenView.Games;
                    boolean itemContentChanged = composer.changed(itemContent);
                    Object config = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The config is built on first composition, when the slot still holds the
                    // Empty marker, and rebuilt only when itemContent changes. Title, footer and
                    // enabled do not rebuild it, because they go to libraryShelf as separate
                    // arguments.
                    if (itemContentChanged || config == empty) {
                        config = new LibraryListConfig(
                                KeyPropertyReference.keyProperty,
                                SystemTitleAccessor.INSTANCE,
                                itemContent,
                                null,
                                null,
                                new ComposableSingletonLambda(20),
                                false,
                                PreviewLambdas.primaryLambda,
                                PreviewLambdas.secondaryLambda,
                                88
                        );
                        composer.updateRememberedValue(config);
                    }

                    // dirty << 3 & 112 moves geometry's bits into the second group of the second
                    // flag word, because geometry is the twelfth argument. Items through enabled
                    // fill the first word.
                    LibraryShelf.libraryShelf(
                            items,
                            screen,
                            (LibraryListConfig) config,
                            title,
                            footer,
                            null,
                            listState.refreshCount.getIntValue(),
                            null,
                            null,
                            enabled,
                            sortKey,
                            geometry,
                            composer,
                            48,
                            dirty << 3 & 112,
                            416
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                // Get values to pass through.
                LibraryFeed feed = this.contentHolder;
                ShelfViewState listState = this.listState;
                Function1 itemContent = this.itemContent;
                String title = this.title;
                Function1 footer = this.footer;
                boolean enabled = this.enabled;
                NameSortKeyFunction sortKey = NameSortKeyFunction.INSTANCE;
                LibraryListGeometry geometry = (LibraryListGeometry) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                // This branch has no skip test: it starts its trace with the caller's flags and
                // always renders.
                geometry.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            -292982712,
                            changed,
                            -1,
                            "com.example.calvivio.library.LibraryCollectionItems.<anonymous>.<anonymous> (LibraryCollectionItems.kt:237)"
                    );
                }

                List items = feed.getItems();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            -946914284,
                            0,
                            -1,
                            "com.example.calvivio.library.rememberCollectionListContent (LibraryCollectionItems.kt:152)"
                    );
                }

                // The shelf's systems decide, together with itemContent, when the selector is
                // rebuilt.
                Iterable systems = listState.getShelf().items.values;
                boolean systemsChanged = composer.changed(systems);
                boolean itemContentChanged = composer.changed(itemContent);
                Object selector = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The non-short-circuit | makes both changed() calls run on every pass, and each
                // one records its value in the composition. The selector is rebuilt when either
                // input changed, or on first composition.
                if (systemsChanged | itemContentChanged || selector == empty) {
                    // Index the systems by their id.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(systems, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }

                    LinkedHashMap systemsById = new LinkedHashMap<>(capacity);
                    for (Object system : systems) {
                        // A repeated id keeps the position of its first entry but ends up holding
                        // the last system with that id.
                        systemsById.put(((LibrarySystem) system).getId(), system);
                    }

                    SelectorLookup lookup = new SelectorLookup(0);
                    lookup.map = systemsById;
                    // Publishes lookup.map before lookup is shared through the selector.
                    VarHandle.storeStoreFence();
                    SelectorConfig newSelector = new SelectorConfig(
                            KeyPropertyAccessor.instance,
                            TitleReference.titleProperty,
                            lookup,
                            itemContent);
                    // Stored for later passes and also used right away in this one.
                    composer.updateRememberedValue(newSelector);
                    selector = newSelector;
                }

                SelectorConfig selectorConfig = (SelectorConfig) selector;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                // The list receives this value as it is, without negation, so true here means the
                // border is shown.
                boolean showFocusBorder = JarnComposeUtilKt.shouldShowGameFocusBorder(composer);
                // changed << 6 & 896 places geometry's bits in the third group, because geometry
                // is the third argument.
                LibraryThemeListKt.LibraryThemeList(
                        items,
                        selectorConfig,
                        geometry,
                        title,
                        footer,
                        null,
                        listState.refreshCount.getIntValue(),
                        null,
                        null,
                        null,
                        enabled,
                        sortKey,
                        showFocusBorder,
                        composer,
                        changed << 6 & 896,
                        0,
                        928
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
