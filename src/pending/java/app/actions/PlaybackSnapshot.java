/*
 * Mutable pair of a MediaState and an IndexedFlow; both fields stay null until they are assigned.
 */
package app.actions;

import app.decode.IndexedFlow;
import app.launcher4.MediaState;

public final class PlaybackSnapshot {
   public MediaState media;
   public IndexedFlow trackInfo;
}
