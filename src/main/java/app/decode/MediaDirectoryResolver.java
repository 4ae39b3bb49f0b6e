/*
 * Resolves the media directory as a File, or null when the chosen path is blank.
 */
package app.decode;

import app.launcher.SettingsLoader;
import app.launcher.SetupPreferences;

import java.io.File;

import kotlin.text.StringsKt;

public final class MediaDirectoryResolver {
    public SettingsLoader container;
    public SetupPreferences preferences;

    public MediaDirectoryResolver(SettingsLoader container, SetupPreferences preferences) {
        this.container = container;
        this.preferences = preferences;
    }

    public final File getMediaDirectory() {
        String path = this.container.getSettings().getValue().customMediaPath;
        // The path is tried in order: the custom path from the current settings, then the stored
        // media_path preference, then the built-in default path.
        if (path == null) {
            path = this.preferences.prefs.getString("media_path", "/storage/emulated/0/ES-DE/downloaded_media");
            // If getString returns null, the same default path is used.
            if (path == null) {
                path = "/storage/emulated/0/ES-DE/downloaded_media";
            }
        }
        // A blank path means no media directory.
        String mediaPath = StringsKt.isBlank(path) ? null : path;
        if (mediaPath != null) {
            return new File(mediaPath);
        }
        return null;
    }
}
