/*
 * Handles a Uri argument, chosen by mode. Mode 0 checks a document tree for the jingle folder
 * layout, takes persistable permission, adds it to the jingle_local_folders set unless already
 * present, and posts a notice for the outcome. Mode 1 imports from the Uri through the player's
 * JingleController, and any other mode exports to it. preferenceStore must be set before invoke,
 * since every mode reads it.
 */
package app.audio;

import kotlin.NoWhenBranchMatchedException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import brian.home.R;

import app.shell.NoticePoster;

import app.launcher4.AppComponent;
import app.launcher4.JingleController;

import app.actions.PlaybackController;

import documents.DocumentNode;

import brirevan.helpers.HomeUtils;

import kotlin.Result;
import kotlin.Unit;

import collections.SetUtils;

import kotlin.jvm.functions.Function1;

public final class UriFolderAction implements Function1 {

    public PlaybackController preferenceStore;

    public final int mode;

    public UriFolderAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        PlaybackController preferenceStore = this.preferenceStore;
        // The argument is cast to Uri before any branch runs, so a non-Uri argument throws for
        // every mode.
        Uri it = (Uri) obj;
        switch (i) {
            case 0:
                MutableState<Object> mutableState = NoticePoster.noticeState;
                // The Uri is turned into a string and parsed back; that same string is what gets
                // compared against and stored in jingle_local_folders.
                String uriString = it.toString();
                Uri tree = Uri.parse(uriString);
                Context context = preferenceStore.context;
                DocumentNode doc = DocumentNode.fromTree(context, tree);
                // Stays Invalid unless every check below passes. This includes a folder that has
                // index.json but no landatro directory, and a failed permission grant.
                ActionCallbackHolder result = ActionCallbackHolder.Invalid;
                // A folder is accepted only if it holds index.json and a landatro subdirectory.
                if (doc.findChild("index.json") != null) {
                    DocumentNode childByName = doc.findChild("landatro");
                    if (childByName != null && childByName.isDirectory()) {
                        Object outcome;
                        // A throw here is captured as a Result.Failure instead of escaping. The
                        // folder is then reported as invalid and not saved.
                        try {
                            ContentResolver contentResolver = context.getContentResolver();
                            // keep read and write access to the folder
                            contentResolver.takePersistableUriPermission(tree, 3);
                            outcome = unit;
                        } catch (Throwable th) {
                            outcome = HomeUtils.createFailure(th);
                        }
                        // Only a successful grant reaches the duplicate check and the save.
                        if (!(outcome instanceof Result.Failure)) {
                            Set<String> strings = preferenceStore.getStringSet("jingle_local_folders");
                            // Duplicate detection is an exact match on the Uri string.
                            if (strings.contains(uriString)) {
                                result = ActionCallbackHolder.Duplicate;
                            } else {
                                SharedPreferences.Editor editor = preferenceStore.getPreferences().edit();
                                editor.putStringSet("jingle_local_folders", SetUtils.plus(strings, uriString));
                                editor.apply();
                                ((AppComponent) preferenceStore.componentProvider.get()).refresh();
                                result = ActionCallbackHolder.Added;
                            }
                        }
                    }
                } else {
                    result = ActionCallbackHolder.Invalid;
                }
                // Maps the result's ordinal to a notice string: 0 gives added, 1 duplicate, 2
                // invalid, and any other ordinal throws; the strings match Added, Duplicate and
                // Invalid only if ActionCallbackHolder declares them in that order.
                int ordinal = result.ordinal();
                int i2 = R.string.calvivio_audio_folder_added;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        i2 = R.string.calvivio_audio_folder_duplicate;
                    } else if (ordinal == 2) {
                        i2 = R.string.calvivio_audio_folder_invalid;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                // Each path through mode 0 ends here with exactly one notice.
                NoticePoster.post(i2);
                return unit;
            // Mode 1 hands the Uri to the player's JingleController for import, and the default
            // branch exports to it; neither checks the folder layout or posts a notice here.
            case 1:
                String uriString2 = it.toString();
                ((JingleController) preferenceStore.playerProvider.get()).importFrom(Uri.parse(uriString2));
                return unit;
            default:
                String uriString3 = it.toString();
                ((JingleController) preferenceStore.playerProvider.get()).exportTo(Uri.parse(uriString3));
                return unit;
        }
    }
}
