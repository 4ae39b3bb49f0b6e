package app.delete.result;

/**
 * Outcome of a delete: Success with the count and kind of what was deleted, or Failure with a
 * message.
 */
public abstract class DeleteResult {
}
