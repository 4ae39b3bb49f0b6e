/*
 * An Interaction that only holds a reference to an InteractionSource.
 */
package app.interaction;

public final class InteractionWrapper implements Interaction {

    public InteractionSource source;
}
