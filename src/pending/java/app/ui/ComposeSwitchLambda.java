/*
 * Re-runs one of nineteen composable functions with arguments held in mutable fields, acting as
 * the restart callback that Compose calls with a composer and an integer. The constructor fixes
 * only kind, so the caller must fill flag, changed and the five object slots first. invoke() casts
 * each slot to the type its branch needs and fails with ClassCastException on a mismatch. Which
 * slot feeds which parameter differs by branch, so the slot names say nothing about argument
 * order.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupPositionProvider;

import cards.MediaCards;
import collection.CollectionFilter;
import collection.CollectionState;
import collection.CollectionViews;
import config.ConfigEntry;
import controls.CheckBoxes;
import controls.CheckMarkPalette;
import controls.ClickableSurfaces;
import controls.SliderPosition;
import controls.Sliders;
import controls.SurfacePalette;
import controls.TooltipController;
import controls.Tooltips;
import kotlinx.coroutines.CoroutineScope;
import data.ItemDetails;
import data.MediaEntry;
import details.DetailFields;
import dialogs.ItemDialogs;
import dialogs.SettingsDialogs;
import entries.EntryState;
import forms.FormFields;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import interaction.InteractionHandle;
import kotlin.Unit;
import media.PlayerHandle;
import menus.OptionMenus;
import model.CardModel;
import model.ItemModel;
import modifiers.ComposeModifierHolder;
import panel.PanelContent;
import panel.PanelSpec;
import pickers.ListPickers;
import popup.TooltipPopups;
import prefs.PreferenceSet;
import scraper.ScraperState;
import scraper.ScraperViews;
import screens.DetailScreens;
import screens.EntryScreens;
import search.SearchFields;
import state.PlaybackState;

import java.util.List;
import java.util.Map;

/**
 * Restarts the composable selected by {@code kind} with the captured arguments.
 */
public final class ComposeSwitchLambda implements Function2 {
    /**
     * The single boolean argument; its parameter position differs per branch, for example third
     * for ItemRow and first for CheckBoxBody.
     */
    public boolean flag;
    /**
     * Object slots first to fifth hold the branch's remaining arguments; a slot's name does not
     * give its position, as in case 4, which passes first, third, fourth, second.
     */
    public Object second;
    /**
     * Changed-flags mask saved from the original call; each branch sets bit 0 with changed | 1 and
     * passes the result through updateChangedFlags before handing it to the target.
     */
    public int changed;
    public Object first;
    public Object third;
    public Object fourth;
    public Object fifth;
    /**
     * Branch selector; 0 to 17 each pick a named composable and any other value falls through to
     * PanelItem.
     */
    public final int kind;

    public ComposeSwitchLambda(int kind) {
        this.kind = kind;
    }

