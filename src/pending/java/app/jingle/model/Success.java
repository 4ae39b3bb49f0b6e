/*
 * Stateless marker with one shared INSTANCE. Every Success equals every other, so all of them
 * share one constant hash and the fixed text Success.
 */
package app.jingle.model;

import app.ui.support.AppUtils;

public final class Success extends AppUtils {

  public static final Success INSTANCE = new Success();
  
  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) return true;

    if (!(obj instanceof Success)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    return -10221774;
  }

  @Override
  public final String toString() {
    return "Success";
  }
}
