/*
 * Wraps a Context in a ContextThemeWrapper carrying the materialThemeOverlay style read from a
 * view's attributes, then layers extra overlay styles and a theme attribute on top. The original
 * context comes back unchanged when no overlay is set or when it is already a wrapper for that
 * overlay id, so repeated calls do not stack duplicates.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import brian.home.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {
   public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};
   /**
    * Two theme attributes read in one pass. Slot 0 is preferred and slot 1 is used only when slot
    * 0 resolves to 0.
    */
   public static final int[] themeAttrs = new int[]{16842752, R.attr.theme};

   public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] extraOverlayAttrs) {
      int[] overlayIds = new int[1];
      TypedArray overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
      overlayIds[0] = overlayArray.getResourceId(0, 0);
      overlayArray.recycle();
      int overlayId = overlayIds[0];
      boolean isThemeWrapper = context instanceof ContextThemeWrapper;
      boolean alreadyApplied = false;
      if (isThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId) {
         alreadyApplied = true;
      }

      if (overlayId != 0 && !alreadyApplied) {
         ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayId);
         int[] extraStyles = new int[extraOverlayAttrs.length];
         // Extra attributes are read from the original context and applied in array order after
         // the overlay, so a later entry overrides an earlier one. Entries that resolve to 0 are
         // skipped.
         if (extraOverlayAttrs.length > 0) {
            TypedArray extraArray = context.obtainStyledAttributes(attrs, extraOverlayAttrs, defStyleAttr, defStyleRes);
            for (int index = 0; index < extraOverlayAttrs.length; ++index) {
               extraStyles[index] = extraArray.getResourceId(index, 0);
            }

            extraArray.recycle();
         }

         for (int index = 0; index < extraStyles.length; ++index) {
            int styleId = extraStyles[index];
            if (styleId != 0) {
               wrapper.getTheme().applyStyle(styleId, true);
            }
         }

         // This read passes no default style attribute or resource, unlike the two reads above.
         TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
         int androidTheme = themeArray.getResourceId(0, 0);
         int appTheme = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         int themeId = androidTheme;
         if (androidTheme == 0) {
            themeId = appTheme;
         }

         if (themeId != 0) {
            // Applied last with force set to true, so a theme set on the view overrides both the
            // overlay and the extra styles.
            wrapper.getTheme().applyStyle(themeId, true);
         }

         return wrapper;
      } else {
         return context;
      }
   }
}
