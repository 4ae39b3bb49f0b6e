/*
 * Gathers media folder paths and starts background jobs. listMediaFiles reads the current
 * PrefsState from stateHolder and the media_path pref, and builds up to three folder Files.
 * startScans launches four WidgetRefreshLambda jobs in scope; the running flag lets them start
 * only once per instance while it stays set.
 */
package app.launcher4;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.artwork2.ArtworkRepository;
import app.launcher.ButtonState;
import app.launcher.SettingsLoader;
import app.launcher.SetupPreferences;
import app.library4.GameLibraryRepository;
import app.prefs.PrefsState;
import favorites.backup.FavoritesBackup;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class MediaFolderScanner {
    public final ButtonState settingsRepo;
    public final RefreshAction storageHelper;
    public final GameLibraryRepository paths;
    public final SettingsLoader stateHolder;
    public final SetupPreferences prefsStore;
    public final ArtworkRepository mediaProvider;
    public final FavoritesBackup logger;
    public final CoroutineScope scope;
    public final AtomicBoolean running;
    /**
     * A null argument throws NullPointerException before any field is set. running starts false.
     */
    public MediaFolderScanner(final ButtonState settingsRepo, final RefreshAction storageHelper, final GameLibraryRepository paths, final SettingsLoader stateHolder, final SetupPreferences prefsStore, final ArtworkRepository mediaProvider, final FavoritesBackup logger, final CoroutineScope scope) {
        settingsRepo.getClass();
        storageHelper.getClass();
        paths.getClass();
        stateHolder.getClass();
        prefsStore.getClass();
        mediaProvider.getClass();
        logger.getClass();
        scope.getClass();
        this.settingsRepo = settingsRepo;
        this.storageHelper = storageHelper;
        this.paths = paths;
        this.stateHolder = stateHolder;
        this.prefsStore = prefsStore;
        this.mediaProvider = mediaProvider;
        this.logger = logger;
        this.scope = scope;
        this.running = new AtomicBoolean(false);
    }
    /**
     * Returns Files without checking that they exist, in this order: the primary path, the fixed
     * secondary path, then the media provider directory.
     */
    public final ArrayList listMediaFiles() {
        final PrefsState prefsState = (PrefsState) this.stateHolder.scope.getValue();
        // Lookup order is the state's customMediaPath, then the stored media_path pref, then the fixed
        // default. The second null check covers getString returning null.
        String mediaPath = prefsState.customMediaPath;
        if (mediaPath == null) {
            mediaPath = this.prefsStore.prefs.getString("media_path", "/storage/emulated/0/ES-DE/downloaded_media");
            if (mediaPath == null) {
                mediaPath = "/storage/emulated/0/ES-DE/downloaded_media";
            }
        }
        // The secondary and provider paths join only when their PrefsState flags are set, and
        // listOfNotNull drops the ones skipped. Example: no custom path, no pref, secondary on and
        // provider off gives the default path followed by the secondary path.
        final Iterable candidates = CollectionsKt.listOfNotNull(mediaPath, prefsState.secondaryMediaEnabled ? "/storage/emulated/0/RetroHrai!/media" : null,
                prefsState.brirevanMediaEnabled ? this.mediaProvider.mediaDirectory() : null);
        // Drop blank paths
        final ArrayList nonBlankPaths = new ArrayList();
        // Blank entries, such as an empty customMediaPath or an empty provider directory, are
        // dropped here instead of becoming Files for an empty path.
        for (Object path : candidates) {
            if (!StringsKt.isBlank((String) path)) {
                nonBlankPaths.add(path);
            }
        }
        // The size hint only presizes the list; the filtered order is kept.
        final ArrayList files = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonBlankPaths, 10));
        final int size = nonBlankPaths.size();
        int index = 0;
        while (index < size) {
            final String path = (String) nonBlankPaths.get(index);
            index++;
            files.add(new File(path));
        }
        return files;
    }
    public final void startScans() {
        // Only the call that flips running from false to true launches the jobs. Concurrent and
        // later calls return at once, and nothing in this class clears the flag.
        if (!this.running.compareAndSet(false, true)) {
            return;
        }
        final CoroutineScope scope = this.scope;
        // The four jobs, modes 0 through 3, run concurrently in scope and are not awaited.
        // Cancelling scope cancels them.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetRefreshLambda(0, this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetRefreshLambda(1, this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetRefreshLambda(2, this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetRefreshLambda(3, this));
    }
}
