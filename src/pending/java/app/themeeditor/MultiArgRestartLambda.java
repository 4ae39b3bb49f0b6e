/*
 * Packs up to five arguments for one of thirteen composable calls into Object fields, and replays
 * that call when invoked with a Composer and an Integer. switchIndex picks the call. Cases 0 to 8,
 * 10, 11 and the default are restart bodies: they ignore the incoming integer and reuse the stored
 * changedFlags with the low force bit set, so a recomposed scope re-enters the same function with
 * the same arguments. Case 9 is a content body instead: it reads its own flags from the integer
 * and can skip. The creator must fill the fields before handing the instance to Compose, and each
 * case casts them back to the types its target expects.
 */
package app.themeeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.common.SwitchAction;
import app.game.flow.GameCollectionsPageKt;
import app.game.flow.JarnStageController;
import app.gamestage.StageMode;
import app.library.CardFileDrawerRows;
import app.library5.CardFileDrawerView;
import app.library.CollectionStyle;
import app.library.DrawerActions;
import app.library5.FocusHolder;
import app.library5.FocusRequesterMap;
import app.library.GameCollection;
import app.library.GameDetailsKt;
import app.library.GameDetailsState;
import app.library5.LaneMapCompanion;
import app.library5.LaneMapParts;
import app.library5.LibraryCardConfig;
import app.library5.LibraryCardFileDrawerKt;
import app.library5.JarnLibraryGame;
import app.library5.LibraryGridGeometry;
import app.library5.LibraryListConfig;
import app.library5.LibraryListGeometry;
import app.library5.LibraryStageKt;
import app.library5.ListCursor;
import app.library5.ShelfViewState;
import app.library5.StacksItemSize;
import app.library5.ValueState;
import app.settings.SettingsStore;
import app.theme.LayerSpec;
import app.theme.LayerStyle;
import app.theme.LayerValue;
import app.theme.ThemeDocument;
import app.theme.ThemeOptions;
import app.ui.compose.ItemContent;
import app.ui.compose.ItemHost;
import app.ui.compose.ItemHostKt;
import app.ui.compose.ItemScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