    /**
     * composerArg must be a Composer and flagsArg an Integer; the Integer is only cast and
     * dereferenced, so null throws NullPointerException and another type throws
     * ClassCastException, while its value is ignored in favour of the stored changed mask.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            // ItemRow gets the slots in natural order with flag third: item model, modifier, flag,
            // then three no-argument callbacks.
            case 0:
                {
                    ItemModel first = (ItemModel) this.first;
                    Modifier second = (Modifier) this.second;
                    boolean flag = this.flag;
                    Function0 third = (Function0) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    Function0 fifth = (Function0) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    ItemRows.ItemRow(first, second, flag, third, fourth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // CheckBoxBody takes flag first, then the toggle state, modifier and check-mark
            // palette, and two Stroke values from the fourth and fifth slots.
            case 1:
                {
                    boolean flag = this.flag;
                    ToggleableState first = (ToggleableState) this.first;
                    Modifier second = (Modifier) this.second;
                    CheckMarkPalette third = (CheckMarkPalette) this.third;
                    Stroke fourth = (Stroke) this.fourth;
                    Stroke fifth = (Stroke) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    CheckBoxes.CheckBoxBody(flag, first, second, third, fourth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // ClickableSurface takes the modifier from the second slot before the click callback
            // from third and the flag, with the Shape from the first slot only fourth in the call.
            case 2:
                {
                    Modifier second = (Modifier) this.second;
                    Function0 third = (Function0) this.third;
                    boolean flag = this.flag;
                    Shape first = (Shape) this.first;
                    SurfacePalette fourth = (SurfacePalette) this.fourth;
                    Function2 fifth = (Function2) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    ClickableSurfaces.ClickableSurface(second, third, flag, first, fourth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // SliderLayout receives the modifier from second and the slider position from first,
            // then flag, an interaction handle and two three-argument functions.
            case 3:
                {
                    Modifier second = (Modifier) this.second;
                    SliderPosition first = (SliderPosition) this.first;
                    boolean flag = this.flag;
                    InteractionHandle third = (InteractionHandle) this.third;
                    Function3 fourth = (Function3) this.fourth;
                    Function3 fifth = (Function3) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    Sliders.SliderLayout(second, first, flag, third, fourth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // TooltipHost order is first, third, fourth, second, flag, fifth: position provider, a
            // Function3, the controller, then the modifier.
            case 4:
                {
                    PopupPositionProvider first = (PopupPositionProvider) this.first;
                    Function3 third = (Function3) this.third;
                    TooltipController fourth = (TooltipController) this.fourth;
                    Modifier second = (Modifier) this.second;
                    boolean flag = this.flag;
                    Function2 fifth = (Function2) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    Tooltips.TooltipHost(first, third, fourth, second, flag, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // TooltipPopup needs a CoroutineScope in the third slot and a MutableState in the
            // fourth alongside the position provider and controller; slots keep natural order
            // here.
            case 5:
                {
                    PopupPositionProvider first = (PopupPositionProvider) this.first;
                    TooltipController second = (TooltipController) this.second;
                    CoroutineScope third = (CoroutineScope) this.third;
                    boolean flag = this.flag;
                    MutableState fourth = (MutableState) this.fourth;
                    Function2 fifth = (Function2) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    TooltipPopups.TooltipPopup(first, second, third, flag, fourth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // CollectionView gets two lists from second and third plus a filter from fourth; flag
            // sits fifth and a one-argument callback sixth.
            case 6:
                {
                    CollectionState first = (CollectionState) this.first;
                    List second = (List) this.second;
                    List third = (List) this.third;
                    CollectionFilter fourth = (CollectionFilter) this.fourth;
                    boolean flag = this.flag;
                    Function1 fifth = (Function1) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    CollectionViews.CollectionView(first, second, third, fourth, flag, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // ScraperView follows first, second, flag, third, fourth, fifth, with three Function1
            // callbacks in the last slots.
            case 7:
                {
                    ScraperState first = (ScraperState) this.first;
                    ConfigEntry second = (ConfigEntry) this.second;
                    boolean flag = this.flag;
                    Function1 third = (Function1) this.third;
                    Function1 fourth = (Function1) this.fourth;
                    Function1 fifth = (Function1) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    ScraperViews.ScraperView(first, second, flag, third, fourth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // TextEntryRow has two FocusRequester slots, second and fifth, which are passed after
            // the two callbacks; this branch reads flagsArg with intValue() rather than
            // getClass(), which likewise throws on null.
            case 8:
                {
                    String first = (String) this.first;
                    boolean flag = this.flag;
                    Function0 third = (Function0) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    FocusRequester second = (FocusRequester) this.second;
                    FocusRequester fifth = (FocusRequester) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    FormFields.TextEntryRow(first, flag, third, fourth, second, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // MediaCard reorders to first, second, fourth, fifth, flag, third, so the Function0
            // from the third slot comes last before the composer.
            case 9:
                {
                    MediaEntry first = (MediaEntry) this.first;
                    PlaybackState second = (PlaybackState) this.second;
                    PlayerHandle fourth = (PlayerHandle) this.fourth;
                    Function1 fifth = (Function1) this.fifth;
                    boolean flag = this.flag;
                    Function0 third = (Function0) this.third;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    MediaCards.MediaCard(first, second, fourth, fifth, flag, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // ListPicker order is first, flag, third, fifth, fourth, second: the list, flag, two
            // Function0 callbacks split by the Function1 from fifth, and the modifier last.
            case 10:
                {
                    List first = (List) this.first;
                    boolean flag = this.flag;
                    Function0 third = (Function0) this.third;
                    Function1 fifth = (Function1) this.fifth;
                    Function0 fourth = (Function0) this.fourth;
                    Modifier second = (Modifier) this.second;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    ListPickers.ListPicker(first, flag, third, fifth, fourth, second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // ItemDialog uses ItemRow's order but takes ItemDetails in the second slot where
            // ItemRow takes a modifier.
            case 11:
                {
                    ItemModel first = (ItemModel) this.first;
                    ItemDetails second = (ItemDetails) this.second;
                    boolean flag = this.flag;
                    Function0 third = (Function0) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    Function0 fifth = (Function0) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    ItemDialogs.ItemDialog(first, second, flag, third, fourth, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // SettingsDialog passes the Function1 from fifth ahead of the two Function0 callbacks
            // from third and fourth.
            case 12:
                {
                    PreferenceSet first = (PreferenceSet) this.first;
                    Map second = (Map) this.second;
                    boolean flag = this.flag;
                    Function1 fifth = (Function1) this.fifth;
                    Function0 third = (Function0) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    SettingsDialogs.SettingsDialog(first, second, flag, fifth, third, fourth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // DetailField takes four strings in slot order, then flag and a Function1; like case 8
            // it touches flagsArg through intValue().
            case 13:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    String third = (String) this.third;
                    String fourth = (String) this.fourth;
                    boolean flag = this.flag;
                    Function1 fifth = (Function1) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    DetailFields.DetailField(first, second, third, fourth, flag, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // OptionMenu starts with flag, then a Function1 from first, the list from second, and
            // the third, fifth and fourth slots in that order.
            case 14:
                {
                    boolean flag = this.flag;
                    Function1 first = (Function1) this.first;
                    List second = (List) this.second;
                    Function0 third = (Function0) this.third;
                    Function1 fifth = (Function1) this.fifth;
                    Function0 fourth = (Function0) this.fourth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    OptionMenus.OptionMenu(flag, first, second, third, fifth, fourth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // SearchField passes the string, then the list from third, flag, the modifier holder
            // and focus requester, and the modifier from second last.
            case 15:
                {
                    String first = (String) this.first;
                    List third = (List) this.third;
                    boolean flag = this.flag;
                    ComposeModifierHolder fourth = (ComposeModifierHolder) this.fourth;
                    FocusRequester fifth = (FocusRequester) this.fifth;
                    Modifier second = (Modifier) this.second;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    SearchFields.SearchField(first, third, flag, fourth, fifth, second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // DetailHeader takes the card model, then the string from fifth, the two callbacks,
            // the modifier, and flag in sixth position.
            case 16:
                {
                    CardModel first = (CardModel) this.first;
                    String fifth = (String) this.fifth;
                    Function0 third = (Function0) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    Modifier second = (Modifier) this.second;
                    boolean flag = this.flag;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    DetailScreens.DetailHeader(first, fifth, third, fourth, second, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // EntryList order is first, fourth, third, second, flag, fifth: the entry state, a
            // Function1, a Function0, the modifier, flag and another Function1.
            case 17:
                {
                    EntryState first = (EntryState) this.first;
                    Function1 fourth = (Function1) this.fourth;
                    Function0 third = (Function0) this.third;
                    Modifier second = (Modifier) this.second;
                    boolean flag = this.flag;
                    Function1 fifth = (Function1) this.fifth;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    EntryScreens.EntryList(first, fourth, third, second, flag, fifth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Any kind outside 0 to 17, negatives included, lands here and restarts PanelItem with
            // a string, flag, panel spec, modifier, Function3 and Function0.
            default:
                {
                    String first = (String) this.first;
                    boolean flag = this.flag;
                    PanelSpec fourth = (PanelSpec) this.fourth;
                    Modifier second = (Modifier) this.second;
                    Function3 fifth = (Function3) this.fifth;
                    Function0 third = (Function0) this.third;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).getClass();
                    PanelContent.PanelItem(first, flag, fourth, second, fifth, third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        // Every branch breaks to this line, so the result is Unit.INSTANCE whichever kind ran.
        return Unit.INSTANCE;
    }
}
