/*
 * Backs many small two-argument callbacks with one class: the creator picks a caseId, fills up to
 * four captured values and an int, and invoke dispatches on caseId. Most cases re-run one
 * composable with those captured values and the stored changed flags, reordering the fields into
 * that composable's parameter list. Case 7 instead draws themed text itself, resolving style and
 * color. Case 12 launches a coroutine job and then calls an action. Any caseId without its own
 * case falls through to the search field.
 */
package app.audio;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;

import androidx.lifecycle.LifecycleOwner;

import app.browse.BrowseFilter;
import app.browse.BrowseFilterRows;
import app.browse.BrowseHeaderState;
import app.browse.BrowseHeaders;
import app.browse.BrowseListState;
import app.browse.BrowseLists;
import app.editor.ChoiceRows;
import app.editor.ChoiceState;
import app.editor.EditorDialogs;
import app.editor.EditorState;
import app.editor.EntryOption;
import app.editor.FieldRows;
import app.editor.GroupSheets;
import app.editor.IndexRows;
import app.editor.NameRows;
import app.editor.OptionRows;
import app.editortasks.SelectionChangeJob;
import app.entries.EntryInfo;
import app.entrydata.EntryField;
import app.entrydata.EntryGroup;
import app.imports.ImportOptions;
import app.items.ItemEntry;
import app.items.ItemInfo;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnThemeKt;
import app.keyboard.KeyboardState;
import app.lifecycleui.LifecycleEffects;
import app.listui.ListPickers;
import app.locals.LocalProvider;
import app.media.MediaCards;
import app.media.MediaItem;
import app.media.MediaUriDialogs;
import app.media.MediaUriPreviews;
import app.media.MediaViewState;
import app.media.MediaViewer;
import app.options.OptionGroup;
import app.optionsui.OptionGroupRows;
import app.picker.UriListPickers;
import app.prompts.PromptCards;
import app.search.SearchFields;
import app.selectors.ValueSelectors;
import app.sessions.SessionControls;
import app.sessions.SessionState;
import app.themedecor.PlatedTextLayer;
import app.themepreview.ThemePreviews;
import app.themespec.BackgroundSpec;
import app.themespec.ColorRole;
import app.themespec.ColorValue;
import app.themespec.FrameSpec;
import app.themespec.TextDecorSpec;
import app.themespec.TextStyleSpec;
import app.themestyle.ThemeStyles;
import app.themeui.ThemeIconButtons;
import app.themeui.ThemeTexts;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

// Shared two-argument lambda; caseId selects which composable (or task) it forwards to.
public final class ComposeLambda implements Function2 {
    /**
     * arg0 to arg3 hold captured values whose types differ per caseId; each case casts them, so a
     * wrong type fails with ClassCastException only when invoke runs.
     */
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    /**
     * Compose changed flags in most cases, but a maximum line count in case 7 and a plain int
     * handed to the job in case 12.
     */
    public int flags;
    public final int caseId;

    /**
     * The creator must fill the arg fields and flags before invoke is called; only caseId is set
     * here.
     */
    public ComposeLambda(int caseId) {
        this.caseId = caseId;
    }

