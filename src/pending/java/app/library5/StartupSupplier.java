/*
 * A Function0 whose variant picks one of nine suppliers. Some return fixed values: TRUE, null, a
 * new PendingAction(false, false) or the default FocusRequester. One applies a pending shelf
 * return to the game list navigator, and the last builds the ColorConfig list. Several branches
 * read a static field of another class before returning their constant.
 */
package app.library5;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.collections.CollectionsKt;
import app.colors.ColorConfig;
import kotlin.Unit;
import app.ui.DispatchAdapter;
import app.ui2.FocusRequesterFactory;
import settings.SettingsEditor;
import settings.SettingsState;

import java.util.ArrayList;

public final class StartupSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public StartupSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                float f = LibraryContinueStripKt.stripSpacing;
                return Boolean.TRUE;
            case 1:
                float f2 = LibraryShelfGlowKt.glowRadius;
                return null;
            case 2:
                // Each call creates a new PendingAction, so two calls never return the same
                // instance.
                return new PendingAction(false, false);
            case 3:
                return FocusRequester.Companion.getDefault();
            case 4:
                ProvidableCompositionLocal local = NowGameShortcuts.LocalShortcutFocus;
                return null;
            case 5:
                ProvidableCompositionLocal local2 = NowRevealKt.LocalReveal;
                return null;
            case 6:
                ProvidableCompositionLocal local3 = NowSceneVideo.LocalSceneVideo;
                return null;
            case 7:
                GameListNavigator gameListNavigator = NowShelfNavKt.navigator;
                // Consumes the pending return at most once: it is read, cleared to null and then
                // applied, so a second call finds null and does nothing.
                NowShelfReturn nowShelfReturn = (NowShelfReturn) gameListNavigator.pendingReturn.getValue();
                if (nowShelfReturn != null) {
                    gameListNavigator.pendingReturn.setValue(null);
                    String str = nowShelfReturn.key;
                    // Restores the returned key as the selected key, then marks the settings
                    // editor dirty and stores its current state with the returned selection.
                    gameListNavigator.selectedKey.setValue(str);
                    SettingsEditor settingsEditor = gameListNavigator.editor;
                    settingsEditor.getClass();
                    settingsEditor.dirty = true;
                    SettingsState settingsState = settingsEditor.current();
                    settingsState.getClass();
                    settingsEditor.update(settingsState.withSelection(nowShelfReturn.selection));
                    // Commits the editor's update; the cast throws if the editor's scope isn't a
                    // DispatchAdapter.
                    FocusRequesterFactory.commit(settingsEditor, (DispatchAdapter) settingsEditor.scope);
                }
                return Unit.INSTANCE;
            default:
                Iterable<ColorChoice> iterable = ColorChoice.entries;
                // Presizes the list to the number of color choices, or to 10 when the count isn't
                // known.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ColorChoice colorChoice : iterable) {
                    colorChoice.getClass();
                    // Each ColorChoice becomes a ColorConfig built from its title and value, with
                    // 12 as the third argument, in entry order.
                    arrayList.add(new ColorConfig(colorChoice.title, colorChoice.value, 12));
                }
                return arrayList;
        }
    }
}
