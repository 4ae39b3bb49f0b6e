package errors;

/**
 * The base of the work exceptions (work.exception.TagException): a failure that carries its message.
 */
public class WorkException extends Exception {
    public WorkException(String message) {
        super(message);
    }
}
