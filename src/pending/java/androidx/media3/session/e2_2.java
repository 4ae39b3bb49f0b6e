/*
 * Supplies one of three values on demand through Guava's Supplier, picked by b; any b other than 0
 * or 1 yields the third.
 */
package androidx.media3.session;
import com.google.common.base.Supplier;

public final class e2_2 implements Supplier {
  // Selects which value get() supplies.
  public final int b;

  public e2_2(int id) {
    this.b = id;
  }

  @Override
  public final Object get() {
    switch (b) {
      case 0:
        return MediaSessionImpl.K();
      case 1:
        return DefaultMediaNotificationProvider.a();
      default:
        return SimpleBitmapLoader.c();
    }
  }
}
