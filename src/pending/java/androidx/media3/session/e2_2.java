package androidx.media3.session;

/**
 * Supplier chosen by b. Any id other than 0 or 1 returns SimpleBitmapLoader.c().
 */
public final class e2_2 implements s5.y_2 {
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
