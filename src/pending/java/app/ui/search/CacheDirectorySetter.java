/*
 * Setup-step callback that stores a fixed default directory and moves the stepper forward. Mode 0
 * sets the scripts path, and every other mode sets the media path.
 */
package app.ui.search;

import app.launcher.SetupPreferences;
import app.launcher.SetupStepper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheDirectorySetter implements Function0 {

    public SetupPreferences store;
    public SetupStepper controller;
    public final int mode;


    public CacheDirectorySetter(int mode) {
        this.mode = mode;
    }

    @Override public Object invoke() {
        switch (mode) {
            case 0:
                store.setScriptsPath("/storage/emulated/0/ES-DE/scripts");
                // The path is saved before advance(), so it is already in the store when the step
                // changes.
                controller.advance();
                return Unit.INSTANCE;
            default:
                store.setMediaPath("/storage/emulated/0/ES-DE/downloaded_media");
                controller.advance();
                return Unit.INSTANCE;
        }
    }
}