// Restart or content lambda for composables taking up to five arguments, chosen by switchIndex.
public final class MultiArgRestartLambda implements Function2 {
    /**
     * Flags the original call received. Restart cases OR in 1, the low bit the callee passes as
     * the second argument of shouldExecute, so the replayed body runs rather than skips. Case 9
     * forwards only the 8 bit of this value to its row content.
     */
    public int changedFlags;
    public final int switchIndex;
    /**
     * First argument slot in every case, whatever its name suggests. Each case casts it to a
     * different type, such as ThemeDocument, LayerSpec or ListCursor.
     */
    public Object closeSolidIcon;
    /**
     * The remaining argument slots follow call order, except that case 5 reads fifth before
     * fourth, and case 2 passes third and fourth without a cast.
     */
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * Only the case is fixed at construction. The argument fields start null and are assigned
     * afterward.
     */
    public MultiArgRestartLambda(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Each branch casts the fields back to its target's parameter types, so a field stored
        // with the wrong type throws ClassCastException only when that branch runs.
        switch (switchIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                // The integer Compose passes is only cast, never used. The stored changedFlags
                // with its low bit set decide how themePreviewPane treats this re-entry.
                ThemeEditorPreviewKt.themePreviewPane((ThemeDocument) closeSolidIcon, (ThemeOptions) second, (SettingsStore) third, (Function1) fourth, (Function0) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).intValue();
                ThemeEditorLayerRowsKt.layerRow((LayerSpec) closeSolidIcon, (LayerStyle) second, (LayerValue) third, (LayerValue) fourth, (Function4) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).intValue();
                ItemHostKt.hostItem((ItemHost) closeSolidIcon, (ItemScope) second, third, fourth, (ItemContent) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).intValue();
                GameCollectionsPageKt.GameCollectionsPage((GameCollection) closeSolidIcon, (CollectionStyle) second, (FocusRequester) third, (Modifier) fourth, (Function0) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                CardFileDrawerRows.cardFileDrawerRows((CardFileDrawerView) closeSolidIcon, (FocusHolder) second, (DrawerActions) third, (String) fourth, (Modifier) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                // The Function0 comes from fifth and the DrawerActions from fourth, the reverse of
                // the parameter order, so code filling this case must store them that way round.
                LibraryCardFileDrawerKt.CardFileDrawerFavorite((JarnLibraryGame) closeSolidIcon, (JarnStageController) second, (FocusHolder) third, (Function0) fifth, (DrawerActions) fourth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                LaneMapCompanion.LaneMapFavorite((JarnLibraryGame) closeSolidIcon, (JarnStageController) second, (FocusRequesterMap) third, (ValueState) fourth, (FocusRequester) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                LaneMapCompanion.LaneMapPlayRow((JarnLibraryGame) closeSolidIcon, (JarnStageController) second, (ListCursor) third, (FocusRequesterMap) fourth, (ValueState) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                LaneMapParts.LaneMapList((ListCursor) closeSolidIcon, (FocusRequesterMap) second, (ValueState) third, (String) fourth, (Modifier) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 9: {
                Composer composer = (Composer) obj;
                // Here the integer is this content lambda's own changed mask. Unless its force bit
                // is set, a value whose two low bits are exactly 2 means nothing changed, and the
                // group is skipped.
                int intValue = (Integer) obj1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(911006501, intValue, -1, "com.example.calvivio.library.StacksItemCover.<anonymous>.<anonymous> (LibraryStacksRow.kt:288)");
                    }
                    // Field roles for this case: closeSolidIcon is the list config, second is the
                    // item handed to the config's functions, third is the item size, fourth is an
                    // optional FocusRequester, and fifth is a Function0 passed into the card
                    // config.
                    LibraryListConfig config = (LibraryListConfig) closeSolidIcon;
                    StacksItemSize size = (StacksItemSize) third;
                    FocusRequester focusRequester = (FocusRequester) fourth;
                    Function4 function4 = config.onRowLongClick;
                    // The first card value is cover divided by height. For example, cover 90 and
                    // height 120 give 0.75.
                    float f = size.cover / size.height;
                    Modifier modifier = (Modifier) config.getContentOf().invoke(second);
                    Modifier focusModifier;
                    // A null fourth leaves the plain Modifier.Companion, so then() adds no focus
                    // handling. A non-null one attaches the requester to the content modifier.
                    if (focusRequester == null || (focusModifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester)) == null) {
                        focusModifier = Modifier.Companion;
                    }
                    Modifier then = modifier.then(focusModifier);
                    String str = (String) config.getSecondaryKeyProperty().get(second);
                    // SwitchAction(24) is built only when the slot still holds the Empty sentinel,
                    // that is, on the first composition. The same instance is reused on every
                    // later pass.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new SwitchAction(24);
                        composer.updateRememberedValue(remembered);
                    }
                    // The row content comes from the config's onRowLongClick Function4, called
                    // with the item, the assembled LibraryCardConfig, the composer and only the 8
                    // bit of changedFlags.
                    function4.invoke(second, new LibraryCardConfig(f, then, (Function0) fifth, str, (Function0) remembered), composer, changedFlags & 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped pass still has to move past this group's slots, so that the slots
                    // read after it stay aligned.
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                LibraryStageKt.systemGrid((ShelfViewState) closeSolidIcon, (List) second, (LibraryGridGeometry) third, (Function1) fourth, (Function1) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).getClass();
                // This case takes the same argument roles as case 10, but third holds a
                // LibraryListGeometry instead of a grid geometry.
                android.support.v4.media.session.b_2.e((ShelfViewState) closeSolidIcon, (List) second, (LibraryListGeometry) third, (Function1) fourth, (Function1) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Index 12, and any value not listed above including negatives, lands here and renders
            // gameDetailsPanel.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj1).intValue();
                GameDetailsKt.gameDetailsPanel((JarnLibraryGame) closeSolidIcon, (StageMode) second, (FocusRequester) third, (JarnStageController) fourth, (GameDetailsState) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        // Unit is returned whichever branch ran, as the Function2 body of a recompose scope or
        // content slot.
        return Unit.INSTANCE;
    }
}
