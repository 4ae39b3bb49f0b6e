/*
 * Hands b to one of two bitmap-loader helpers so an executor can run the work as a Callable. A
 * nonzero a casts b to a byte array; zero casts it to a Uri.
 */
package androidx.media3.session;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class f3 implements Callable {
  public Object b;
  // Selects which call call() dispatches to.
  public final int a;

  public f3(int id) {
    this.a = id;
  }

  @Override
  public final Object call() throws IOException {
    if (a != 0) {
      return SimpleBitmapLoader.b((byte[]) b);
    }
    return SimpleBitmapLoader.a((Uri) b);
  }
}
