/*
 * Handles a folder picked during setup. The URI is turned into a file path and checked for an
 * expected folder name; a match is saved and followed by a step forward, and a mismatch is
 * reported through errorState as a MediaPathError. Mode 0 handles the media folder and any other
 * mode the scripts folder. A null URI, or one that AppUtils.uriToPath cannot map, is ignored and
 * leaves state unchanged.
 */
package app.ui.search;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.esde.AppUtils;
import app.launcher.SetupPreferences;
import app.launcher.SetupStepper;
import app.prefs.MediaPathError;
import app.prefs.MediaPathErrorKind;
import app.text.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriPathHandler implements Function1 {

    public SetupStepper controller;
    public SetupPreferences store;
    public MutableState errorState;
    public final int mode;

    public UriPathHandler(int mode) {
        this.mode = mode;
    }

    @Override public Object invoke(Object input) {
        switch (mode) {
            case 0:
                Uri uri = (Uri) input;
                if (uri != null) {
                    String path = AppUtils.uriToPath(uri);
                    if (path != null) {
                        // A null controller throws here, even on the branch that would only report
                        // an error.
                        controller.getClass();
                        // Substring test through StringUtils.containsIgnoreCase. A path such as
                        // .../downloaded_media/ passes, while .../media fails, sets a
                        // NonStandardMediaPath error and does not advance.
                        if (StringUtils.containsIgnoreCase(path, "downloaded_media", true)) {
                            store.setMediaPath(path);
                            controller.advance();
                            return Unit.INSTANCE;
                        }
                        errorState.setValue(new MediaPathError(MediaPathErrorKind.NonStandardMediaPath, path));
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            default:
                Uri uri1 = (Uri) input;
                if (uri1 != null) {
                    String path1 = AppUtils.uriToPath(uri1);
                    if (path1 != null) {
                        controller.getClass();
                        // Both substrings must appear, in any order, or a NonStandardScriptsPath
                        // error holding the path is set.
                        if (StringUtils.containsIgnoreCase(path1, "ES-DE", true) && StringUtils.containsIgnoreCase(path1, "scripts", true)) {
                            store.setScriptsPath(path1);
                            controller.advance();
                            return Unit.INSTANCE;
                        }
                        errorState.setValue(new MediaPathError(MediaPathErrorKind.NonStandardScriptsPath, path1));
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
