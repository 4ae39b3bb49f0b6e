package app.launcher;

import app.library.DispatchLambda;
import app.settings2.SwitchedAction;
import app.ui.ComposeLambda9;
import app.ui.ComposeLambdaHost;
import app.ui.HomeScreenLambda;
import brian.home.GameLaunchCallback;

/**
 * Callback slots read by the EsdeEventDispatcher tasks. Any slot may be null, and a null slot is
 * skipped.
 */
public final class MusicCallbacks {
    public DispatchLambda mediaPathSetter;
    public ComposeLambdaHost jingleListener;
    public GameLaunchCallback localFolderHandler;
    public GameLaunchCallback repoHandler;
    public SwitchedAction scanHandler;
    public HomeScreenLambda pathCallback;
    public ComposeLambda9 folderCallback;
}
