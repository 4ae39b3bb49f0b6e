package app.library5;

import jr.brian.calvivio.shell.JarnStageActivity;
import launcher.LauncherHolder;
import app.esde2.LibrarySetup;

/**
 * Plain holder for the stage activity, library setup and launcher.
 */
public final class StageContext {
    public JarnStageActivity activity;
    public LibrarySetup setup;
    public LauncherHolder launcher;
}
