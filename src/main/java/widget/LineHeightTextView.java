/*
 * Text view that, after a text appearance is applied, reads a line height from that appearance's
 * style and sets it when a theme flag allows. resolveFirstDimension scans attribute indices in
 * order and returns the first pixel size it finds, following theme references, or -1 when none is
 * set.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.styles.StyleableAttrs;
import app.util.CoreUtils;

import androidx.appcompat.widget.AppCompatTextView;

import jr.brian.home.R;

public final class LineHeightTextView extends AppCompatTextView {
    public static int resolveFirstDimension(Context context, TypedArray attributes, int... indices) {
        int result = -1;
        // The loop stops at the first non-negative size: with indices {2, 4}, an unset index 2
        // yields -1 and index 4 is tried next.
        for (int i = 0; i < indices.length && result < 0; i++) {
            int index = indices[i];
            TypedValue value = new TypedValue();
            boolean hasValue = attributes.getValue(index, value);
            // Type 2 is a theme attribute reference, resolved against the current theme
            if (hasValue && value.type == 2) {
                int[] resolve = new int[]{value.data};
                TypedArray styled = context.getTheme().obtainStyledAttributes(resolve);
                // The temporary array is recycled right after reading, before the next index is
                // tried.
                result = styled.getDimensionPixelSize(0, -1);
                styled.recycle();
            } else {
                result = attributes.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The flag defaults to true, so a theme that lacks it still gets the line height applied.
        boolean resolved = CoreUtils.resolveBooleanAttribute(context, R.attr.textAppearanceLineHeightEnabled, true);
        if (resolved) {
            int[] indices = StyleableAttrs.attrsFive;
            TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, indices);
            int[] indices2 = new int[]{2, 4};
            int lineHeight = LineHeightTextView.resolveFirstDimension(this.getContext(), attributes, indices2);
            attributes.recycle();
            if (lineHeight >= 0) {
                this.setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
