/*
 * Tap handler for the video view. With controls enabled it toggles playback, swaps the button icon
 * to the next action and fades both buttons in from transparent, handing a task to the fade's end;
 * with controls disabled a tap closes the presentation. All three fields must be set before the
 * first click.
 */
package app.presentation;

import app.animation.TaskRunnable;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.media3.common.Player;

import java.lang.invoke.VarHandle;

import android.widget.ImageButton;

public final class PlayPauseClickListener implements View.OnClickListener {
    public VideoPresentation dialog;
    public ImageButton playPauseButton;
    public ImageButton secondaryControl;

    @Override
    public void onClick(View view) {
        VideoPresentation presentation = this.dialog;
        ImageButton active = this.playPauseButton;
        View background = this.secondaryControl;
        Player player = presentation.player;
        boolean isShowing = presentation.showControls;
        // A null player means the presentation was dismissed or its file was missing, so the tap
        // does nothing.
        if (player != null) {
            if (isShowing) {
                // Despite its name this holds the new, inverted play-when-ready value.
                boolean isPlaying = !player.getPlayWhenReady();
                player.setPlayWhenReady(isPlaying);
                // The icon shows the next action: pause while playing, play while paused.
                if (player.getPlayWhenReady()) {
                    active.setImageResource(android.R.drawable.ic_media_pause);
                } else {
                    active.setImageResource(android.R.drawable.ic_media_play);
                }
                HideControlsRunnable runnable = presentation.hideRunnable;
                // Cancels any hide task still pending on the handler before showing the buttons
                // again.
                if (runnable != null) {
                    presentation.handler.removeCallbacks(runnable);
                }
                active.animate().cancel();
                background.animate().cancel();
                // Resetting both to transparent restarts the 200 ms fade from zero even when an
                // earlier fade was half done.
                active.setAlpha(0.0f);
                background.setAlpha(0.0f);
                active.animate().alpha(1.0f).setDuration(200L).start();
                ViewPropertyAnimator finalAnim = background.animate().alpha(1.0f).setDuration(200L);
                TaskRunnable task = new TaskRunnable(22);
                task.target = presentation;
                // Publishes task.target before the task is handed to the animator.
                VarHandle.storeStoreFence();
                finalAnim.withEndAction(task).start();
            } else {
                presentation.dismiss();
            }
        }
    }
}
