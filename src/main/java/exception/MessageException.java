/*
 * Serialization exception whose message is the string given to the constructor, returned as-is by
 * getMessage.
 */
package exception;

import serialization.SerializationException;

public final class MessageException extends SerializationException {

    public final String message;

    public MessageException(String str) {
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
