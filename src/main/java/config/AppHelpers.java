package config;

import android.net.Uri;

import animation.AndroidUtils;

/**
 * Shared helpers of the settings screens.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** The file-system path of a storage tree URI that a folder picker gave. */
    public static String uriToStoragePath(Uri uri) {
        return AndroidUtils.treeUriToPath(uri);
    }
}
