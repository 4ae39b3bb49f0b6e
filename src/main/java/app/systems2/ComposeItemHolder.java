package app.systems2;

/** The outcome of a systems task; {@link FailedResult} when it failed. */
public interface ComposeItemHolder {
}
