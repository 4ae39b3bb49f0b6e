/*
 * Writes a picked value into the JingleController held in musicSettings: kind 0 a folder Uri, kind
 * 1 a file Uri, any other kind a Float volume.
 */
package ui.settings.sections;

import android.net.Uri;

import app.launcher4.JingleController;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MusicPickCallback implements Function1 {
    public JingleController musicSettings;

    public final int kind;

    public MusicPickCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1) {
        int kind = this.kind;
        JingleController jingleController = this.musicSettings;
        switch (kind) {
            case 0:
                Uri folderUri = (Uri) arg1;
                // A null Uri leaves the stored folder untouched.
                if (folderUri != null) {
                    jingleController.setMusicFolder(folderUri);
                }
                return Unit.INSTANCE;
            case 1:
                Uri fileUri = (Uri) arg1;
                if (fileUri != null) {
                    jingleController.setMusicFile(fileUri);
                }
                return Unit.INSTANCE;

            default:
                // No null check on this path: arg1 must be a Float.
                float volume = ((Float) arg1).floatValue();
                jingleController.setVolume(volume);
                return Unit.INSTANCE;
        }
    }
}
