/*
 * Value type holding a failure message. Two instances are equal exactly when their messages are
 * equal, and both the hash and the text form come from that message.
 */
package app.jingle.model;

import app.ui.support.AppUtils;

import text.LongHashing;

public final class Failure extends AppUtils {

  public String message;

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) return true;

    if (obj instanceof Failure) {
      final Failure failure = (Failure) obj;
      // message is dereferenced here and in hashCode, so both assume it is non-null.
      return message.equals(failure.message);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return message.hashCode();
  }

  @Override
  public final String toString() {
    return LongHashing.concat("Failure(message=", message, ")");
  }
}
