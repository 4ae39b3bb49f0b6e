package app.setup;

/** A step of the setup wizard's dialog: one of the states, or a warning about a path. */
public abstract class DialogContent {
}
