package app.library5;

import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import app.shell.NoticePoster;
import brian.home.R;
import jr.brian.calvivio.shell.JarnStageActivity;
import app.launcher.MessageSender;
import app.esde2.LibrarySetup;
import app.game.flow.PickerCallback;

/**
 * Plain holder for the stage activity, library setup and launcher.
 */
public final class StageContext {
    public JarnStageActivity activity;
    public LibrarySetup setup;
    public MessageSender launcher;
    /** The stage's folder picker; its answer comes back to {@link #onResult}. */
    public ActivityResultLauncher<Uri> fileLauncher;

    /**
     * Opens the folder picker at hint (a library prompt's folder, or null); a picker that can't be
     * started leaves a notice.
     */
    public final void open(Uri hint) {
        try {
            fileLauncher.launch(hint);
        } catch (RuntimeException e) {
            NoticePoster.INSTANCE.postNotice(R.string.calvivio_launch_folder_unavailable);
        }
    }

    /** A picked folder joins the library (PickerCallback 1: DispatchingSuspendLambda 28); a cancelled pick does nothing. */
    public final void onResult(Uri uri) {
        PickerCallback callback = new PickerCallback(1);
        callback.setTarget(this);
        callback.onActivityResult(uri);
    }
}
