/*
 * Plays background music through Android MediaPlayer, either from one chosen file or from a
 * playlist built by scanning a folder for audio files. start() always calls stop() first, which
 * releases both players and abandons audio focus; it then picks the source from sourceMode's
 * ordinal. Folder mode lists the folder's files, keeps supported extensions, sorts them by
 * lower-cased name and plays the first through playTrack. prepareNext preloads the following track
 * into nextPlayer. The ducked and suspended flags decide the volume and pause state for both
 * players. The active and resumePending flags decide whether resume and un-suspending restart
 * playback.
 */
package app.launcher;

import kotlin.NoWhenBranchMatchedException;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import kotlin.ResultKt;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.documentfile.provider.DocumentFile;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public class AudioPlayer {
    // File extensions picked up when scanning a music folder.
    public static final Set SUPPORTED_EXTENSIONS = ArraysKt.toSet(new String[]{"mp3", "ogg", "flac", "m4a", "wav", "aac", "opus"});

    /**
     * Used both as the MediaPlayer data-source context and to open folder trees through
     * DocumentFile.
     */
    public Context context;

    public SharedPreferences preferences;

    /**
     * The user-chosen level. Players never receive it directly, only through currentVolume, which
     * scales it while ducked.
     */
    public MutableFloatState volume;

    /**
     * Toggled only by duck and unduck, each of which acts only on a real change.
     */
    public boolean ducked;

    /**
     * While true, duck and unduck change the flag but leave player volumes alone, and startIfReady
     * does nothing. setSuspended(false) reapplies the volume.
     */
    public boolean suspended;

    /**
     * Set only when suspending paused a track that was actually playing. While it is true,
     * resume() does nothing, so only setSuspended(false) can restart that track. stop clears it.
     */
    public boolean resumePending;

    /**
     * URI string read when sourceMode's ordinal is 0 (folder playlist); null means no folder is
     * chosen.
     */
    public MutableState folderUri;

    /**
     * URI string read when sourceMode's ordinal is 1 (single file); null means no file is chosen.
     */
    public MutableState fileUri;

    /**
     * Holds a UiMessage whose ordinal selects the source: 0 means folder, 1 means single file, and
     * any other ordinal makes start and startIfReady throw NoWhenBranchMatchedException.
     */
    public MutableState sourceMode;

    public MediaPlayer currentPlayer;

    /**
     * Player preloaded by prepareNext. playTrack, stop, and the single-file path of start set it
     * to null.
     */
    public MediaPlayer nextPlayer;

    /**
     * Built by start in folder mode as a list of Uri. Every reader casts it to List, so it must be
     * a List before prepareNext runs.
     */
    public Object playlist;

    /**
     * Position of the current track in playlist. start resets it to 0, and prepareNext reads it to
     * pick the next entry.
     */
    public int trackIndex;

    /**
     * True from start until stop. resume uses it to decide whether to rebuild playback when no
     * player exists, and un-suspending uses it to decide whether to restart.
     */
    public boolean active;

    public AudioManager audioManager;

    public AudioFocusRequest focusRequest;

    /**
     * Builds a player for a playlist track at the current, possibly ducked, volume, with
     * completion and error listeners that point back to this object. Any exception during setup is
     * caught and dropped, and the same player is still returned, possibly without a source or
     * listeners.
     */
    public final MediaPlayer createPlaylistPlayer(Uri uri) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this.context, uri);
            mediaPlayer.setVolume(currentVolume(), currentVolume());
            TrackCompletionListener2 completionListener = new TrackCompletionListener2(0);
            completionListener.target = this;
            // The fence orders the listener's target write before the listener is handed to the
            // player.
            VarHandle.storeStoreFence();
            mediaPlayer.setOnCompletionListener(completionListener);
            PlaybackErrorListener errorListener = new PlaybackErrorListener(0);
            errorListener.target = this;
            VarHandle.storeStoreFence();
            mediaPlayer.setOnErrorListener(errorListener);
            return mediaPlayer;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return mediaPlayer;
        }
    }

    /**
     * Like createPlaylistPlayer, but the completion listener also carries the track's uri, and the
     * error listener holds no reference back to this object. Setup exceptions are caught in the
     * same way, and the player is still returned.
     */
    public final MediaPlayer createSinglePlayer(Uri uri) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this.context, uri);
            mediaPlayer.setVolume(currentVolume(), currentVolume());
            TrackCompletionListener completionListener = new TrackCompletionListener();
            completionListener.musicPlayer = this;
            completionListener.trackUri = uri;
            VarHandle.storeStoreFence();
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(new PlayerErrorListener());
            return mediaPlayer;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            return mediaPlayer;
        }
    }

    /**
     * Only acts on the first call while not ducked. If not suspended, both players drop at once to
     * a fifth of the volume, e.g. 0.5 becomes 0.1.
     */
    public final void duck() {
        if (!this.ducked) {
            this.ducked = true;
            if (!this.suspended) {
                float level = currentVolume();
                MediaPlayer mediaPlayer = this.currentPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(level, level);
                }
                MediaPlayer mediaPlayer2 = this.nextPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.setVolume(level, level);
                }
            }
        }
    }

    // While ducked, playback runs at a fifth of the chosen volume.
    public final float currentVolume() {
        // Example: a volume of 0.8 yields 0.16 while ducked and 0.8 otherwise.
        float floatValue = this.volume.getFloatValue();
        return this.ducked ? floatValue * 0.2F : floatValue;
    }

    /**
     * Pauses only a player that reports isPlaying. Errors from the player are caught, and active
     * and resumePending are left unchanged.
     */
    public final void pause() {
        MediaPlayer mediaPlayer = this.currentPlayer;
        if (mediaPlayer != null) {
            Object result;
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Result.constructor_impl(result);
        }
    }

    /**
     * Replaces both players with a fresh playlist player for uri, prepared asynchronously with a
     * mode 0 prepared listener. trackIndex is not changed here, so callers set it first.
     */
    public final void playTrack(Uri uri) {
        MediaPlayer mediaPlayer = this.currentPlayer;
        Object unit = Unit.INSTANCE;
        if (mediaPlayer != null) {
            Object result;
            try {
                mediaPlayer.release();
                result = unit;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Result.constructor_impl(result);
        }
        MediaPlayer mediaPlayer2 = this.nextPlayer;
        if (mediaPlayer2 != null) {
            try {
                mediaPlayer2.release();
            } catch (Throwable th) {
                unit = ResultKt.createFailure(th);
            }
            Result.constructor_impl(unit);
        }
        // Clears the preloaded player, since it was prepared for whatever track followed the old
        // one.
        this.nextPlayer = null;
        MediaPlayer player = createPlaylistPlayer(uri);
        PlayerPreparedListener preparedListener = new PlayerPreparedListener(0);
        preparedListener.musicPlayer = this;
        VarHandle.storeStoreFence();
        player.setOnPreparedListener(preparedListener);
        try {
            // A failure here is caught, and the new player is still stored as currentPlayer below.
            player.prepareAsync();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        this.currentPlayer = player;
    }

    // Prepares the following playlist track so it can start without a gap.
    public final void prepareNext() {
        // An empty playlist returns early, which also keeps the modulo below from dividing by
        // zero.
        if (((List) this.playlist).isEmpty()) {
            return;
        }
        // Wraps around the list: with 5 tracks and trackIndex 4, the next index is (4 + 1) % 5 =
        // 0.
        int nextIndex = (this.trackIndex + 1) % ((List) this.playlist).size();
        Uri uri = (Uri) ((List) this.playlist).get(nextIndex);
        // Any earlier preloaded player is released before it is replaced.
        MediaPlayer mediaPlayer = this.nextPlayer;
        if (mediaPlayer != null) {
            Object result;
            try {
                mediaPlayer.release();
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Result.constructor_impl(result);
        }
        MediaPlayer player = createPlaylistPlayer(uri);
        // Mode 1 marks this listener as the preload variant, unlike mode 0 used by playTrack.
        PlayerPreparedListener preparedListener = new PlayerPreparedListener(1);
        preparedListener.musicPlayer = this;
        VarHandle.storeStoreFence();
        player.setOnPreparedListener(preparedListener);
        try {
            player.prepareAsync();
        } catch (Throwable th) {
            // If preparing fails, the player is released and nextPlayer becomes null rather than
            // holding a player that never prepared.
            ResultKt.createFailure(th);
            player.release();
            player = null;
        }
        this.nextPlayer = player;
    }

    /**
     * Calls start only when not suspended and the URI for the selected source is non-null;
     * otherwise it returns silently.
     */
    public final void startIfReady() {
        if (!this.suspended) {
            int ordinal = ((UiMessage) this.sourceMode.getValue()).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                if ((String) this.fileUri.getValue() == null) {
                    return;
                }
            } else if ((String) this.folderUri.getValue() == null) {
                return;
            }
            start();
        }
    }

    /**
     * Does nothing while resumePending is set. An existing current player is started again, with
     * any error caught. With no player, playback is rebuilt through startIfReady, but only if
     * active.
     */
    public void resume() {
        if (!this.resumePending) {
            MediaPlayer mediaPlayer = this.currentPlayer;
            if (mediaPlayer != null) {
                Object result;
                try {
                    mediaPlayer.start();
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Result.constructor_impl(result);
                return;
            }
            if (this.active) {
                startIfReady();
            }
        }
    }

    /**
     * Acts only when the flag actually changes. Suspending pauses the current player and remembers
     * whether it was playing. Un-suspending may restart it and then reapplies volume to both
     * players.
     */
    public final void setSuspended(boolean suspended) {
        if (this.suspended != suspended) {
            this.suspended = suspended;
            Object unit = Unit.INSTANCE;
            // Read before pausing, because afterwards isPlaying would report false.
            boolean wasPlaying = false;
            if (suspended) {
                MediaPlayer mediaPlayer = this.currentPlayer;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    wasPlaying = true;
                }
                MediaPlayer mediaPlayer2 = this.currentPlayer;
                if (mediaPlayer2 != null) {
                    try {
                        if (mediaPlayer2.isPlaying()) {
                            mediaPlayer2.pause();
                        }
                    } catch (Throwable th) {
                        unit = ResultKt.createFailure(th);
                    }
                    Result.constructor_impl(unit);
                }
                if (wasPlaying) {
                    this.resumePending = true;
                }
            } else {
                // Computed before resumePending is cleared. The track restarts only if it was
                // paused by suspension and stop has not run since.
                boolean restart = this.resumePending && this.active;
                this.resumePending = false;
                MediaPlayer mediaPlayer = this.currentPlayer;
                if (restart && mediaPlayer != null) {
                    try {
                        mediaPlayer.start();
                    } catch (Throwable th) {
                        unit = ResultKt.createFailure(th);
                    }
                    Result.constructor_impl(unit);
                }
                // duck and unduck skip volume changes while suspended, so the current level is
                // applied here to catch up.
                float level = currentVolume();
                MediaPlayer mediaPlayer2 = this.currentPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.setVolume(level, level);
                }
                MediaPlayer mediaPlayer3 = this.nextPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.setVolume(level, level);
                }
            }
        }
    }

    /**
     * stop runs first, so active, resumePending, both players and audio focus are reset before the
     * new source is set up.
     */
    public final void start() {
        stop();
        this.active = true;
        int ordinal = ((UiMessage) this.sourceMode.getValue()).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            String value = (String) this.fileUri.getValue();
            if (value != null) {
                Uri uri = Uri.parse(value);
                if (uri != null) {
                    MediaPlayer mediaPlayer = this.currentPlayer;
                    Object unit = Unit.INSTANCE;
                    if (mediaPlayer != null) {
                        Object result;
                        try {
                            mediaPlayer.release();
                            result = unit;
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Result.constructor_impl(result);
                    }
                    MediaPlayer mediaPlayer2 = this.nextPlayer;
                    if (mediaPlayer2 != null) {
                        try {
                            mediaPlayer2.release();
                        } catch (Throwable th) {
                            unit = ResultKt.createFailure(th);
                        }
                        Result.constructor_impl(unit);
                    }
                    this.nextPlayer = null;
                    MediaPlayer player = createSinglePlayer(uri);
                    MusicPreparedListener preparedListener = new MusicPreparedListener();
                    preparedListener.musicPlayer = this;
                    preparedListener.trackUri = uri;
                    VarHandle.storeStoreFence();
                    player.setOnPreparedListener(preparedListener);
                    // Unlike playTrack, an exception from prepareAsync here is not caught and
                    // propagates to the caller, leaving currentPlayer unchanged.
                    player.prepareAsync();
                    this.currentPlayer = player;
                    return;
                }
            }
        } else {
            String value = (String) this.folderUri.getValue();
            if (value != null) {
                Uri uri = Uri.parse(value);
                if (uri != null) {
                    // Only direct children of the tree are listed, so files in subfolders are not
                    // included.
                    DocumentFile[] files = DocumentFile.fromTreeUri(this.context, uri).listFiles();
                    ArrayList audioFiles = new ArrayList<>();
                    for (DocumentFile file : files) {
                        if (file.isFile()) {
                            Iterable extensions = (Iterable) AudioPlayer.SUPPORTED_EXTENSIONS;
                            String name = file.getName();
                            String extension;
                            if (name != null) {
                                // Takes the text after the last dot, lower-cased with Locale.ROOT,
                                // e.g. "Song.MP3" gives "mp3". A name without a dot gives an empty
                                // string, which matches no extension.
                                extension = StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
                            } else {
                                extension = null;
                            }
                            if (CollectionsKt.contains(extensions, extension)) {
                                audioFiles.add(file);
                            }
                        }
                    }
                    // Sorts by lower-cased name so case does not affect order, e.g. "b.mp3" and
                    // "A.ogg" play as A.ogg and then b.mp3.
                    Iterable sortedFiles = CollectionsKt.sortedWith(audioFiles, java.util.Comparator.comparing((DocumentFile f) -> f.getName() != null ? f.getName().toLowerCase(Locale.ROOT) : null, java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder())));
                    ArrayList uris = new ArrayList<>();
                    for (DocumentFile file : (Iterable<DocumentFile>) sortedFiles) {
                        Uri trackUri = file.getUri();
                        if (trackUri != null) {
                            uris.add(trackUri);
                        }
                    }
                    // The playlist is replaced even when no audio files were found. In that case
                    // nothing plays and trackIndex is left unchanged.
                    this.playlist = uris;
                    if (!uris.isEmpty()) {
                        this.trackIndex = 0;
                        playTrack((Uri) ((List) this.playlist).get(0));
                    }
                }
            }
        }
    }

    /**
     * Clears active and resumePending, stops and releases the current player, and releases the
     * preloaded one. Errors from each player are caught separately, so one failure does not skip
     * the rest.
     */
    public final void stop() {
        this.active = false;
        this.resumePending = false;
        MediaPlayer mediaPlayer = this.currentPlayer;
        Object unit = Unit.INSTANCE;
        if (mediaPlayer != null) {
            Object result;
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                result = unit;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Result.constructor_impl(result);
        }
        MediaPlayer mediaPlayer2 = this.nextPlayer;
        if (mediaPlayer2 != null) {
            try {
                mediaPlayer2.release();
            } catch (Throwable th) {
                unit = ResultKt.createFailure(th);
            }
            Result.constructor_impl(unit);
        }
        this.currentPlayer = null;
        this.nextPlayer = null;
        // The stored focusRequest is passed as is; the platform rejects a null request.
        this.audioManager.abandonAudioFocusRequest(this.focusRequest);
    }

    /**
     * Mirror of duck: only acts while ducked, and restores the full volume on both players unless
     * suspended.
     */
    public final void unduck() {
        if (this.ducked) {
            this.ducked = false;
            if (!this.suspended) {
                float level = currentVolume();
                MediaPlayer mediaPlayer = this.currentPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(level, level);
                }
                MediaPlayer mediaPlayer2 = this.nextPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.setVolume(level, level);
                }
            }
        }
    }
}
