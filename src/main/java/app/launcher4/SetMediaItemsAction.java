/*
 * When invoked, replaces the owning PlayerController's playlist with items, starting at startIndex
 * and startPosition milliseconds, then prepares the player and starts playback.
 */
package app.launcher4;

import androidx.media3.session.MediaController;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetMediaItemsAction implements Function0 {
    public ArrayList items;
    public PlayerController controllerHolder;
    public int startIndex;
    public long startPosition;


    @Override
    public final Object invoke() {
        PlayerController controller = controllerHolder;
        ArrayList mediaItems = items;
        int index = startIndex;
        long position = startPosition;
        // The controller is read again before each of the three calls, and each call is skipped on
        // its own while mediaController is null.
        MediaController mediaController = controller.mediaController;
        if (mediaController != null) {
            mediaController.setMediaItems(mediaItems, index, position);
        }
        MediaController mediaController2 = controller.mediaController;
        if (mediaController2 != null) {
            mediaController2.prepare();
        }
        MediaController mediaController3 = controller.mediaController;
        if (mediaController3 != null) {
            mediaController3.play();
        }
        // Returns Unit whether or not a controller was present.
        return Unit.INSTANCE;
    }
}
