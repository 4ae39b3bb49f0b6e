/*
 * Callbacks the results screen passes down, each bound to the results activity and picked by the
 * variant number. The variants act on the activity's settings, its folder launcher or its view
 * models. They hide or unhide games by full path, set the hidden list, answer yes/no questions
 * about a game's saved emulator, core or command, open the folder holding a game, and set the
 * selected game. Variants 3, 4 and 6 return a Boolean; the rest return Unit.
 */
package app.ui.search;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bridge.AppHelpers;
import app.launcher.SettingsLoader;
import app.library.CommonKt;
import app.prefs.GameInfo;
import app.prefs.PrefsState;
import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SearchResultActions implements Function1 {
    public PriteNexResultsActivity activity;
    /**
     * Picks the branch in invoke: 0 to 7 each have their own case, and any other value unhides a
     * game.
     */
    public final int variant;

    public SearchResultActions(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        PriteNexResultsActivity priteNexResultsActivity = this.activity;
        switch (i) {
            case 0:
                Uri uri = (Uri) obj;
                // The Uri is passed to the activity's folder launcher exactly as received.
                priteNexResultsActivity.folderLauncher.launch(uri);
                return unit;
            case 1:
                GameInfo game = (GameInfo) obj;
                int stable = PriteNexResultsActivity.$stable;
                game.getClass();
                AppHelpers.addHiddenGame(priteNexResultsActivity.settingsLoader(), CommonKt.buildFullPath(game));
                return unit;
            case 2:
                List games = (List) obj;
                int stable2 = PriteNexResultsActivity.$stable;
                games.getClass();
                SettingsLoader l = priteNexResultsActivity.settingsLoader();
                // The list is sized to the input list's size when that is known, or 10 otherwise.
                // The paths keep the input order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(games, 10));
                Iterator it = games.iterator();
                while (it.hasNext()) {
                    arrayList.add(CommonKt.buildFullPath((GameInfo) it.next()));
                }
                AppHelpers.setHiddenGames(l, arrayList);
                return unit;
            case 3:
                GameInfo game2 = (GameInfo) obj;
                int stable3 = PriteNexResultsActivity.$stable;
                game2.getClass();
                String gameEmulatorValue = AppHelpers.getGameEmulatorValue(priteNexResultsActivity.settingsLoader(), CommonKt.getFullPath(game2));
                // A saved per-game emulator wins. The game's own emulator package is used only
                // when nothing is saved.
                if (gameEmulatorValue == null) {
                    gameEmulatorValue = game2.getEmulatorPackage();
                }
                // startsWith is called with ignoreCase false, so the prefix must match case
                // exactly. A value still null after the fallback gives false.
                if (gameEmulatorValue == null || !StringsKt.startsWith(gameEmulatorValue, "com.retroarch", false)) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 4:
                GameInfo game3 = (GameInfo) obj;
                int stable4 = PriteNexResultsActivity.$stable;
                game3.getClass();
                // True whenever any core value is saved for this path, including an empty one.
                return Boolean.valueOf(AppHelpers.getGameCoreValue(priteNexResultsActivity.settingsLoader(), CommonKt.getFullPath(game3)) != null);
            case 5:
                GameInfo game4 = (GameInfo) obj;
                int stable5 = PriteNexResultsActivity.$stable;
                game4.getClass();
                // The system name is stored before the path is resolved, so it is set even when no
                // folder is found.
                priteNexResultsActivity.pendingSystemName = game4.getSystemName();
                String resolveFilePath = CommonKt.resolveFilePath(game4, ((PrefsState) priteNexResultsActivity.settingsLoader().scope.state.getValue()).romsPaths);
                Uri uri2 = null;
                if (resolveFilePath != null) {
                    String parent = new File(resolveFilePath).getParent();
                    // Example: a file in /storage/emulated/0/Roms/nes has that folder as its
                    // parent, which strips to Roms/nes and gives the document id primary:Roms/nes,
                    // encoded with ':' and '/' escaped. A file directly in the storage root, or
                    // with no parent, leaves an empty relative part and so gives primary:. A
                    // parent outside that root is not stripped and keeps its leading slash.
                    if (parent == null || parent.equals("/storage/emulated/0")) {
                        parent = "/storage/emulated/0/";
                    }
                    // Document URI of the game's folder on primary external storage.
                    uri2 = Uri.parse("content://com.android.externalstorage.documents/document/"
                            + Uri.encode("primary:".concat(StringsKt.removePrefix(parent, "/storage/emulated/0/"))));
                }
                // When the file path does not resolve, the launcher is given null.
                priteNexResultsActivity.folderLauncher.launch(uri2);
                return unit;
            case 6:
                GameInfo game5 = (GameInfo) obj;
                int stable6 = PriteNexResultsActivity.$stable;
                game5.getClass();
                // False only when there is no per-game command, no per-game emulator and no
                // system-wide emulator for the game's system. Any one of them is enough for true.
                if (AppHelpers.getGameCommandValue(priteNexResultsActivity.settingsLoader(), CommonKt.getFullPath(game5)) == null && AppHelpers.getGameEmulatorValue(priteNexResultsActivity.settingsLoader(), CommonKt.getFullPath(game5)) == null && AppHelpers.getSystemEmulatorValue(priteNexResultsActivity.settingsLoader(), game5.getSystemName()) == null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 7:
                GameInfo game6 = (GameInfo) obj;
                int stable7 = PriteNexResultsActivity.$stable;
                // A null game clears the selection but leaves the selected file name as it was.
                priteNexResultsActivity.resultsViewModel().repository.selectedGame.setValue(game6);
                if (game6 != null) {
                    // Only the last path segment is kept; for example, /roms/nes/game.nes gives
                    // game.nes.
                    String name = new File(game6.getPath()).getName();
                    priteNexResultsActivity.mainViewModel().state.selectedFileName.setValue(name);
                }
                return unit;
            default:
                GameInfo game7 = (GameInfo) obj;
                int stable8 = PriteNexResultsActivity.$stable;
                game7.getClass();
                // Uses buildFullPath, as the hide cases do, so the key is built the same way as
                // when the game was hidden.
                AppHelpers.removeHiddenGame(priteNexResultsActivity.settingsLoader(), CommonKt.buildFullPath(game7));
                return unit;
        }
    }
}
