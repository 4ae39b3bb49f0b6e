/*
 * Holds two public fields, source and wrapper, and has no behaviour of its own.
 */
package app.launcher;

public final class PlaybackHolder {

    public e2.f_2 source;

    public FlowWrapper wrapper;
}
