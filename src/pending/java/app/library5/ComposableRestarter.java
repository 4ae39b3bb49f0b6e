/*
 * One restart callback type serves many two-argument composables. kind is fixed at construction
 * and selects the target, first and second hold its two captured arguments as plain Objects, and
 * flags holds the change flags. On invoke the composer arrives as the first argument; each branch
 * casts first and second to the types its target expects and calls it with flags | 1 passed
 * through updateChangedFlags. Creators must store values of the matching types, since a mismatch
 * throws ClassCastException when the scope restarts.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.esde2.AppUtils;
import dock.DockApp;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.animation.core.Animatable;

public final class ComposableRestarter implements Function2 {
    public final int kind;
    /**
     * Untyped slot whose expected type depends on kind: for example a Marker4 for kind 0 and a
     * ShelfViewState for kinds 2 and 12.
     */
    public Object first;
    /**
     * Second captured argument, also typed by kind: VideoPreviewSettings for kind 0, and a content
     * lambda for kinds 2, 3, 13 and 16.
     */
    public Object second;
    public int flags;

    public ComposableRestarter(int kind) {
        this.kind = kind;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // Kind 0 re-runs NowTabContent with the Marker4 and then the VideoPreviewSettings,
                // in slot order.
                Marker4 marker4 = (Marker4) this.first;
                VideoPreviewSettings videoPreviewSettings = (VideoPreviewSettings) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting the lowest flag bit makes Compose treat the restarted call as forced
                // rather than skippable.
                AppUtils.NowTabContent(marker4, videoPreviewSettings, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                // Kind 1 reverses the slot order in the call: the LabeledContent from second goes
                // before the Marker4 from first into LayoutCompanionPanel.
                LabeledContent labeledContent = (LabeledContent) this.second;
                Marker4 marker4 = (Marker4) this.first;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AppUtils.LayoutCompanionPanel(labeledContent, marker4, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                // Kind 2 re-runs LibraryAllGames with a ShelfViewState and a two-argument content
                // lambda.
                ShelfViewState shelfViewState = (ShelfViewState) this.first;
                Function2 content = (Function2) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryScreensKt.LibraryAllGames(shelfViewState, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 3: {
                // Kind 3 keeps the target as an untyped Object and passes the Function3 content
                // ahead of it to libraryBrowseCrossfade.
                Object target = this.first;
                Function3 content = (Function3) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LibraryBrowseKt.libraryBrowseCrossfade(content, target, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 4: {
                // Kind 4 needs a boxed Float and a String, which are passed to cardFileCaption in
                // that order.
                Float value = (Float) this.first;
                String str = (String) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryCardFileCard.cardFileCaption(value, str, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 5: {
                // Kinds 5 to 8 take a layout scope in first: a ColumnScope here for the collection
                // panel, and a BoxScope for kinds 6, 7 and 8.
                ColumnScope columnScope = (ColumnScope) this.first;
                GameCollection gameCollection = (GameCollection) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LibraryCardFilePanels.cardFileCollectionPanel(columnScope, gameCollection, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 6: {
                BoxScope boxScope = (BoxScope) this.first;
                // Kind 6 pairs the BoxScope with a DockApp for collectionAppArt.
                DockApp dockApp = (DockApp) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LibraryCollectionItemsKt.collectionAppArt(boxScope, dockApp, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 7: {
                BoxScope boxScope = (BoxScope) this.first;
                // Kind 7 takes a raw List for collectionMosaic; this cast does not check the
                // element type.
                List list = (List) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LibraryCollectionsKt.collectionMosaic(boxScope, list, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 8: {
                BoxScope boxScope = (BoxScope) this.first;
                // Kind 8 pairs the BoxScope with a GameCollection for collectionImage.
                GameCollection gameCollection = (GameCollection) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryCollectionsKt.collectionImage(boxScope, gameCollection, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 9: {
                // Kind 9 re-runs shelfGlowLayer with a StateHolder4 and the caller's Modifier.
                StateHolder4 stateHolder4 = (StateHolder4) this.first;
                Modifier modifier = (Modifier) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LibraryShelfGlowKt.shelfGlowLayer(stateHolder4, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 10: {
                // Kind 10 re-runs caretGlide with an Animatable and a no-argument function.
                Animatable animatable = (Animatable) this.first;
                Function0 offset = (Function0) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StacksMapStripKt.caretGlide(animatable, offset, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 11: {
                // Kind 11 re-runs spineLabel with a String and a SizeScaler.
                String str = (String) this.first;
                SizeScaler sizeScaler = (SizeScaler) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                StacksPartsKt.spineLabel(str, sizeScaler, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 12: {
                // Kind 12 re-runs systemGames with a ShelfViewState and a String.
                ShelfViewState shelfViewState = (ShelfViewState) this.first;
                String str = (String) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryStageKt.systemGames(shelfViewState, str, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 13: {
                // Kind 13 passes an untyped target and a two-argument content lambda to
                // LibraryTabReveal, keeping slot order, unlike kind 3.
                Object target = this.first;
                Function2 content = (Function2) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryTabRevealKt.LibraryTabReveal(target, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 14: {
                // Kind 14 re-runs nowCollectionView with a GameCollection and a LibraryRepository.
                GameCollection gameCollection = (GameCollection) this.first;
                LibraryRepository library = (LibraryRepository) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NowCollectionViewKt.nowCollectionView(gameCollection, library, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 15: {
                // Kind 15 re-runs nowCollectionMosaic with a GameCollection and a raw List.
                GameCollection gameCollection = (GameCollection) this.first;
                List list = (List) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NowCollectionViewKt.nowCollectionMosaic(gameCollection, list, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 16: {
                // Kind 16 re-runs NowRevealBox with a ComposeSlot and a two-argument content
                // lambda.
                ComposeSlot composeSlot = (ComposeSlot) this.first;
                Function2 content = (Function2) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NowRevealKt.NowRevealBox(composeSlot, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 17: {
                // Kind 17 re-runs PublishNowShortcuts with CardActions and a FocusController.
                CardActions cardActions = (CardActions) this.first;
                FocusController focusController = (FocusController) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NowShortcutHeaderKt.PublishNowShortcuts(cardActions, focusController, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                // Every kind outside 0 to 17, negative ones included, falls through to systemView
                // with a LibrarySystem and a SystemNowInfo.
                LibrarySystem librarySystem = (LibrarySystem) this.first;
                SystemNowInfo systemNowInfo = (SystemNowInfo) this.second;
                int changedFlags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NowSystemUi.systemView(librarySystem, systemNowInfo, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
