/*
 * Secondary-display presentation that loops a local video file with ExoPlayer and can overlay a
 * centred play/pause button and a top-end close button. onCreate builds the player, view, buttons
 * and listeners; the click listeners share this object's player, handler and hideRunnable. dismiss
 * cancels the hide task and releases the player before closing, and the null player is what makes
 * later taps do nothing. filePath and resizeMode must be set before onCreate, and handler is never
 * assigned here, so it must be set before dismiss once the hide task exists.
 */
package app.presentation;

import android.graphics.Color;
import kotlin.NoWhenBranchMatchedException;
import android.app.Presentation;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.prefs.VideoScaleMode;

import java.io.File;
import java.lang.invoke.VarHandle;

import android.widget.ImageButton;

public final class VideoPresentation extends Presentation {
    public String filePath;
    public boolean muted;
    public VideoScaleMode resizeMode;
    public boolean showControls;
    public ExoPlayer player;
    public Handler handler;
    public HideControlsRunnable hideRunnable;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A missing file closes the presentation at once; player stays null, so dismiss and taps
        // skip it.
        File file = new File(this.filePath);
        if (!file.exists()) {
            dismiss();
            return;
        }

        Context context = getContext();
        ExoPlayer builder = new ExoPlayer.Builder(context).build();
        MediaItem mediaItem = MediaItem.fromUri(Uri.fromFile(file));
        builder.setMediaItem(mediaItem);
        // Repeat mode 1 is Player.REPEAT_MODE_ONE, so the single item loops; playback starts once
        // it is prepared.
        builder.setRepeatMode(1);
        builder.setPlayWhenReady(true);
        if (!this.muted) {
            builder.setVolume(1.0f);
        } else {
            builder.setVolume(0.0f);
        }
        builder.prepare();
        this.player = builder;

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;

        PlayerView playerView = new PlayerView(getContext());
        playerView.setPlayer(this.player);
        playerView.setUseController(false);

        int mode;
        // Maps the enum position to a PlayerView resize mode: the first constant gives 3 (fill),
        // the second 0 (fit), and any other ordinal throws.
        int size = this.resizeMode.ordinal();
        if (size != 0) {
            if (size != 1) {
                throw new NoWhenBranchMatchedException();
            }
            mode = 0;
        } else {
            mode = 3;
        }
        playerView.setResizeMode(mode);
        playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        playerView.setBackgroundColor(Color.BLACK);

        // Sizes are dp scaled by density; at density 2.0 the play button is 144 px with 32 px
        // padding and the close button 96 px with 20 px padding.
        int playSize = (int) (72 * density);
        int playPad = (int) (16 * density);
        ImageButton playButton = new ImageButton(getContext());
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        // -1 is opaque white, tinting the icon.
        playButton.setColorFilter(-1);
        playButton.setPadding(playPad, playPad, playPad, playPad);
        // Buttons start invisible and appear only when a tap fades them in.
        playButton.setAlpha(0.0f);

        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        // The value is 0x88000000, black at about 53% alpha.
        bg.setColor(-0x78000000);
        playButton.setBackground(bg);
        // Gravity 17 is Gravity.CENTER.
        playButton.setLayoutParams(new FrameLayout.LayoutParams(playSize, playSize, 17));

        int closeSize = (int) (48 * density);
        int closePad = (int) (10 * density);
        ImageButton closeBtn = new ImageButton(getContext());
        closeBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeBtn.setColorFilter(-1);
        closeBtn.setPadding(closePad, closePad, closePad, closePad);
        closeBtn.setAlpha(0.0f);

        GradientDrawable bg2 = new GradientDrawable();
        bg2.setShape(GradientDrawable.OVAL);
        bg2.setColor(-0x78000000);
        closeBtn.setBackground(bg2);
        // 8388661 is Gravity.TOP | Gravity.END, placing the button in the top-end corner.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(closeSize, closeSize, 8388661);
        // The close button's top and end margins reuse the play button's 16 dp padding value.
        lp.topMargin = playPad;
        lp.setMarginEnd(playPad);
        closeBtn.setLayoutParams(lp);

        DismissClickListener closeListener = new DismissClickListener();
        closeListener.dialog = this;
        // Fences publish the listener fields before the object becomes reachable from the view or
        // from this presentation.
        VarHandle.storeStoreFence();
        closeBtn.setOnClickListener(closeListener);

        HideControlsRunnable hideTask = new HideControlsRunnable();
        hideTask.playPauseButton = playButton;
        hideTask.closeButton = closeBtn;
        VarHandle.storeStoreFence();
        // Stored so both the tap handler and dismiss can cancel it on the handler.
        this.hideRunnable = hideTask;

        PlayPauseClickListener listener = new PlayPauseClickListener();
        listener.dialog = this;
        listener.playPauseButton = playButton;
        listener.secondaryControl = closeBtn;
        VarHandle.storeStoreFence();
        playerView.setOnClickListener(listener);

        FrameLayout root = new FrameLayout(getContext());
        root.addView(playerView);
        // Without showControls the buttons are never attached, and a tap on the video dismisses
        // instead.
        if (this.showControls) {
            root.addView(playButton);
            root.addView(closeBtn);
        }
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    public void dismiss() {
        // Cancels the pending hide task first; this call throws if handler is still null while a
        // hide task exists.
        HideControlsRunnable task = this.hideRunnable;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
        ExoPlayer activePlayer = this.player;
        if (activePlayer != null) {
            // Releasing frees player resources, and nulling the field afterwards keeps the tap
            // handler away from the released player and makes a second dismiss skip it.
            activePlayer.release();
        }
        this.player = null;
        super.dismiss();
    }

    public VideoPresentation(Context context, Display display) {
        super(context, display);
    }
}
