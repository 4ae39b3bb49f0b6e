/*
 * Sends one media transport command to the player held by a ContentShape, chosen by an action code
 * fixed at construction. Codes 0 and 3 toggle play and pause, 1 and 4 go to the previous item, and
 * 2 and every other value go to the next item. For previous and next, it uses the platform
 * MediaController's transport controls when the NowPlayingController reports a platform session,
 * and the media3 controller otherwise. A missing controller or missing transport controls turns
 * the call into a no-op.
 */
package app.ui.screens;

import android.media.session.MediaController;

import app.home.ContentShape;
import app.launcher.NowPlayingController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MediaSkipAction implements Function0 {
    /**
     * Any value outside 0 to 4 takes the default branch. For example, 7 skips to the next item.
     */
    public final int action;
    public final ContentShape playerHolder;

    public MediaSkipAction(ContentShape contentShape, int i) {
        action = i;
        playerHolder = contentShape;
    }

    @Override
    public final Object invoke() {
        int i = action;
        ContentShape contentShape = playerHolder;

        switch (i) {
            case 0:
                // The toggle is delegated, and the controller picks the session itself.
                contentShape.controller.togglePlayPause();
                break;
            case 1: {
                NowPlayingController nowPlayingController = contentShape.controller;
                // Only one controller is consulted, picked by this flag. The other is ignored even
                // if set.
                if (nowPlayingController.usingPlatformSession) {
                    MediaController mediaController = nowPlayingController.platformController;
                    if (mediaController != null) {
                        MediaController.TransportControls transportControls = mediaController.getTransportControls();
                        if (transportControls != null) {
                            transportControls.skipToPrevious();
                        }
                    }
                } else {
                    // Media3 path, taken when no platform session is in use.
                    androidx.media3.session.MediaController mediaController2 = nowPlayingController.mediaController;
                    if (mediaController2 != null) {
                        mediaController2.seekToPreviousMediaItem();
                    }
                }
                break;
            }
            case 2: {
                NowPlayingController nowPlayingController = contentShape.controller;
                // Same selection as the previous-item case, ending in a skip to the next item.
                if (nowPlayingController.usingPlatformSession) {
                    MediaController mediaController = nowPlayingController.platformController;
                    if (mediaController != null) {
                        MediaController.TransportControls transportControls = mediaController.getTransportControls();
                        if (transportControls != null) {
                            transportControls.skipToNext();
                        }
                    }
                } else {
                    androidx.media3.session.MediaController mediaController2 = nowPlayingController.mediaController;
                    if (mediaController2 != null) {
                        mediaController2.seekToNextMediaItem();
                    }
                }
                break;
            }
            // Same commands as codes 0, 1 and 2, under different codes.
            case 3:
                contentShape.controller.togglePlayPause();
                break;
            case 4: {
                NowPlayingController nowPlayingController1 = contentShape.controller;
                if (nowPlayingController1.usingPlatformSession) {
                    MediaController mediaController = nowPlayingController1.platformController;
                    if (mediaController != null) {
                        MediaController.TransportControls transportControls = mediaController.getTransportControls();
                        if (transportControls != null) {
                            transportControls.skipToPrevious();
                        }
                    }
                } else {
                    androidx.media3.session.MediaController mediaController2 = nowPlayingController1.mediaController;
                    if (mediaController2 != null) {
                        mediaController2.seekToPreviousMediaItem();
                    }
                }
                break;
            }
            // Reached by code 5 and by every code not listed above.
            default: {
                NowPlayingController nowPlayingController1 = contentShape.controller;
                if (nowPlayingController1.usingPlatformSession) {
                    MediaController mediaController = nowPlayingController1.platformController;
                    if (mediaController != null) {
                        MediaController.TransportControls transportControls = mediaController.getTransportControls();
                        if (transportControls != null) {
                            transportControls.skipToNext();
                        }
                    }
                } else {
                    androidx.media3.session.MediaController mediaController2 = nowPlayingController1.mediaController;
                    if (mediaController2 != null) {
                        mediaController2.seekToNextMediaItem();
                    }
                }
                break;
            }
        }

        // Returns Unit whether or not a command was sent.
        return Unit.INSTANCE;
    }
}
