/*
 * Immutable set of three video preview flags that is compared, hashed and printed field by field.
 */
package app.library5;

import app.ui2.FocusRequesterFactory;
import app.nodes.ComposeHelpers;

public final class VideoPreviewSettings {
  /**
   * The default has preview off, sound muted and no cropping.
   */
  public static final VideoPreviewSettings DEFAULT = new VideoPreviewSettings(
    false, true, false
  );

  public final boolean enabled;
  public final boolean muted;
  public final boolean crop;

  public VideoPreviewSettings(
    boolean enabled,
    boolean muted,
    boolean crop
  ) {
    this.enabled = enabled;
    this.muted = muted;
    this.crop = crop;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof VideoPreviewSettings)) return false;
    final var other = (VideoPreviewSettings) obj;
    // All three flags must match for two settings to be equal.
    if (this.enabled != other.enabled) return false;
    if (this.muted != other.muted) return false;
    if (this.crop != other.crop) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result;
    // enabled's hash times 31 seeds the result; the helper folds in muted, and crop's hash is
    // added last. Boolean.hashCode gives 1231 for true and 1237 for false.
    result = ComposeHelpers.combineBooleanHash(Boolean.hashCode(this.enabled) * 31, 31, this.muted);
    return Boolean.hashCode(this.crop) + result;
  }

  @Override
  public final String toString() {
    // enabled and muted are appended here; the crop value and the closing parenthesis are handed
    // to the helper to finish the text.
    return FocusRequesterFactory.appendSuffix(new StringBuilder("NowVideoPreview(enabled=").append(this.enabled).append(", muted=").append(this.muted).append(", crop="), this.crop, ")");
  }
}
