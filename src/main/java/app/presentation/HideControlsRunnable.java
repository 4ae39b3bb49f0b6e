package app.presentation;

import android.view.View;

/**
 * Fades the presentation's two controls out again; posted 1.5 s after a tap has faded them in, and
 * removed from the handler when another tap or a dismiss comes first.
 */
public final class HideControlsRunnable implements Runnable {
    public View playPauseButton;
    public View closeButton;

    @Override
    public void run() {
        this.playPauseButton.animate().alpha(0.0f).setDuration(200L).start();
        this.closeButton.animate().alpha(0.0f).setDuration(200L).start();
    }
}
