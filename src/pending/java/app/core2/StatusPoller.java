/*
 * Polls small text files in a fixed logs folder on shared storage and turns changes into
 * callbacks. Each pass reads the current system name and game filename, compares them with the
 * last values kept in systemName and gameFilename, and invokes the matching Callbacks slot only on
 * a change. An active pass then posts a runnable holding this poller to handler with a 500 ms
 * delay. Nothing happens while running is false.
 */
package app.core2;

import app.actions.DispatchRunnable;
import app.core.DispatchLambda2;
import app.core.GameSelectedCallback;
import app.io.FileUtils;
import text.StringUtils;

import android.os.Handler;

import java.io.File;
import java.lang.invoke.VarHandle;

public final class StatusPoller {
    public Callbacks callbacks;
    public Handler handler;
    public boolean running;
    public LogFileObserver state;
    public String systemName;
    public long lastUpdate;
    public String gameFilename;

    /**
     * Returns the file's text after StringUtils.trim when it is non-empty, otherwise null; a
     * missing file or any exception while reading also yields null.
     */
    public static String readStatusFile(String fileName) {
        try {
            String file = "/storage/emulated/0/ES-DE Brirevan/logs";
            String file2 = fileName;
            File f = new File(file, file2);
            if (f.exists()) {
                String data = FileUtils.readText(f);
                String trimmed = StringUtils.trim(data).toString();
                if (trimmed.length() > 0) {
                    return trimmed;
                }
            }
        } catch (Exception e) {
            // a missing or unreadable file counts as no value
        }
        return null;
    }

    public final void poll() {
        Callbacks callbacks = this.callbacks;
        boolean isActive = this.running;
        // Returning here skips the reschedule too, so clearing running stops any further delayed
        // post from this call.
        if (!isActive) {
            return;
        }
        String fetched = readStatusFile("esde_system_name.txt");
        if (fetched != null) {
            String newVal = fetched;
            String current = this.systemName;
            // systemName starts null unless set beforehand, so the first readable name always
            // counts as a change.
            if (!newVal.equals(current)) {
                this.systemName = newVal;
                DispatchLambda2 callback = callbacks.systemName;
                if (callback != null) {
                    callback.invoke(newVal);
                }
            }
        }
        String fetchedGame = readStatusFile("esde_game_filename.txt");
        if (fetchedGame != null) {
            String fileName = fetchedGame;
            String currentFile = this.gameFilename;
            if (!fileName.equals(currentFile)) {
                // The filename is recorded before the system file is read, so if that read returns
                // null the callback is skipped and is not retried for the same filename.
                this.gameFilename = fileName;
                String gameName = readStatusFile("esde_game_name.txt");
                String gameSystemFolder = readStatusFile("esde_game_system.txt");
                if (gameSystemFolder != null) {
                    GameSelectedCallback selectCallback = callbacks.gameSelected;
                    if (selectCallback != null) {
                        // gameName may be null; only the system folder must be present for the
                        // callback to run.
                        selectCallback.invoke(fileName, gameName, gameSystemFolder);
                    }
                }
            }
        }
        // poll again in 500 ms
        Handler handler = this.handler;
        DispatchRunnable runnable = new DispatchRunnable(12);
        runnable.target = this;
        // Keeps the store of target from being reordered after the runnable is handed to the
        // handler's thread.
        VarHandle.storeStoreFence();
        handler.postDelayed(runnable, 500L);
    }
}
