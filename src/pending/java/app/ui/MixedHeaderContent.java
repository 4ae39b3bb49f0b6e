/*
 * Bundles seven unrelated four-argument callbacks in one Function4, using kind to choose the body
 * that runs and the type that captured is cast to. Three bodies emit Compose UI: a list header
 * from a String State, a one-line text inside animated content, and a library entry item. Others
 * resolve fonts through AndroidParagraphIntrinsics, build a SQLite cursor after binding a query's
 * arguments, and apply element style edits in the theme editor with undo tracking. One more places
 * a new art item on the canvas's current page. The captured object must match the kind, or the
 * cast throws ClassCastException.
 */
package app.ui;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;

import java.lang.invoke.VarHandle;
import java.util.Locale;
import java.util.UUID;

import app.canvas3.CanvasViewModel;
import app.editor.JarnBasics;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.launcher.model.ContentScale2;
import app.launcher.model.EsdeArtItem;
import app.launcher2.GameImageType;
import app.layout2.LayoutRepository;
import app.library5.LibraryEntry;
import app.library5.LibrarySystemsCollectionsKt;
import app.library5.ShelfViewState;
import app.theme5.Alignment2;
import app.theme5.DateItem;
import app.theme5.EditorColorRole;
import app.theme5.EditorEdgeSwitch;
import app.theme5.JarnThemeSpec;
import app.theme5.Text;
import app.themeeditor.EditorUtils;
import app.themeeditor.ElementStyleUpdater;
import app.themeeditor.ThemeEditorState;
import app.themeeditor.ThemeEditorState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.animation.AnimatedContentScope;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Kinds 0 to 6 have their own cases; any other kind value runs the default library-entry body.
 */
public final class MixedHeaderContent implements Function4 {
    /**
     * Fixed at construction, so one instance always runs the same body.
     */
    public final int kind;
    /**
     * Set by the caller after the int constructor; only the CanvasViewModel constructor fills it
     * itself.
     */
    public Object captured;

    // Several four-argument lambda bodies share this class; kind selects which one runs.
    public MixedHeaderContent(int i) {
        kind = i;
    }