    /**
     * obj is the Composer and obj2 its changed flags in every case except 12; the return value is
     * always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseId) {
            // ItemSelectPanel receives arg0, arg1, then arg3 (a Function1) and arg2 (the
            // Modifier), so arg3 and arg2 are swapped relative to field order; obj2 is ignored.
            case 0:
                {
                    ItemInfo item = (ItemInfo) this.arg0;
                    Function0 action = (Function0) this.arg1;
                    Function1 callback = (Function1) this.arg3;
                    Modifier modifier = (Modifier) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    // changed | 1 sets the low bit of the saved flags, and updateChangedFlags
                    // adjusts them before the composable runs again with the same captured values;
                    // every Composer case except 7 follows this pattern.
                    AudioItemPanels.ItemSelectPanel(item, action, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Same slot layout as case 0, but arg3 must be a Function0 and the call goes to
            // ItemConfirmDialog.
            case 1:
                {
                    ItemInfo item = (ItemInfo) this.arg0;
                    Function0 action = (Function0) this.arg1;
                    Function0 action2 = (Function0) this.arg3;
                    Modifier modifier = (Modifier) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    AudioItemDialogs.ItemConfirmDialog(item, action, action2, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Same layout again with a MediaItem in arg0; MediaActionCard gets arg3 before the
            // Modifier in arg2.
            case 2:
                {
                    MediaItem mediaItem = (MediaItem) this.arg0;
                    Function0 action = (Function0) this.arg1;
                    Function0 action2 = (Function0) this.arg3;
                    Modifier modifier = (Modifier) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    MediaCards.MediaActionCard(mediaItem, action, action2, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Here the four slots pass through in field order, arg0 to arg3, to
            // MediaViewerContent.
            case 3:
                {
                    MediaItem mediaItem = (MediaItem) this.arg0;
                    MediaViewState viewState = (MediaViewState) this.arg1;
                    ImportOptions importOptions = (ImportOptions) this.arg2;
                    Function1 callback = (Function1) this.arg3;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    MediaViewer.MediaViewerContent(mediaItem, viewState, importOptions, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // The Function0 in arg1 goes last, so MediaUriPreview receives arg0, arg2, arg3, arg1.
            case 4:
                {
                    Uri uri = (Uri) this.arg0;
                    ImportOptions importOptions = (ImportOptions) this.arg2;
                    Function1 callback = (Function1) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    MediaUriPreviews.MediaUriPreview(uri, importOptions, callback, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // The Uri sits in arg3 but is passed second; the two Function0 values follow as arg1
            // then arg2.
            case 5:
                {
                    MediaItem mediaItem = (MediaItem) this.arg0;
                    Uri uri = (Uri) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    Function0 action2 = (Function0) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    MediaUriDialogs.MediaUriDialog(mediaItem, uri, action, action2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Order arg0, arg2, arg3, arg1 as in case 4; arg2 must be a List.
            case 6:
                {
                    Uri uri = (Uri) this.arg0;
                    List list = (List) this.arg2;
                    Function1 callback = (Function1) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    UriListPickers.UriListPicker(uri, list, callback, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Unlike the other Composer cases, this is a content body: it takes its changed flags
            // from obj2 and draws the text here instead of re-invoking a composable.
            case 7:
                {
                    String text = (String) this.arg0;
                    PlatedTextLayer layer = (PlatedTextLayer) this.arg1;
                    String tagSuffix = (String) this.arg3;
                    // flags holds the requested maximum line count in this case, not changed
                    // flags.
                    int maxLines = this.flags;
                    TextDecorSpec decor = (TextDecorSpec) this.arg2;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    int fallbackMaxLines = 1;
                    // The first argument is true when (changed & 3) != 2; for example changed = 2
                    // gives false and leaves the decision to the composer, and when shouldExecute
                    // returns false the else branch skips the whole group.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Trace calls happen only while a trace is in progress, and this start is
                        // paired with the traceEventEnd after ThemeText.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-262892270, changed, -1,
                                    "app.calvivio.themekit.ThemePlatedText.<anonymous> (ThemeDecorLayers.kt:123)");
                        }
                        // layer.styleSpec must be a TextStyleSpec; it is resolved with the
                        // composer before the color is chosen.
                        TextStyle style = ThemeStyles.resolveTextStyle((TextStyleSpec) layer.styleSpec, composer);
                        ColorValue colorValue = (ColorValue) layer.colorValue;
                        long textColor;
                        if (colorValue == null) {
                            // No explicit color: resolve the layer's role against the theme colors.
                            composer.startReplaceGroup(763604077);
                            ColorRole colorRole = (ColorRole) layer.colorRole;
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(151045560, 0, -1,
                                        "app.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                            }
                            // Reading LocalColorScheme through consume ties this scope to the
                            // current scheme, so a scheme change recomposes the text.
                            ColorScheme colors = (ColorScheme) composer.consume(JarnThemeKt.LocalColorScheme);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                            textColor = ThemeStyles.resolveColor(colorRole, colors);
                            composer.endReplaceGroup();
                        } else {
                            // The explicit-color branch still opens and closes an empty replace
                            // group with its own key, so each branch keeps a distinct group in the
                            // composition.
                            composer.startReplaceGroup(763602434);
                            composer.endReplaceGroup();
                            // An explicit colorValue is converted from its argb value directly and
                            // bypasses the theme role.
                            textColor = ColorKt.Color(colorValue.argb);
                        }
                        // The test tag joins a fixed prefix and tagSuffix, e.g. "title" gives
                        // "theme_text_title" and a null suffix gives "theme_text_null"; a maxLines
                        // below 1 falls back to 1, so flags 0 or -3 show one line while 4 shows
                        // four.
                        ThemeTexts.ThemeText(text, style, textColor, TestTagKt.testTag(Modifier.Companion, "theme_text_" + tagSuffix),
                                maxLines >= 1 ? maxLines : fallbackMaxLines, ThemeStyles.resolveDecor(decor), composer, 0, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // OptionGroupRow receives arg0, then arg3, arg1 and arg2; all three callbacks must be
            // Function1.
            case 8:
                {
                    OptionGroup group = (OptionGroup) this.arg0;
                    Function1 callback = (Function1) this.arg3;
                    Function1 callback2 = (Function1) this.arg1;
                    Function1 callback3 = (Function1) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    OptionGroupRows.OptionGroupRow(group, callback, callback2, callback3, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // arg2 is cast to Integer, not unboxed, so a null index reaches IndexRow as null;
            // order is arg0, arg2, arg3, arg1.
            case 9:
                {
                    EntryInfo entry = (EntryInfo) this.arg0;
                    Integer index = (Integer) this.arg2;
                    Function1 callback = (Function1) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    IndexRows.IndexRow(entry, index, callback, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // FieldRow receives arg0, arg3, arg2, arg1: two Function1 callbacks, then the
            // Function0 from arg1.
            case 10:
                {
                    EntryField field = (EntryField) this.arg0;
                    Function1 callback = (Function1) this.arg3;
                    Function1 callback2 = (Function1) this.arg2;
                    Function0 action = (Function0) this.arg1;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    FieldRows.FieldRow(field, callback, callback2, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // arg2 must be a Function2 content lambda, which NameRow takes between the name from
            // arg3 and the action from arg1.
            case 11:
                {
                    EntryInfo entry = (EntryInfo) this.arg0;
                    String name = (String) this.arg3;
                    Function2 content = (Function2) this.arg2;
                    Function0 action = (Function0) this.arg1;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    NameRows.NameRow(entry, name, content, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Not a composable: obj and obj2 must both be Sets, passed on to SelectionChangeJob,
            // and flags carries an int for the job.
            case 12:
                {
                    CoroutineScope scope = (CoroutineScope) this.arg0;
                    Function0 action = (Function0) this.arg1;
                    EntryInfo entry = (EntryInfo) this.arg3;
                    int value = this.flags;
                    EditorState editorState = (EditorState) this.arg2;
                    Set firstSet = (Set) obj;
                    Set secondSet = (Set) obj2;
                    // Starts the selection job in the given scope, then runs the follow-up action.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionChangeJob(entry, value, editorState, firstSet, secondSet, null, 2));
                    // launch returns without waiting for the job, so action runs while the job may
                    // still be pending.
                    action.invoke();
                    break;
                }
            // EditorDialog receives arg0, arg3, arg1, arg2; arg3 is the only Function1.
            case 13:
                {
                    EditorState editorState = (EditorState) this.arg0;
                    Function1 callback = (Function1) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    Function0 action2 = (Function0) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    EditorDialogs.EditorDialog(editorState, callback, action, action2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Same slot layout as case 13, with a ChoiceState in arg0, sent to ChoiceRow.
            case 14:
                {
                    ChoiceState choiceState = (ChoiceState) this.arg0;
                    Function1 callback = (Function1) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    Function0 action2 = (Function0) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    ChoiceRows.ChoiceRow(choiceState, callback, action, action2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // OptionRow receives arg0, arg2, arg1, arg3, so the option comes before the action.
            case 15:
                {
                    EntryInfo entry = (EntryInfo) this.arg0;
                    EntryOption option = (EntryOption) this.arg2;
                    Function0 action = (Function0) this.arg1;
                    Function1 callback = (Function1) this.arg3;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    OptionRows.OptionRow(entry, option, action, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // arg2 must be an ArrayList specifically; any other List implementation fails the
            // cast.
            case 16:
                {
                    EntryGroup group = (EntryGroup) this.arg0;
                    ArrayList items = (ArrayList) this.arg2;
                    Function1 callback = (Function1) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    GroupSheets.GroupSheet(group, items, callback, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // ListPicker receives arg0, arg3, arg1, arg2, so the Modifier comes last among the
            // captured values.
            case 17:
                {
                    List list = (List) this.arg0;
                    Function1 callback = (Function1) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    Modifier modifier = (Modifier) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    ListPickers.ListPicker(list, callback, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // PromptCard receives the slots in field order, arg0 to arg3, with the Modifier before
            // the second action.
            case 18:
                {
                    String text = (String) this.arg0;
                    Function0 action = (Function0) this.arg1;
                    Modifier modifier = (Modifier) this.arg2;
                    Function0 action2 = (Function0) this.arg3;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    PromptCards.PromptCard(text, action, modifier, action2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // arg0 is passed uncast, so any value may sit there; arg1 must be a Function3 content
            // lambda and is passed last, after arg3 and arg2.
            case 19:
                {
                    Object value = this.arg0;
                    Function1 callback = (Function1) this.arg3;
                    Modifier modifier = (Modifier) this.arg2;
                    Function3 content = (Function3) this.arg1;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    ValueSelectors.ValueSelector(value, callback, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // BrowseHeader takes arg0, then the FocusRequester from arg3, then arg1 and arg2.
            case 20:
                {
                    BrowseHeaderState headerState = (BrowseHeaderState) this.arg0;
                    FocusRequester focusRequester = (FocusRequester) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    Function0 action2 = (Function0) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    BrowseHeaders.BrowseHeader(headerState, focusRequester, action, action2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // BrowseList receives arg0, arg3, arg2, arg1: list state, entry, focus requester, then
            // the action.
            case 21:
                {
                    BrowseListState listState = (BrowseListState) this.arg0;
                    ItemEntry itemEntry = (ItemEntry) this.arg3;
                    FocusRequester focusRequester = (FocusRequester) this.arg2;
                    Function0 action = (Function0) this.arg1;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    BrowseLists.BrowseList(listState, itemEntry, focusRequester, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // BrowseFilterRow receives arg0, arg3, arg1, arg2, the same layout as case 17.
            case 22:
                {
                    BrowseFilter filter = (BrowseFilter) this.arg0;
                    Function1 callback = (Function1) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    Modifier modifier = (Modifier) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    BrowseFilterRows.BrowseFilterRow(filter, callback, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // BrowseEntryRow also uses the order arg0, arg3, arg1, arg2, with a BrowseFilter in
            // arg3.
            case 23:
                {
                    ItemEntry itemEntry = (ItemEntry) this.arg0;
                    BrowseFilter filter = (BrowseFilter) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    Modifier modifier = (Modifier) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    BrowseFilterRows.BrowseEntryRow(itemEntry, filter, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // The only case that passes the Modifier from arg2 first; ProvideLocal then gets arg0,
            // arg1 and arg3.
            case 24:
                {
                    Modifier modifier = (Modifier) this.arg2;
                    ProvidableCompositionLocal local = (ProvidableCompositionLocal) this.arg0;
                    Function5 content = (Function5) this.arg1;
                    Function2 content2 = (Function2) this.arg3;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    LocalProvider.ProvideLocal(modifier, local, content, content2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // The three Function0 values go in as arg1, arg3, arg2, so swapping the last two
            // fields swaps the callbacks SessionControlBar receives.
            case 25:
                {
                    SessionState sessionState = (SessionState) this.arg0;
                    Function0 action = (Function0) this.arg1;
                    Function0 action2 = (Function0) this.arg3;
                    Function0 action3 = (Function0) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    SessionControls.SessionControlBar(sessionState, action, action2, action3, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // arg0 is a boxed Boolean and arg1 is passed uncast as a key; ObserveLifecycle gets
            // the slots in field order.
            case 26:
                {
                    Boolean enabled = (Boolean) this.arg0;
                    Object key = this.arg1;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.arg2;
                    Function1 callback = (Function1) this.arg3;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    LifecycleEffects.ObserveLifecycle(enabled, key, lifecycleOwner, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // ThemeIconButton receives arg0, arg3, arg1, arg2: painter, description, action,
            // Modifier.
            case 27:
                {
                    Painter painter = (Painter) this.arg0;
                    String description = (String) this.arg3;
                    Function0 action = (Function0) this.arg1;
                    Modifier modifier = (Modifier) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    ThemeIconButtons.ThemeIconButton(painter, description, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // ThemePreviewCard receives arg0, arg1, arg3, arg2, so the FrameSpec precedes the
            // Modifier.
            case 28:
                {
                    String name = (String) this.arg0;
                    BackgroundSpec background = (BackgroundSpec) this.arg1;
                    FrameSpec frame = (FrameSpec) this.arg3;
                    Modifier modifier = (Modifier) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    ThemePreviews.ThemePreviewCard(name, background, frame, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            // Any caseId outside 0 to 28, for example 29 or a negative value, renders SearchField
            // with arg0, arg1, arg3, arg2.
            default:
                {
                    String query = (String) this.arg0;
                    Function0 action = (Function0) this.arg1;
                    KeyboardState keyboardState = (KeyboardState) this.arg3;
                    FocusRequester focusRequester = (FocusRequester) this.arg2;
                    int changed = this.flags;
                    Composer composer = (Composer) obj;
                    SearchFields.SearchField(query, action, keyboardState, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
