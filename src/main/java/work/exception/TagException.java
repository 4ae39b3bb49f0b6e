/*
 * WorkException subtype that carries only a message string.
 */
package work.exception;

import errors.WorkException;

public final class TagException extends WorkException {
    public TagException(String str) {
        super(str);
    }
}
