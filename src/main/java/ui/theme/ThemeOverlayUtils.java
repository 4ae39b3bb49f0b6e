/*
 * Builds a themed Context for a view from its XML attributes. It reads materialThemeOverlay and
 * wraps the context with that overlay. It then layers each style named by the caller's extra
 * attributes, and finally the first theme set through android:theme or the app theme attribute.
 * With no overlay set, or when the context already carries the same overlay, the original context
 * is returned and nothing else is applied.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import jr.brian.home.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {

  /**
   * Order matters: android:theme at index 0 is checked before the app theme attribute at index 1.
   */
  public static final int[] themeAttributes = {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttributes = {R.attr.materialThemeOverlay};

  // Wraps the context with the overlay theme unless it is already wrapped with the same overlay.
  public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] extraAttrs) {
    int[] overlayResIds = new int[1];
    TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttributes, defStyleAttr, defStyleRes);
    overlayResIds[0] = overlayArray.getResourceId(0, 0);
    overlayArray.recycle();
    int overlayResId = overlayResIds[0];
    // Only the appcompat ContextThemeWrapper is recognised here. A context of that type whose
    // theme already equals the overlay is returned unchanged, so the same overlay is not stacked
    // twice.
    Context contextToWrap = (!(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != overlayResId) ? context : null;
    if (overlayResId == 0 || contextToWrap == null) {
      return context;
    }
    ContextThemeWrapper themeOverlayContextWrapper = new ContextThemeWrapper(context, overlayResId);
    // extraAttrs must be non-null, and an empty array skips both style loops. Each nonzero style
    // is applied with force true, so later entries override earlier ones.
    int length = extraAttrs.length;
    int[] attrResIds = new int[length];
    if (extraAttrs.length > 0) {
      TypedArray attrArray = context.obtainStyledAttributes(attributeSet, extraAttrs, defStyleAttr, defStyleRes);
      for (int i = 0; i < extraAttrs.length; i++) {
        attrResIds[i] = attrArray.getResourceId(i, 0);
      }
      attrArray.recycle();
    }
    for (int i = 0; i < length; i++) {
      int styleResId = attrResIds[i];
      if (styleResId != 0) {
        themeOverlayContextWrapper.getTheme().applyStyle(styleResId, true);
      }
    }
    int[] themeAttrs = themeAttributes;
    // This read passes no default style attribute or resource, so values that come only from those
    // are not seen.
    TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
    int[] themeResIds = {themeArray.getResourceId(0, 0), themeArray.getResourceId(1, 0)};
    themeArray.recycle();
    // The early return means only the first nonzero theme is applied; the app theme is ignored
    // whenever android:theme is set.
    for (int i = 0; i < 2; i++) {
      int themeResId = themeResIds[i];
      if (themeResId != 0) {
        themeOverlayContextWrapper.getTheme().applyStyle(themeResId, true);
        return themeOverlayContextWrapper;
      }
    }
    return themeOverlayContextWrapper;
  }
}
