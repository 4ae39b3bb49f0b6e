/*
 * Adapts four session conversions to Guava's Function: command buttons or media items become
 * Bundles, or a Bundle becomes a media item, with the conversion fixed by kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import com.google.common.base.Function;

public final class BundleConverter implements Function {
  // Selects which conversion apply() performs.
  public final int kind;

  public BundleConverter(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object value) {
    switch (kind) {
      case 0:
        return ((CommandButton) value).toBundle();
      case 1:
        return ((MediaItem) value).toBundle();
      case 2:
        return MediaItem.fromBundle((Bundle) value);
      // Any kind other than 0, 1 or 2, negatives included, lands here.
      default:
        return ((MediaItem) value).toBundleIncludeLocalConfiguration();
    }
  }
}
