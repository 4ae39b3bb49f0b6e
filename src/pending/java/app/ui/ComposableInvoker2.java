/*
 * Re-invokes one of several composables, chosen by caseIndex, with arguments stored on the
 * instance. invoke receives a Composer and an int, casts the argument slots to the types the
 * chosen composable expects, and calls it with flags rebuilt from changedFlags and defaultFlags.
 * In cases 4, 5, 6, 7 and 9, changedFlags serves as an extra int argument, and the flags passed on
 * come from defaultFlags. The other cases pass changedFlags with the low bit set, plus
 * defaultFlags unchanged. All fields must be filled before invoke runs.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;

import java.util.ArrayList;
import java.util.List;

import app.audio.AudioParts;
import app.bridge.IndexState;
import app.canvas.CanvasPagesSheetKt;
import app.canvas.CanvasSheets;
import app.canvas.JarnCanvasSnapshot;
import app.canvas2.LauncherRepository;
import app.editor.JarnCardsKt;
import app.faq.FaqPanelKt;
import app.game.flow.GameCollectionsPageKt;
import app.launcher.SettingsLoader;
import app.settings2.EsdeCardLook;
import app.settings2.OrderedMapHolder;
import app.settings2.ThemeSectionKt;
import app.stage.StageModel;
import app.systems2.SystemPickerPagesKt;
import app.theme3.ThemeDecorLayers;
import app.theme5.Alignment2;
import app.ui.settings.FocusStateHolder;
import app.ui.settings.SystemCustomizationScreenKt;
import app.ui2.SurfaceColors;
import app.ui2.SurfaceElevation;
import app.ui2.Surfaces;
import app.library5.CollectionsUiState;
import app.library5.LibraryRepository;
import app.library5.LibraryStageKt;
import app.library5.ShelfViewState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Restart lambda for composables: {@code caseIndex} selects which composable is re-invoked
 * with the captured arguments and flags.
 */
public final class ComposableInvoker2 implements Function2 {
    /**
     * Holds either change flags or, in cases 4, 5, 6, 7 and 9, a plain int argument such as a
     * selected index or value; caseIndex decides which role applies.
     */
    public int changedFlags;
    /**
     * Passed as the defaults mask in most cases; in cases 4, 5, 6, 7 and 9 it supplies the change
     * flags instead, since those calls take no separate defaults parameter.
     */
    public int defaultFlags;
    /**
     * argument1 to argument5 are untyped slots that each case casts to its own types, so storing
     * the wrong type for the chosen caseIndex fails with ClassCastException inside invoke.
     */
    public Object argument1;
    public Object argument2;
    public Object argument3;
    public Object argument4;
    public Object argument5;
    /**
     * Fixed at construction: 0 to 11 select a specific case, and any other value, negatives
     * included, falls through to the library stage home composable.
     */
    public final int caseIndex;

