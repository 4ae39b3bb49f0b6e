/*
 * Passes each Bitmap it receives, together with loader a, to that loader's static helper and
 * returns the helper's result.
 */
package androidx.media3.session;

import android.graphics.Bitmap;
import com.google.common.base.Function;

public final class g3_2 implements Function {
  public SizeLimitedBitmapLoader a;

  public g3_2() {
  }

  @Override
  public final Object apply(Object bitmap) {
    return SizeLimitedBitmapLoader.a(a, (Bitmap) bitmap);
  }
}
