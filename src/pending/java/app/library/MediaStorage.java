/*
 * Knows where game art may live for each of three art sources and picks the location by the
 * source's ordinal. The scraper directory is a fixed path. The artwork cache sits in the app's
 * external files directory, or in the internal files directory when that is unavailable. The media
 * root is resolved again on each filesFor call from the stored StartupAction's context. A
 * DispatchTask bound to this instance backs searchResultCache.
 */
package app.library;

import kotlin.NoWhenBranchMatchedException;
import android.content.Context;

import collections.ListUtils;
import app.core.AppWidgetManagerHolder;
import app.decode.MediaDirectoryResolver;
import app.launcher2.GameRecord;
import app.theme.ViewModelStoreHelper;
import app.util2.CommonUtils;

import java.io.File;
import java.util.List;

public final class MediaStorage {
    public final MediaDirectoryResolver systemLogoBuilder;
    public final File scraperDirectory;
    public final StartupAction storageRootProvider;
    public final File artworkCacheDirectory;
    public final StartupAction artworkCacheProvider;
    public final AppWidgetManagerHolder searchResultCache;

    public MediaStorage(Context context, MediaDirectoryResolver mediaDirectoryResolver) {
        File scraperDirectory = new File("/storage/emulated/0/RetroHrai!/media");
        StartupAction storageRootProvider = new StartupAction(0);
        storageRootProvider.context = context;
        File externalFilesDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // fallback to getFilesDir.
        File artworkCacheDirectory = new File(externalFilesDir == null ? context.getFilesDir() : externalFilesDir, "Jarn FE Media");
        // Kind 1 of StartupAction lists asset names under system_logos, so this provider yields
        // file names rather than a directory.
        StartupAction artworkCacheProvider = new StartupAction(1);
        artworkCacheProvider.context = context;
        this.systemLogoBuilder = mediaDirectoryResolver;
        this.scraperDirectory = scraperDirectory;
        this.storageRootProvider = storageRootProvider;
        this.artworkCacheDirectory = artworkCacheDirectory;
        this.artworkCacheProvider = artworkCacheProvider;
        DispatchTask dispatchTask = new DispatchTask(0);
        dispatchTask.mediaStorage = this;
        this.searchResultCache = new AppWidgetManagerHolder(dispatchTask);
    }

    public final List filesFor(GameRecord source) {
        switch (source.ordinal()) {
            case 0:
                return CommonUtils.listOfNullable(this.systemLogoBuilder.getMediaDirectory());
            case 1:
                return CommonUtils.singletonListOf(this.scraperDirectory);
            case 2:
                File mediaRoot = ViewModelStoreHelper.resolveMediaRoot(this.storageRootProvider.context);
                // The cache directory comes first, then the resolved media root; filterNotNull and
                // distinct run in that order, so a null root or a root equal to the cache
                // directory leaves one entry.
                return ListUtils.distinct(ListUtils.filterNotNull(CommonUtils.listOfArray(new File[]{this.artworkCacheDirectory, mediaRoot})));
            default:
                // Any ordinal outside 0 to 2 throws.
                throw new NoWhenBranchMatchedException();
        }
    }
}
