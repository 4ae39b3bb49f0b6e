/*
 * Public slots for callbacks; StatusPoller reads systemName and gameSelected and calls each only
 * when it is non-null, so unset slots are simply skipped.
 */
package app.core2;

import app.core.ComposeLambda;
import app.core.ComposeLambda2;
import app.core.DispatchLambda2;
import app.core.GameSelectedCallback;
import app.core.GameStartAction;
import app.core.MusicSyncAction;

public final class Callbacks {
    public DispatchLambda2 systemName;
    public GameSelectedCallback gameSelected;
    public GameStartAction actionOne;
    public GameStartAction actionTwo;
    public MusicSyncAction event;
    public ComposeLambda toggle;
    public ComposeLambda2 reset;
}
