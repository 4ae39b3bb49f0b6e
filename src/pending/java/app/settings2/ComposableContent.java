/*
 * Supplies four Compose content bodies chosen by index, each reading its inputs from the untyped
 * model, items and handler fields plus padding. Cases 0 and 1 resolve a layout and pass it to
 * libraryBrowseSwitch with a remembered list slot and stage slot, for systems and for games. Case
 * 2 draws a theme grid, and the default lays out the library's collections in a LibraryFocusGrid.
 * The Object fields must hold the types each case casts them to, or invoke throws
 * ClassCastException.
 */
package app.settings2;

import app.filecache.ActiveTheme;
import app.library5.ClickActionLambda;
import app.library5.JarnCollection;
import app.library5.LibraryBrowseKt;
import app.library5.LibraryFocusGridKt;
import app.library5.LibraryGridGeometry;
import app.library5.LibraryStageKt;
import app.library5.LibraryState;
import app.library5.PanelEventHandler;
import app.library5.LibraryPrimaryPins;
import app.library5.ShelfViewState;
import app.settings3.SystemView;
import app.settings3.SettingsState;
import app.theme5.Grid;
import app.theme5.SyncStatus;
import app.theme5.ThemeProvider;
import app.ui.ComposeLambda;
import app.ui.ComposeSlotLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposableContent implements Function2 {
    /**
     * Selects the body in invoke: 0 is systems browse, 1 is games browse, 2 is the theme grid, and
     * any other value is the collection grid.
     */
    public final int index;

    /**
     * Holds an ActiveTheme in cases 0 and 1, a ThemeProvider that must also be a Grid in case 2,
     * and a ShelfViewState in the default case.
     */
    public Object model;
    /**
     * Holds a LibraryState in case 0 and the default, an ArrayList in case 1, and
     * LibraryPrimaryPins in case 2.
     */
    public Object items;
    /**
     * Holds a SystemView filter in cases 0 and 1, an object whose b field is used as a Function3
     * in case 2, and a Function1 callback in the default case.
     */
    public Object handler;

    /**
     * Forwarded unchanged to the stage slot or grid in every case.
     */
    public float padding;

    public ComposableContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object arguments, Object javaWasteBasket) {
    Unit unit = Unit.INSTANCE;
    switch (this.index) {
        case 0: {
            ActiveTheme theme = (ActiveTheme) this.model;
            LibraryState state = (LibraryState) this.items;
            SystemView filter = (SystemView) this.handler;
            float padding = this.padding;
            Composer $composer = (Composer) arguments;
            int $force = (Integer) javaWasteBasket;
            // Flags whose low two bits equal 2 report unchanged inputs, so the body may be
            // skipped; flags 3 give true here, and a set bit 0 also asks for execution.
            if ($composer.shouldExecute(($force & 3) != 2, $force & 1)) {
                // Each trace start is closed by traceEventEnd after the body, and both are guarded
                // by the same isTraceInProgress check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(442331826, $force, -1, "com.example.calvivio.settings.JarnSettingsPreviewContent.<anonymous>.<anonymous> (JarnSettingsPreview.kt:111)");
                }
                // The resolved layout goes to libraryBrowseSwitch together with both slots.
                SystemView systemsState = theme.systems.resolveLayout(SyncStatus.Systems);
                // Fields are filled before the lambda is remembered, so the slot sees the current
                // state and filter.
                ComposeLambda listContent = new ComposeLambda(21);
                listContent.items = state;
                listContent.filter = filter;
                // rememberComposableLambda keeps one lambda instance under this key across
                // recompositions and swaps in the new body, so the slot keeps its identity.
                ComposableLambda listLambda = ComposableLambdaKt.rememberComposableLambda(1763487909, true, listContent,
                    $composer, 54);
                ContentLambda stageContent = new ContentLambda(1);
                stageContent.items = state;
                stageContent.padding = padding;
                LibraryBrowseKt.libraryBrowseSwitch(systemsState, listLambda,
                    ComposableLambdaKt.rememberComposableLambda(-1604724634, true, stageContent, $composer, 54),
                    $composer, 432);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            else {
                $composer.skipToGroupEnd();
            }
            return unit;
        }
        // Mirrors case 0 for games: the layout comes from theme.games with SyncStatus.Games, and
        // the list and stage slots use variants 20 and 0 under their own keys.
        case 1: {
            ActiveTheme theme = (ActiveTheme) this.model;
            ArrayList gameItems = (ArrayList) this.items;
            SystemView filter = (SystemView) this.handler;
            float padding = this.padding;
            Composer $composer = (Composer) arguments;
            int $force = (Integer) javaWasteBasket;
            if ($composer.shouldExecute(($force & 3) != 2, $force & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2146351657, $force, -1, "com.example.calvivio.settings.JarnSettingsPreviewContent.<anonymous>.<anonymous> (JarnSettingsPreview.kt:120)");
                }
                SystemView gamesState = theme.games.resolveLayout(SyncStatus.Games);
                ComposeLambda listContent = new ComposeLambda(20);
                listContent.items = gameItems;
                listContent.filter = filter;
                ComposableLambda listLambda = ComposableLambdaKt.rememberComposableLambda(467027804, true, listContent,
                    $composer, 54);
                ContentLambda stageContent = new ContentLambda(0);
                stageContent.items = gameItems;
                stageContent.padding = padding;
                LibraryBrowseKt.libraryBrowseSwitch(gamesState, listLambda,
                    ComposableLambdaKt.rememberComposableLambda(2020115165, true, stageContent, $composer, 54),
                    $composer, 432);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            else {
                $composer.skipToGroupEnd();
            }
            return unit;
        }
        case 2: {
            ThemeProvider provider = (ThemeProvider) this.model;
            LibraryPrimaryPins pins = (LibraryPrimaryPins) this.items;
            float padding = this.padding;
            androidx.lifecycle.w0_2 store = (androidx.lifecycle.w0_2) this.handler;
            Composer $composer = (Composer) arguments;
            int $force = (Integer) javaWasteBasket;
            if ($composer.shouldExecute(($force & 3) != 2, $force & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1437642017, $force, -1, "com.example.calvivio.library.LibraryThemePrimary.<anonymous> (LibraryBrowse.kt:148)");
                }
                // The b field of handler is cast to Function3 at the call, so any other type there
                // throws.
                LibraryBrowseKt.libraryThemeGrid((Grid) provider, pins.getGrid(), padding, (Function3) store.b,
                    $composer, 0);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            else {
                $composer.skipToGroupEnd();
            }
            return unit;
        }
        // Lays out the LibraryState's collections with click, focus and panel handling bound to
        // the ShelfViewState.
        default: {
            LibraryState state = (LibraryState) this.items;
            ShelfViewState viewState = (ShelfViewState) this.model;
            float padding = this.padding;
            Function1 callback = (Function1) this.handler;
            Composer $composer = (Composer) arguments;
            int $force = (Integer) javaWasteBasket;
            if ($composer.shouldExecute(($force & 3) != 2, $force & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1554776229, $force, -1, "com.example.calvivio.library.LibraryCollectionGrid.<anonymous> (LibraryCollections.kt:179)");
                }

                List jarnCollections = state.collections.items;
                // Created once, while the slot still holds the Empty sentinel on first
                // composition, and reused afterwards, since ClickActionLambda(0) captures nothing.
                Object rememberedClick = $composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (rememberedClick == companion.getEmpty()) {
                    rememberedClick = new ClickActionLambda(0);
                    $composer.updateRememberedValue(rememberedClick);
                }
                Function1 clickAction = (Function1) rememberedClick;

                // When no collection has focus the id is null rather than the text null, because
                // String.valueOf is reached only for a non-null collection.
                JarnCollection focusedCollection = state.findFocusedCollection();
                String focusedId = focusedCollection != null
                    ? String.valueOf(focusedCollection.getId()) : null;

                // The panel handler is rebuilt whenever a different ShelfViewState instance
                // arrives, so it never stays bound to an old one.
                boolean viewStateChanged = $composer.changedInstance(viewState);
                Object rememberedPanel = $composer.rememberedValue();
                if (viewStateChanged || rememberedPanel == companion.getEmpty()) {
                    PanelEventHandler panelEventHandler = new PanelEventHandler(4);
                    rememberedPanel = panelEventHandler;
                    panelEventHandler.viewModel = viewState;
                    $composer.updateRememberedValue(rememberedPanel);
                }
                Function1 panelAction = (Function1) rememberedPanel;

                // Rebuilt on every composition rather than remembered, from padding and
                // LibraryStageKt.spacing.
                LibraryGridGeometry geometry = new LibraryGridGeometry(508,
                    padding, LibraryStageKt.spacing, 0.0f);
                int refreshCount = viewState.refreshCount.getIntValue();
                int revision = viewState.revision.getIntValue();
                // Variant 8 gets the view state and callback and becomes the grid's trailing
                // composable slot, remembered under its own key.
                ComposeSlotLambda slotContent = new ComposeSlotLambda(8);
                slotContent.viewState = viewState;
                slotContent.callback = callback;
                LibraryFocusGridKt.LibraryFocusGrid(jarnCollections,
                    clickAction, focusedId, panelAction, geometry,
                    null,
                    refreshCount,
                    revision,
                    null, null, null, null, false,
                    null, null, false,
                    ComposableLambdaKt.rememberComposableLambda(2022515378, true, slotContent, $composer, 54),
                    $composer, 48, 1573248, 61216);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            else {
                $composer.skipToGroupEnd();
            }
            return unit;
        }
    }
    }
}
