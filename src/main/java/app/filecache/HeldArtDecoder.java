package app.filecache;

/** The outcome of sharing a file; {@link NotShared} names the message shown when it was not shared. */
public interface HeldArtDecoder {
}
