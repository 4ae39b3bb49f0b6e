package app.datahost;

/**
 * A state of the update flow: offered, downloading, ready, failed, or a message.
 */
public interface StateAction {
}
