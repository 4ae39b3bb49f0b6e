/*
 * A Uri that maps to a path passing the folder check is saved in the path store, and the
 * controller is then told. A path that fails the check is not saved; instead it becomes a
 * PathWarning, with its error kind, in warningState. A null Uri, or one that UriPaths.toPath
 * cannot turn into a path, changes nothing.
 */
package app.ui.compose3;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.model.PathWarning;
import app.prefs.MediaPathErrorKind;
import app.settings.EsdePathStore;
import app.settings.PathSetupController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.nearby.internal.UriPaths;
import kotlin.text.StringsKt;

/** Handles a picked folder: variant 0 for the media folder, any other variant for the scripts folder. */
public final class PathPickedHandler implements Function1 {
    public PathSetupController controller;
    public EsdePathStore pathStore;
    public MutableState warningState;
    public final int variant;

    public PathPickedHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    PathSetupController controller = this.controller;
                    EsdePathStore pathStore = this.pathStore;
                    MutableState warningState = this.warningState;
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        String path = UriPaths.toPath(uri);
                        if (path != null) {
                            // The match is case-insensitive and may sit anywhere in the path, so a
                            // path ending in Downloaded_Media is accepted and one ending in media
                            // is not.
                            if (StringsKt.contains(path, "downloaded_media", true)) {
                                // Saved before onPathSaved runs, so the store already holds the
                                // new path when the controller is notified.
                                pathStore.setMediaPath(path);
                                controller.onPathSaved();
                            } else {
                                warningState.setValue(new PathWarning(MediaPathErrorKind.NonStandardMediaPath, path));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    PathSetupController controller = this.controller;
                    EsdePathStore pathStore = this.pathStore;
                    MutableState warningState = this.warningState;
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        String path = UriPaths.toPath(uri);
                        if (path != null) {
                            // Both substrings are required, each in any case and anywhere in the
                            // path. A folder holding only one of them gets a
                            // NonStandardScriptsPath warning.
                            if (StringsKt.contains(path, "ES-DE", true) && StringsKt.contains(path, "scripts", true)) {
                                pathStore.setScriptsPath(path);
                                controller.onPathSaved();
                            } else {
                                warningState.setValue(new PathWarning(MediaPathErrorKind.NonStandardScriptsPath, path));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