    public ComposableInvoker2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The nested if/else chain maps 0 to FaqScreen content, 1 to the styled surface, 2 to the
        // theme section, 3 to the audio part, 4 to the system picker page, 5 to the system
        // customization section, 6 to the decor layer, 7 to the canvas pages sheet, 8 to the
        // canvas sheet, 9 to the FAQ panel, 10 to the gamepad card, 11 to the game collections
        // page, and anything else to library home.
        int which = this.caseIndex;
        if (which != 0) {
            if (which == 1) {
                Composer composer = (Composer) obj;
                // The int received from the caller is read, but the flags forwarded below are
                // built only from the stored fields.
                int changed = ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.argument1;
                Shape shape = (Shape) this.argument2;
                SurfaceColors colors = (SurfaceColors) this.argument3;
                SurfaceElevation elevation = (SurfaceElevation) this.argument4;
                Function3 content = (Function3) this.argument5;
                // OR-ing 1 sets the lowest bit before Compose's updateChangedFlags adjusts the
                // value; a stored 6, for example, becomes 7 before that adjustment.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults = this.defaultFlags;
                Surfaces.StyledSurface(modifier, shape, colors, elevation, content, composer, updatedFlags, defaults);
            } else if (which != 2) {
                if (which == 3) {
                    Composer composer = (Composer) obj;
                    int changed = ((Integer) obj2).intValue();
                    String title = (String) this.argument1;
                    Function0 action = (Function0) this.argument2;
                    Modifier modifier = (Modifier) this.argument3;
                    Function1 handler = (Function1) this.argument4;
                    Function3 content = (Function3) this.argument5;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    int defaults = this.defaultFlags;
                    // Slots are passed in their stored order: title, action, modifier, handler,
                    // content.
                    AudioParts.AudioPart(title, action, modifier, handler, content, composer, updatedFlags, defaults);
                } else if (which == 4) {
                    Composer composer = (Composer) obj;
                    int changed = ((Integer) obj2).intValue();
                    String title = (String) this.argument1;
                    // Slots are not used in positional order here: argument3 holds the items list,
                    // and argument2 holds the label, which SystemPickerPage receives last.
                    List items = (List) this.argument3;
                    Object item = this.argument4;
                    // In this case changedFlags is the selected index, so the change flags are
                    // derived from defaultFlags instead.
                    int selectedIndex = this.changedFlags;
                    Function0 action = (Function0) this.argument5;
                    String label = (String) this.argument2;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                    SystemPickerPagesKt.SystemPickerPage(title, items, item, selectedIndex, action, label, composer, updatedFlags);
                } else if (which != 5) {
                    if (which != 6) {
                        if (which != 7) {
                            if (which == 8) {
                                Composer composer = (Composer) obj;
                                int changed = ((Integer) obj2).intValue();
                                String title = (String) this.argument1;
                                FocusRequester focusRequester = (FocusRequester) this.argument2;
                                Function0 action = (Function0) this.argument3;
                                Function1 handler = (Function1) this.argument4;
                                Function3 content = (Function3) this.argument5;
                                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                                int defaults = this.defaultFlags;
                                // Same flag handling as cases 1 and 3, with a FocusRequester in
                                // the second slot.
                                CanvasSheets.CanvasSheet(title, focusRequester, action, handler, content, composer, updatedFlags, defaults);
                            } else if (which != 9) {
                                if (which != 10) {
                                    if (which != 11) {
                                        // Reached for every caseIndex not matched above, so an
                                        // unexpected index still calls library home; the casts
                                        // still fail if the slots hold other types.
                                        Composer composer = (Composer) obj;
                                        int changed = ((Integer) obj2).intValue();
                                        StageModel stageModel = (StageModel) this.argument1;
                                        ShelfViewState shelfViewState = (ShelfViewState) this.argument2;
                                        Function1 firstHandler = (Function1) this.argument3;
                                        // argument4 is a two-argument content function, passed
                                        // between the two single-argument handlers.
                                        Function2 content = (Function2) this.argument4;
                                        Function1 secondHandler = (Function1) this.argument5;
                                        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                                        int defaults = this.defaultFlags;
                                        LibraryStageKt.home(stageModel, shelfViewState, firstHandler, content, secondHandler, composer, updatedFlags, defaults);
                                    } else {
                                        Composer composer = (Composer) obj;
                                        int changed = ((Integer) obj2).intValue();
                                        // The collections page takes its state, a FocusRequester,
                                        // the repository, a modifier and content, in slot order.
                                        CollectionsUiState collectionsState = (CollectionsUiState) this.argument1;
                                        FocusRequester autofilter_keyboard = (FocusRequester) this.argument2;
                                        LibraryRepository libraryRepository = (LibraryRepository) this.argument3;
                                        Modifier modifier = (Modifier) this.argument4;
                                        Function2 content = (Function2) this.argument5;
                                        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                                        int defaults = this.defaultFlags;
                                        GameCollectionsPageKt.GameCollectionsPage(collectionsState, autofilter_keyboard, libraryRepository, modifier, content, composer, updatedFlags, defaults);
                                    }
                                } else {
                                    Composer composer = (Composer) obj;
                                    int changed = ((Integer) obj2).intValue();
                                    String gamepadName = (String) this.argument1;
                                    String connectionInfo = (String) this.argument2;
                                    // Modifier comes from argument4 and the hint from argument3;
                                    // the modifier is passed third to match GamepadCard's
                                    // parameter order.
                                    Modifier modifier = (Modifier) this.argument4;
                                    String listeningHint = (String) this.argument3;
                                    Function0 action = (Function0) this.argument5;
                                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                                    int defaults = this.defaultFlags;
                                    JarnCardsKt.GamepadCard(gamepadName, connectionInfo, modifier, listeningHint, action, composer, updatedFlags, defaults);
                                }
                            } else {
                                Composer composer = (Composer) obj;
                                int changed = ((Integer) obj2).intValue();
                                String hint = (String) this.argument1;
                                // The FAQ panel case requires argument2 to be an ArrayList, not
                                // just any List, and takes its selected index from changedFlags.
                                ArrayList items = (ArrayList) this.argument2;
                                int selectedIndex = this.changedFlags;
                                Function1 onSelect = (Function1) this.argument3;
                                Function0 action = (Function0) this.argument4;
                                Modifier modifier = (Modifier) this.argument5;
                                // As in case 4, the forwarded flags come from defaultFlags because
                                // changedFlags already holds the index.
                                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                                FaqPanelKt.FaqPanel(hint, items, selectedIndex, onSelect, action, modifier, composer, updatedFlags);
                            }
                        } else {
                            Composer composer = (Composer) obj;
                            int changed = ((Integer) obj2).intValue();
                            LauncherRepository launcherRepository = (LauncherRepository) this.argument1;
                            JarnCanvasSnapshot canvasModel = (JarnCanvasSnapshot) this.argument2;
                            // The canvas pages sheet also takes its selected index from
                            // changedFlags, with flags derived from defaultFlags.
                            int selectedIndex = this.changedFlags;
                            Function1 onMoveSelection = (Function1) this.argument3;
                            Function1 onSelectPageByDocId = (Function1) this.argument4;
                            Function0 onExit = (Function0) this.argument5;
                            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                            CanvasPagesSheetKt.CanvasPagesSheet(launcherRepository, canvasModel, selectedIndex, onMoveSelection, onSelectPageByDocId, onExit, composer, updatedFlags);
                        }
                    } else {
                        Composer composer = (Composer) obj;
                        int changed = ((Integer) obj2).intValue();
                        String title = (String) this.argument1;
                        String subtitle = (String) this.argument2;
                        IndexState indexState = (IndexState) this.argument3;
                        Alignment2 alignment = (Alignment2) this.argument4;
                        Alignment2 secondAlignment = (Alignment2) this.argument5;
                        // For the decor layer, changedFlags is passed as the sixth, int-typed
                        // argument.
                        int value = this.changedFlags;
                        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                        // Both alignments are read from separate slots, so argument4 and argument5
                        // may hold different Alignment2 values.
                        ThemeDecorLayers.DecorLayer(title, subtitle, indexState, alignment, secondAlignment, value, composer, updatedFlags);
                    }
                } else {
                    Composer composer = (Composer) obj;
                    int changed = ((Integer) obj2).intValue();
                    String title = (String) this.argument1;
                    FocusStateHolder focusStateHolder = (FocusStateHolder) this.argument2;
                    List ledFlagOptions = (List) this.argument3;
                    List deviceLeds = (List) this.argument4;
                    SettingsLoader settings = (SettingsLoader) this.argument5;
                    // The system customization section likewise takes changedFlags as an int
                    // argument after the settings loader.
                    int value = this.changedFlags;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                    SystemCustomizationScreenKt.SystemCustomizationSection(title, focusStateHolder, ledFlagOptions, deviceLeds, settings, value, composer, updatedFlags);
                }
            } else {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                List pages = (List) this.argument1;
                // The theme section takes the page list, an OrderedMapHolder, two functions and a
                // default EsdeCardLook, with standard flag handling.
                OrderedMapHolder wheelSystemIds = (OrderedMapHolder) this.argument2;
                Function1 orderByFilename = (Function1) this.argument3;
                Function2 collectionMappings = (Function2) this.argument4;
                EsdeCardLook defaultLook = (EsdeCardLook) this.argument5;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults = this.defaultFlags;
                ThemeSectionKt.ThemeSection(pages, wheelSystemIds, orderByFilename, collectionMappings, defaultLook, composer, updatedFlags, defaults);
            }
        } else {
            Composer composer = (Composer) obj;
            int changed = ((Integer) obj2).intValue();
            // Case 0 casts all five slots to String, so each must hold a String or null.
            String crc = (String) this.argument1;
            String systemId = (String) this.argument2;
            String gamePath = (String) this.argument3;
            String imagePath = (String) this.argument4;
            String videoPath = (String) this.argument5;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            int defaults = this.defaultFlags;
            // Like cases 1 and 2, this passes defaultFlags through unchanged as the defaults mask.
            FaqScreen.Content(crc, systemId, gamePath, imagePath, videoPath, composer, updatedFlags, defaults);
        }
        // Every branch ends here, and invoke returns Unit whichever composable ran.
        return Unit.INSTANCE;
    }
}
