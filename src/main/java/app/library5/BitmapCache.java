/*
 * Sizes cached cover bitmaps by memory use, so the capacity passed to the constructor is a byte
 * budget, not an entry count.
 */
package app.library5;

import android.util.LruCache;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public final class BitmapCache extends LruCache {
  @Override
  public final int sizeOf(Object key, Object value) {
    final var key0 = (LibraryCoverWallKey) key;
    final var value0 = (ImageBitmap) value;
    // Calling getClass on the key and value throws NullPointerException on null before any sizing
    // is done.
    key0.getClass();
    value0.getClass();

    // Allocation bytes can exceed the pixel bytes when a bitmap reuses a larger buffer, and this
    // is the figure charged against the budget.
    return AndroidImageBitmap_androidKt.asAndroidBitmap(value0).getAllocationByteCount();
  }

  public BitmapCache(int maxSize) {
    super(maxSize);
  }
}
