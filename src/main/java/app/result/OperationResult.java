package app.result;

/** Outcome of a delete operation: {@link Success} or {@link Failure}. */
public abstract class OperationResult {
}
