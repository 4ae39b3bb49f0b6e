package firstrun;

/** What the first run finds about the game media source: detected, in use, or installed elsewhere. */
public interface AudioSourceContent {
}
