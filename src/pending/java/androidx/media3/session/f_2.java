/*
 * Maps a Bundle through Guava's Function, passing int b along with it to one of five static
 * helpers chosen by a. Every a outside 0 to 3, negatives included, takes the last helper.
 */
package androidx.media3.session;

import android.os.Bundle;
import com.google.common.base.Function;

public final class f_2 implements Function {
  public int b;
  // Selects which call apply() dispatches to.
  public final int a;

  public f_2(int id) {
    this.a = id;
  }

  @Override
  public final Object apply(Object bundle) {
    switch (a) {
      case 0:
        return ConnectionState.a(b, (Bundle) bundle);
      case 1:
        return ConnectionState.b(b, (Bundle) bundle);
      case 2:
        return ConnectionState.c(b, (Bundle) bundle);
      case 3:
        return MediaControllerStub.x(b, (Bundle) bundle);
      default:
        return MediaControllerStub.u(b, (Bundle) bundle);
    }
  }
}
