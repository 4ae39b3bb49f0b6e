package app.network;

/**
 * Whether a work item's constraints hold: met, or ConstraintsNotMet with its reason.
 */
public abstract class ConstraintState {
}
