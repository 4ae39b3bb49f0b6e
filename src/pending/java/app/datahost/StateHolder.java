package app.datahost;

import app.seldeto.MapFileStore;

/**
 * Carries one MapFileStore as an AudioModeContent and declares no methods of its own.
 */
public final class StateHolder implements AudioModeContent {
    public MapFileStore state;
}
