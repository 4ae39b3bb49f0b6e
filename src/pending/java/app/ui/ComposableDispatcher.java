/*
 * Re-runs one of sixteen composables with arguments held in fields, as a Function2 over a Composer
 * and an int. kind picks the composable, and argumentA to argumentD are cast to that composable's
 * parameter types and passed along with the Composer; the second invoke argument is never read.
 * Two flag layouts are used. Most kinds set the lowest bit of changedFlags, send it through
 * updateChangedFlags and pass defaultFlags unchanged. Kinds 2, 3, 4, 6 and 12 instead pass
 * changedFlags as an ordinary parameter and send defaultFlags, with its lowest bit set, through
 * updateChangedFlags. Every branch returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.ContentScale;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.backup.CollectionResult;
import app.canvas.CanvasFolderSheets;
import app.game.flow.GameCollectionsPageKt;
import app.dranenor.JarnBackChoice;
import app.cysalin.SystemSlideKt;
import app.keyboard.QwertyKeyboardLayouts;
import app.launcher4.AppSearchRepository;
import app.library5.LibraryArt;
import app.library5.JarnLibraryGame;
import app.library5.NowGameArt;
import app.library5.NowGameView;
import app.library5.NowPosterSizes;
import app.settings2.EsdeThemeThumbnailKt;
import app.shell.JarnBackShortcutHostKt;
import app.storage.AppUtils;
import app.themeeditor.InspectRowsKt;
import app.ui.compose2.FeedsSource;
import app.ui.compose2.RssSheetsKt;
import app.ui.dialog.CustomIconDialog;
import app.ui.search.RomResultsGridKt;
import esde.ui.components.SettingsComponents;
import kotlin.Unit;

public final class ComposableDispatcher implements kotlin.jvm.functions.Function2 {
    public int changedFlags;       // threaded through to $composer
    public int defaultFlags;       // threaded through to $composer
    /**
     * argumentA to argumentD are untyped slots whose meaning changes with kind; a value of the
     * wrong type for the chosen kind fails its cast when invoke runs, not when it is stored.
     */
    public Object argumentA;
    public Object argumentB;
    public Object argumentC;
    public Object argumentD;
    /**
     * Kinds above 14, or negative ones, take the default branch and render NowGameCase.
     */
    public final int kind;

    public ComposableDispatcher(int kind) {
        this.kind = kind;
    }

    // Invokes the composable selected by kind with the captured arguments.
    @Override
    public Object invoke(Object composer_, Object unchanged_) {
        Composer c = (Composer) composer_;
        switch (kind) {
            case 0: {
                // Kind 0 uses the common layout: changedFlags gets bit 0 set before going through
                // updateChangedFlags, so 6 becomes 7, and defaultFlags is passed as it is.
                MonitorScreenKt.MonitorCard((String) argumentA, (String) argumentB, (String) argumentC, (Float) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            case 1: {
                RssSheetsKt.settingsPanel((FeedsSource) argumentA, (kotlin.jvm.functions.Function0) argumentB, (FocusRequester) argumentC, (FocusRequester) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            case 2: {
                // Here changedFlags sits before the Composer as a plain int parameter, and
                // defaultFlags, e.g. 0, becomes 1 before updateChangedFlags.
                QwertyKeyboardLayouts.SpecialCharsRow((String) argumentA, (kotlin.jvm.functions.Function1) argumentB, (SnapshotStateMap) argumentC, (kotlin.jvm.functions.Function1) argumentD, changedFlags, c, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));                return Unit.INSTANCE;
            }
            case 3: {
                // changedFlags is passed second, between the String and the ContentScale, not at
                // the end.
                EsdeThemeThumbnailKt.thumbnailPicture((String) argumentA, changedFlags, (ContentScale) argumentB, (Modifier) argumentC, (kotlin.jvm.functions.Function0) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));                return Unit.INSTANCE;
            }
            case 4: {
                AppUtils.AppVisibilityDialog((List) argumentA, (Set) argumentB, changedFlags, (kotlin.jvm.functions.Function0) argumentC, (AppSearchRepository) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));                return Unit.INSTANCE;
            }
            case 5: {
                JarnBackShortcutHostKt.backChoiceRow((JarnBackChoice) argumentA, (Map) argumentB, (kotlin.jvm.functions.Function1) argumentC, (Modifier) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            case 6: {
                // The String in argumentA is passed second, after the List in argumentB, so the
                // slots do not follow parameter order.
                RomResultsGridKt.HiddenModeHeader((List) argumentB, (String) argumentA, changedFlags, (kotlin.jvm.functions.Function1) argumentC, (kotlin.jvm.functions.Function0) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));                return Unit.INSTANCE;
            }
            case 7: {
                SettingsComponents.collapsibleSection((String) argumentA, (kotlin.jvm.functions.Function0) argumentB, (kotlin.jvm.functions.Function2) argumentC, (kotlin.jvm.functions.Function2) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            case 8: {
                CustomIconDialog.show((String) argumentA, (String) argumentB, (kotlin.jvm.functions.Function0) argumentC, (kotlin.jvm.functions.Function0) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            case 9: {
                // argumentB is passed last before the Composer, after the two function arguments.
                CanvasFolderSheets.keyboardSheet((String) argumentA, (kotlin.jvm.functions.Function1) argumentC, (kotlin.jvm.functions.Function0) argumentD, (String) argumentB, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            case 10: {
                SystemSlideKt.SystemSlide((String) argumentA, (Modifier) argumentB, (kotlin.jvm.functions.Function1) argumentC, (kotlin.jvm.functions.Function3) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            case 11: {
                InspectRowsKt.inspectActionRow((String) argumentA, (String) argumentB, (Modifier) argumentC, (kotlin.jvm.functions.Function0) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            case 12: {
                // argumentA goes through uncast, so inspectChoiceRow receives whatever object was
                // stored there.
                InspectRowsKt.inspectChoiceRow(changedFlags, argumentA, (List) argumentB, (kotlin.jvm.functions.Function1) argumentC, (kotlin.jvm.functions.Function1) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));                return Unit.INSTANCE;
            }
            case 13: {
                // argumentA, a String, is passed last before the Composer, so the CollectionResult
                // in argumentB comes first.
                GameCollectionsPageKt.CollectionNameEntry((CollectionResult) argumentB, (kotlin.jvm.functions.Function1) argumentC, (kotlin.jvm.functions.Function0) argumentD, (String) argumentA, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            case 14: {
                // argumentA must hold a BoxScope, passed as the first argument.
                LibraryArt.LibraryCoverArt((androidx.compose.foundation.layout.BoxScope) argumentA, (JarnLibraryGame) argumentB, (Alignment) argumentC, (kotlin.jvm.functions.Function1) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
            default: {
                NowGameView.NowGameCase((String) argumentA, (NowGameArt) argumentB, (NowPosterSizes) argumentC, (Modifier) argumentD, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);                return Unit.INSTANCE;
            }
        }
    }
}
