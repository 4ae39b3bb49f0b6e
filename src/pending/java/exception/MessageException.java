package exception;

import serialization.h_2;

public final class MessageException extends h_2 {

    public final String message;

    public MessageException(String str) {
        this.message = str;
    }

    /**
     * Returns the string stored by the constructor, null included, rather than any message held by
     * the superclass.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }
}