    /**
     * Fixes kind to 5, the canvas art placement body.
     */
    public MixedHeaderContent(CanvasViewModel viewModel) {
        kind = 5;
        captured = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        // Read once before the switch; each case casts it to its own type.
        Object obj5 = captured;

        switch (kind) {
            case 0:
                State state = (State) obj5;
                // Kind 0: the second argument is the item index, unboxed but unused.
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                lazyItemScope.getClass();
                // Runs the header unless the flags say nothing changed and skipping is allowed;
                // otherwise the previous output is kept.
                if (composer.shouldExecute((intValue2 & 129) != 128, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                2108440747,
                                intValue2,
                                -1,
                                "com.example.home.ui.screens.RssTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssTab.kt:330)");
                    }
                    // Reading the State here means a change to its String recomposes only this
                    // header.
                    RssTabKt.mixedModeListHeader(composer, 0, (String) state.getValue());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                AndroidParagraphIntrinsics androidParagraphIntrinsics = (AndroidParagraphIntrinsics) obj5;
                // Kind 1 forwards the four font arguments plus the captured intrinsics and returns
                // that call's result unchanged.
                return AndroidParagraphIntrinsics.a(
                        androidParagraphIntrinsics,
                        (FontFamily) obj,
                        (FontWeight) obj2,
                        (FontStyle) obj3,
                        (FontSynthesis) obj4);
            case 2:
                SupportSQLiteQuery queryBinder = (SupportSQLiteQuery) obj5;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) obj2;
                String str = (String) obj3;
                SQLiteQuery sQLiteQuery = (SQLiteQuery) obj4;
                // A null query throws here before the program wrapper is created.
                sQLiteQuery.getClass();
                FrameworkSQLiteProgram program = new FrameworkSQLiteProgram(sQLiteQuery);
                // Binds the captured query's arguments onto a program wrapping the framework
                // query; the database argument is not used.
                queryBinder.bindTo(program);
                // The string argument becomes the cursor's edit table, and the cursor runs the
                // query that was just bound.
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            case 3:
                DateItem dateItem = (DateItem) obj5;
                EditorEdgeSwitch editorEdgeSwitch = (EditorEdgeSwitch) obj;
                EditorColorRole editorColorRole = (EditorColorRole) obj2;
                Alignment2 alignment2Alignment2 = (Alignment2) obj3;
                Alignment2 alignment2Alignment22 = (Alignment2) obj4;
                // All four style arguments are null-checked before the theme editor state is read.
                editorEdgeSwitch.getClass();
                editorColorRole.getClass();
                alignment2Alignment2.getClass();
                alignment2Alignment22.getClass();
                // The date item's id selects the element that updateItem changes.
                String str2 = dateItem.getId();
                ThemeEditorState2 themeEditorState3A = ThemeEditorState.getCurrent();
                // With no current editor state the edit is silently dropped.
                if (themeEditorState3A != null) {
                    JarnThemeSpec previousSpec = themeEditorState3A.spec;
                    // Updater kind 0 carries the edge switch, color role and two alignments into
                    // updateItem.
                    ElementStyleUpdater styleUpdater = new ElementStyleUpdater(0);
                    styleUpdater.edgeSwitch = editorEdgeSwitch;
                    styleUpdater.colorRole = editorColorRole;
                    styleUpdater.firstAlignment = alignment2Alignment2;
                    styleUpdater.secondAlignment = alignment2Alignment22;
                    VarHandle.storeStoreFence();
                    ThemeEditorState2 themeEditorState3B = EditorUtils.updateItem(themeEditorState3A, str2, styleUpdater);
                    // Undo is pushed only when the spec actually changed, so an edit that yields
                    // an equal spec leaves the undo stack alone.
                    if (!themeEditorState3B.spec.equals(previousSpec)) {
                        ThemeEditorState.pushUndo(previousSpec);
                    }
                    // The new state is stored even when its spec equals the old one.
                    ThemeEditorState.setCurrent(themeEditorState3B);
                }
                return unit;
            case 4:
                Text text = (Text) obj5;
                EditorEdgeSwitch editorEdgeSwitch2 = (EditorEdgeSwitch) obj;
                EditorColorRole editorColorRole2 = (EditorColorRole) obj2;
                Alignment2 alignment2Alignment23 = (Alignment2) obj3;
                Alignment2 alignment2Alignment24 = (Alignment2) obj4;
                editorEdgeSwitch2.getClass();
                editorColorRole2.getClass();
                alignment2Alignment23.getClass();
                alignment2Alignment24.getClass();
                // Kind 4 repeats the kind 3 flow for a text element, using updater kind 1.
                String str3 = text.getId();
                ThemeEditorState2 themeEditorState3A2 = ThemeEditorState.getCurrent();
                if (themeEditorState3A2 != null) {
                    JarnThemeSpec previousSpec2 = themeEditorState3A2.spec;
                    ElementStyleUpdater styleUpdater2 = new ElementStyleUpdater(1);
                    styleUpdater2.edgeSwitch = editorEdgeSwitch2;
                    styleUpdater2.colorRole = editorColorRole2;
                    styleUpdater2.firstAlignment = alignment2Alignment23;
                    styleUpdater2.secondAlignment = alignment2Alignment24;
                    VarHandle.storeStoreFence();
                    ThemeEditorState2 themeEditorState3B2 = EditorUtils.updateItem(themeEditorState3A2, str3, styleUpdater2);
                    if (!themeEditorState3B2.spec.equals(previousSpec2)) {
                        ThemeEditorState.pushUndo(previousSpec2);
                    }
                    ThemeEditorState.setCurrent(themeEditorState3B2);
                }
                return unit;
            case 5:
                CanvasViewModel viewModel = (CanvasViewModel) obj5;
                GameImageType gameImageType = (GameImageType) obj;
                ContentScale2 contentScale2 = (ContentScale2) obj2;
                Long l = (Long) obj3;
                Integer num = (Integer) obj4;
                gameImageType.getClass();
                contentScale2.getClass();
                // If the canvas has no current page, no item is placed.
                Integer numCurrentPageId = viewModel.currentPageId();
                if (numCurrentPageId != null) {
                    int iIntValue = numCurrentPageId.intValue();
                    LayoutRepository layoutRepository = viewModel.repository;
                    // Locale.ROOT keeps the lowercase id the same on every device locale; an enum
                    // constant FOO yields an id like "esde-foo-" followed by a random UUID.
                    String strLowerCase = gameImageType.name().toLowerCase(Locale.ROOT);
                    strLowerCase.getClass();
                    String str4 = "esde-" + strLowerCase + "-" + UUID.randomUUID();
                    // The Long and Integer arguments go into the item as they are and may be null;
                    // the other placement options keep their defaults.
                    LayoutRepository.Companion.placeItem$default(LayoutRepository.Companion, layoutRepository, iIntValue, new EsdeArtItem(str4, gameImageType, contentScale2, l, num, 32), 0, 0, false, 56, null);
                }
                return unit;
            case 6:
                TextStyle textStyle = (TextStyle) obj5;
                AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
                String str5 = (String) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue3 = ((Integer) obj4).intValue();
                animatedScope.getClass();
                str5.getClass();
                // Two traces nest: the outer one covers the text, the inner one only the color
                // lookup.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            564508103,
                            intValue3,
                            -1,
                            "com.example.calvivio.library.CardFileBigLetter.<anonymous> (LibraryCardFileRail.kt:171)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            151045560,
                            0,
                            -1,
                            "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
                }
                // The color scheme is read from the JarnTheme.LocalTitleStyle composition local,
                // so a new value provided there recomposes this text.
                ColorScheme colorScheme = (ColorScheme) composer2.consume(JarnTheme.LocalTitleStyle);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Moves the string's changed bits from this lambda's second-parameter slot into
                // the text call's first slot, and adds fixed flags for the other arguments.
                JarnBasics.JarnText_W72HBGU(str5, textStyle, colorScheme.getTextColor_0d7_KjU(), null, 1, 0, composer2, ((intValue3 >> 3) & 14) | 24576, 40);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return unit;
            default:
                ShelfViewState shelfViewState = (ShelfViewState) obj5;
                ColumnScope columnScope = (ColumnScope) obj;
                LibraryEntry libraryEntry = (LibraryEntry) obj2;
                Composer composer3 = (Composer) obj3;
                int i = ((Integer) obj4).intValue();
                columnScope.getClass();
                libraryEntry.getClass();
                // Default kind: each parameter whose changed bits are unset asks the composer,
                // recording 4 or 2 for the scope and 32 or 16 for the entry.
                if ((i & 6) == 0) {
                    i |= composer3.changed(columnScope) ? 4 : 2;
                }
                if ((i & 48) == 0) {
                    i |= composer3.changed(libraryEntry) ? 32 : 16;
                }
                // Skips when neither scope nor entry changed and skipping is allowed.
                if (composer3.shouldExecute((i & 147) != 146, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -377889813,
                                i,
                                -1,
                                "com.example.calvivio.library.LibrarySystems.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryStage.kt:147)");
                    }
                    // Masking with 126 forwards the changed bits of both parameters, and the shelf
                    // comes from the captured view state.
                    LibrarySystemsCollectionsKt.LibraryEntryItem(columnScope, libraryEntry, shelfViewState.getShelf(), composer3, i & 126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
