/*
 * One class serves many pickers. The caseIndex fixed at construction selects the launch input, and
 * the launcher field must be set before invoke. Depending on the case, the input is null, a single
 * MIME pattern string, a String array of patterns, a fixed string, or a constant from another
 * module. Some cases let every exception propagate, some catch only ActivityNotFoundException, and
 * cases 16 to 18 catch any Throwable by wrapping the outcome in a kotlin Result.
 */
package app.ui;

import android.content.ActivityNotFoundException;

import androidx.compose.runtime.MutableState;

import app.assets.AssetPickerKt;
import app.datahost.BackupSectionKt;
import app.media.MediaPickerKt;
import app.notices.CanvasNoticeKt;
import kotlin.ResultKt;
import app.settings2.WallpaperSectionKt;
import app.shell.NoticePoster;
import app.ui.settings.SystemCustomizationScreenKt;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Result;

/** Launches the picker with the input of its case and posts a notice where no picker can be opened. */
public final class FilePickerLambda implements Function0 {
    /**
     * The creator sets this after construction. Every branch calls launch on it, so it must not be
     * null by the time invoke runs.
     */
    public ManagedActivityResultLauncher launcher;
    /**
     * Indexes 0 to 28 have their own branch, and any other value falls to the default branch,
     * which launches with null.
     */
    public final int caseIndex;

    public FilePickerLambda(int i) {
        caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Each branch returns Unit. The picked content is not returned here but is delivered
        // through the callback the launcher was registered with.
        switch (caseIndex) {
            case 0:
                launcher.launch(null);
                return Unit.INSTANCE;
            // This branch passes a plain String, while cases 7 and 14 pass String arrays. The
            // input has to match the input type of the launcher's contract.
            case 1:
                launcher.launch("audio/*");
                return Unit.INSTANCE;
            case 2:
                launcher.launch(null);
                return Unit.INSTANCE;
            case 3:
                launcher.launch(null);
                return Unit.INSTANCE;
            case 4:
                // Only ActivityNotFoundException is caught, which is thrown when no activity can
                // handle the request. Any other exception still reaches the caller.
                try {
                    launcher.launch(WallpaperSectionKt.PICKER_INPUT);
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_wallpaper_no_picker);
                }
                return Unit.INSTANCE;
            case 5:
                launcher.launch(null);
                return Unit.INSTANCE;
            case 6:
                launcher.launch(null);
                return Unit.INSTANCE;
            case 7:
                launcher.launch(new String[]{"image/*"});
                return Unit.INSTANCE;
            case 8:
                launcher.launch(null);
                return Unit.INSTANCE;
            case 9:
                launcher.launch("image/png");
                return Unit.INSTANCE;
            case 10:
                launcher.launch("image/gif");
                return Unit.INSTANCE;
            case 11:
                launcher.launch("image/png");
                return Unit.INSTANCE;
            case 12:
                launcher.launch("image/gif");
                return Unit.INSTANCE;
            case 13:
                try {
                    launcher.launch(CanvasNoticeKt.PICKER_INPUT);
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_canvas_notice_picker_failed);
                }
                return Unit.INSTANCE;
            case 14:
                try {
                    // This branch uses the same pattern as case 1 but wrapped in an array, and on
                    // failure it posts the audio notice instead of the wallpaper one.
                    launcher.launch(new String[]{"audio/*"});
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_audio_picker_unavailable);
                }
                return Unit.INSTANCE;
            case 15:
                try {
                    launcher.launch(null);
                } catch (ActivityNotFoundException e) {
                    MutableState current = NoticePoster.INSTANCE.getCurrent$home();
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_audio_picker_unavailable);
                }
                return Unit.INSTANCE;
            case 16: {
                // Here any Throwable is caught. The outcome becomes either Unit or a Result
                // failure, and exceptionOrNull_impl returns non-null only for the failure. For
                // example, a SecurityException thrown by launch posts the folder notice instead of
                // propagating.
                Object objWrapFailure;
                try {
                    launcher.launch(null);
                    objWrapFailure = Unit.INSTANCE;
                } catch (Throwable th) {
                    objWrapFailure = ResultKt.createFailure(th);
                }
                if (Result.exceptionOrNull_impl(objWrapFailure) != null) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_launch_folder_unavailable);
                }
                return Unit.INSTANCE;
            }
            // Same wrap-and-check pattern as case 16, but with the system-customization picker
            // input and its own notice.
            case 17: {
                Object objWrapFailure;
                try {
                    launcher.launch(SystemCustomizationScreenKt.PICKER_INPUT);
                    objWrapFailure = Unit.INSTANCE;
                } catch (Throwable th) {
                    objWrapFailure = ResultKt.createFailure(th);
                }
                if (Result.exceptionOrNull_impl(objWrapFailure) != null) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_systems_picker_unavailable);
                }
                return Unit.INSTANCE;
            }
            // Identical to case 16, including the notice shown on failure.
            case 18: {
                Object objWrapFailure;
                try {
                    launcher.launch(null);
                    objWrapFailure = Unit.INSTANCE;
                } catch (Throwable th) {
                    objWrapFailure = ResultKt.createFailure(th);
                }
                if (Result.exceptionOrNull_impl(objWrapFailure) != null) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_launch_folder_unavailable);
                }
                return Unit.INSTANCE;
            }
            case 19:
                launcher.launch(null);
                return Unit.INSTANCE;
            case 20:
                launcher.launch(MediaPickerKt.PICKER_INPUT);
                return Unit.INSTANCE;
            case 21:
                launcher.launch(AssetPickerKt.PICKER_INPUT);
                return Unit.INSTANCE;
            case 22:
                try {
                    // A failure here posts the same notice as cases 4 and 23.
                    launcher.launch(BackupSectionKt.PICKER_INPUT);
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_wallpaper_no_picker);
                }
                return Unit.INSTANCE;
            case 23:
                try {
                    // The fixed string itself is the launch input.
                    launcher.launch("brirevan-config.json");
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_wallpaper_no_picker);
                }
                return Unit.INSTANCE;
            case 24:
                // Each array holds one pattern: video in this branch, any image in case 25, and
                // GIF only in case 26.
                launcher.launch(new String[]{"video/*"});
                return Unit.INSTANCE;
            case 25:
                launcher.launch(new String[]{"image/*"});
                return Unit.INSTANCE;
            case 26:
                launcher.launch(new String[]{"image/gif"});
                return Unit.INSTANCE;
            case 27:
                launcher.launch(null);
                return Unit.INSTANCE;
            case 28:
                launcher.launch(null);
                return Unit.INSTANCE;
            // Cases 27 and 28 and any unmatched index all end in the same null launch.
            default:
                launcher.launch(null);
                return Unit.INSTANCE;
        }
    }
}
