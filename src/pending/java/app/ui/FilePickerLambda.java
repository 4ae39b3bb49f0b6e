package app.ui;

import android.content.ActivityNotFoundException;

import androidx.compose.runtime.MutableState;

import app.assets.AssetPickerKt;
import app.datahost.BackupSectionKt;
import app.media.MediaPickerKt;
import app.notices.CanvasNoticeKt;
import app.results.ResultFailures;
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
     * Must be set before invoke runs. The input passed to G differs by case: null, a single type
     * string, a String array, or a value taken from another screen.
     */
    public ManagedActivityResultLauncher launcher;
    public final int caseIndex;

    /**
     * The case index is fixed at construction and alone decides which input is passed and whether
     * a failure is caught.
     */
    public FilePickerLambda(int i) {
        caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Cases without a try block let any exception from G reach the caller. Cases 4, 13, 14,
        // 15, 22 and 23 catch only ActivityNotFoundException.
        switch (caseIndex) {
            case 0:
                launcher.G(null);
                return Unit.INSTANCE;
            case 1:
                launcher.G("audio/*");
                return Unit.INSTANCE;
            case 2:
                launcher.G(null);
                return Unit.INSTANCE;
            case 3:
                launcher.G(null);
                return Unit.INSTANCE;
            case 4:
                // Any other exception still propagates; only a missing activity turns into a
                // notice.
                try {
                    launcher.G(WallpaperSectionKt.PICKER_INPUT);
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_wallpaper_no_picker);
                }
                return Unit.INSTANCE;
            case 5:
                launcher.G(null);
                return Unit.INSTANCE;
            case 6:
                launcher.G(null);
                return Unit.INSTANCE;
            case 7:
                launcher.G(new String[]{"image/*"});
                return Unit.INSTANCE;
            case 8:
                launcher.G(null);
                return Unit.INSTANCE;
            case 9:
                launcher.G("image/png");
                return Unit.INSTANCE;
            case 10:
                launcher.G("image/gif");
                return Unit.INSTANCE;
            case 11:
                launcher.G("image/png");
                return Unit.INSTANCE;
            case 12:
                launcher.G("image/gif");
                return Unit.INSTANCE;
            case 13:
                try {
                    launcher.G(CanvasNoticeKt.PICKER_INPUT);
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_canvas_notice_picker_failed);
                }
                return Unit.INSTANCE;
            case 14:
                try {
                    launcher.G(new String[]{"audio/*"});
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_audio_picker_unavailable);
                }
                return Unit.INSTANCE;
            case 15:
                try {
                    launcher.G(null);
                } catch (ActivityNotFoundException e) {
                    MutableState current = NoticePoster.current;
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_audio_picker_unavailable);
                }
                return Unit.INSTANCE;
            // Any Throwable is caught here, not just a missing activity, and becomes a wrapped
            // value. The check after the try decides from that value whether to post the notice.
            case 16: {
                Object objWrapFailure;
                try {
                    launcher.G(null);
                    objWrapFailure = Unit.INSTANCE;
                } catch (Throwable th) {
                    objWrapFailure = ResultFailures.wrapFailure(th);
                }
                if (Result.exceptionOrNull_impl(objWrapFailure) != null) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_launch_folder_unavailable);
                }
                return Unit.INSTANCE;
            }
            // Same pattern as case 16, with this screen's input and its own notice text.
            case 17: {
                Object objWrapFailure;
                try {
                    launcher.G(SystemCustomizationScreenKt.PICKER_INPUT);
                    objWrapFailure = Unit.INSTANCE;
                } catch (Throwable th) {
                    objWrapFailure = ResultFailures.wrapFailure(th);
                }
                if (Result.exceptionOrNull_impl(objWrapFailure) != null) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_systems_picker_unavailable);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Object objWrapFailure;
                try {
                    launcher.G(null);
                    objWrapFailure = Unit.INSTANCE;
                } catch (Throwable th) {
                    objWrapFailure = ResultFailures.wrapFailure(th);
                }
                if (Result.exceptionOrNull_impl(objWrapFailure) != null) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_launch_folder_unavailable);
                }
                return Unit.INSTANCE;
            }
            case 19:
                launcher.G(null);
                return Unit.INSTANCE;
            case 20:
                launcher.G(MediaPickerKt.PICKER_INPUT);
                return Unit.INSTANCE;
            case 21:
                launcher.G(AssetPickerKt.PICKER_INPUT);
                return Unit.INSTANCE;
            // Uses the same no-picker notice text as case 4.
            case 22:
                try {
                    launcher.G(BackupSectionKt.PICKER_INPUT);
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_wallpaper_no_picker);
                }
                return Unit.INSTANCE;
            // Passes a fixed file name rather than a type as the input. Uses the same notice text
            // as case 4.
            case 23:
                try {
                    launcher.G("brirevan-config.json");
                } catch (ActivityNotFoundException e) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_wallpaper_no_picker);
                }
                return Unit.INSTANCE;
            case 24:
                launcher.G(new String[]{"video/*"});
                return Unit.INSTANCE;
            case 25:
                launcher.G(new String[]{"image/*"});
                return Unit.INSTANCE;
            case 26:
                launcher.G(new String[]{"image/gif"});
                return Unit.INSTANCE;
            case 27:
                launcher.G(null);
                return Unit.INSTANCE;
            case 28:
                launcher.G(null);
                return Unit.INSTANCE;
            // Any index outside 0..28, including negatives, launches with null and no failure
            // handling.
            default:
                launcher.G(null);
                return Unit.INSTANCE;
        }
    }
}
