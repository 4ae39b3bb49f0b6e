/*
 * A restart lambda that re-runs one of fourteen composables with the four arguments stored when it
 * was created. The kind chosen at construction selects the target: kinds 0 to 12 each have their
 * own case, and every other value falls through to videoPreviewBox. Each case casts argOne to
 * argFour to the types its target expects. Each case ignores the incoming changed value and passes
 * changedFlags with bit 0 set through updateChangedFlags, so the restarted call always runs its
 * body again.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.ContentScale;

import java.util.List;

import app.sections.BodySection;
import app.sections.HeaderSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

public final class ScreenContentRecomposer implements Function2 {
    /**
     * The changed bitmask from the original call, reused unchanged on every restart.
     */
    public int changedFlags;
    /**
     * Untyped slots whose meaning depends on kind; a value of the wrong type for the current kind
     * throws ClassCastException at the cast below.
     */
    public Object argOne;
    public Object argTwo;
    public Object argThree;
    public Object argFour;
    public final int kind;

    public ScreenContentRecomposer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        // Each case must keep the argument order of its target composable, because the slots are
        // positional and not named.
        switch (this.kind) {
            // Restarts rowList with the row list, its config, its state and a callback.
            case 0: {
                List list = (List) this.argOne;
                RowConfig rowConfig = (RowConfig) this.argTwo;
                RowState rowState = (RowState) this.argThree;
                Function1 callback = (Function1) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                RowList.rowList(list, rowConfig, rowState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts entryCard; argFour is the Modifier and comes last before the composer.
            case 1: {
                EntryModel entryModel = (EntryModel) this.argOne;
                EntryActions entryActions = (EntryActions) this.argTwo;
                Function0 callback = (Function0) this.argThree;
                Modifier modifier = (Modifier) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                EntryViews.entryCard(entryModel, entryActions, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts artworkWithContent, whose fourth argument is a three-argument content
            // lambda and not a modifier.
            case 2: {
                ArtworkLoader artworkLoader = (ArtworkLoader) this.argOne;
                ContentScale contentScale = (ContentScale) this.argTwo;
                Alignment alignment = (Alignment) this.argThree;
                Function3 content = (Function3) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                ArtworkImages.artworkWithContent(artworkLoader, contentScale, alignment, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts artworkImage with the same layout as kind 2, except for an ArtworkSource
            // and a Modifier.
            case 3: {
                ArtworkSource artworkSource = (ArtworkSource) this.argOne;
                ContentScale contentScale = (ContentScale) this.argTwo;
                Alignment alignment = (Alignment) this.argThree;
                Modifier modifier = (Modifier) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                ArtworkImages.artworkImage(artworkSource, contentScale, alignment, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts optionsPanel with the panel focus followed by the options state, actions
            // and callbacks.
            case 4: {
                PanelFocus panelFocus = (PanelFocus) this.argOne;
                OptionsState optionsState = (OptionsState) this.argTwo;
                OptionsActions optionsActions = (OptionsActions) this.argThree;
                OptionsCallbacks optionsCallbacks = (OptionsCallbacks) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                OptionsPanel.optionsPanel(panelFocus, optionsState, optionsActions, optionsCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts optionsList; compared with kind 4, the options objects move one slot
            // earlier and argFour carries a String.
            case 5: {
                OptionsState optionsState = (OptionsState) this.argOne;
                OptionsActions optionsActions = (OptionsActions) this.argTwo;
                OptionsCallbacks optionsCallbacks = (OptionsCallbacks) this.argThree;
                String text = (String) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                OptionsList.optionsList(optionsState, optionsActions, optionsCallbacks, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts tile inside a BoxScope; argTwo is passed as a plain Object without any
            // cast.
            case 6: {
                BoxScope scope = (BoxScope) this.argOne;
                Object item = this.argTwo;
                TileSpec tileSpec = (TileSpec) this.argThree;
                TileActions tileActions = (TileActions) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                TileViews.tile(scope, item, tileSpec, tileActions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts searchBar with two focus requesters in the order argTwo, then argThree.
            case 7: {
                SearchState searchState = (SearchState) this.argOne;
                FocusRequester firstFocus = (FocusRequester) this.argTwo;
                FocusRequester secondFocus = (FocusRequester) this.argThree;
                Function1 callback = (Function1) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                SearchBar.searchBar(searchState, firstFocus, secondFocus, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts label in a BoxScope with its text, style and colors.
            case 8: {
                BoxScope scope = (BoxScope) this.argOne;
                String text = (String) this.argTwo;
                LabelStyle labelStyle = (LabelStyle) this.argThree;
                LabelColors labelColors = (LabelColors) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                Labels.label(scope, text, labelStyle, labelColors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // The slots are read out of order here: systemsStage takes argFour as its second
            // argument, then argTwo, then argThree.
            case 9: {
                ShelfViewState shelfViewState = (ShelfViewState) this.argOne;
                Function1 fourthCallback = (Function1) this.argFour;
                Function1 secondCallback = (Function1) this.argTwo;
                Function2 thirdCallback = (Function2) this.argThree;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                LibraryStageKt.systemsStage(shelfViewState, fourthCallback, secondCallback, thirdCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts sectionHeader with a HeaderSection and a focus requester.
            case 10: {
                PanelFocus panelFocus = (PanelFocus) this.argOne;
                HeaderSection headerSection = (HeaderSection) this.argTwo;
                FocusRequester focusRequester = (FocusRequester) this.argThree;
                SectionActions sectionActions = (SectionActions) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                SectionViews.sectionHeader(panelFocus, headerSection, focusRequester, sectionActions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts sectionBody; it matches kind 10 except for a BodySection and a trailing
            // Modifier.
            case 11: {
                PanelFocus panelFocus = (PanelFocus) this.argOne;
                BodySection bodySection = (BodySection) this.argTwo;
                FocusRequester focusRequester = (FocusRequester) this.argThree;
                Modifier modifier = (Modifier) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                SectionBody.sectionBody(panelFocus, bodySection, focusRequester, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Restarts videoPreview with a settings object and a content lambda.
            case 12: {
                Marker4 marker = (Marker4) this.argOne;
                VideoItem videoItem = (VideoItem) this.argTwo;
                VideoPreviewSettings settings = (VideoPreviewSettings) this.argThree;
                Function3 content = (Function3) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                VideoPreview.videoPreview(marker, videoItem, settings, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            // Catches every kind above 12 and every negative kind, so no value is left unhandled.
            default: {
                BoxScope scope = (BoxScope) this.argOne;
                Marker4 marker = (Marker4) this.argTwo;
                VideoItem videoItem = (VideoItem) this.argThree;
                StateHolder5 stateHolder = (StateHolder5) this.argFour;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                VideoPreview.videoPreviewBox(scope, marker, videoItem, stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
