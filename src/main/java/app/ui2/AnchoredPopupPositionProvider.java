/*
 * Places a popup centered over its anchor, snapped to the anchor's left or right edge when
 * centering crosses the window's left side or its width, and verticalGap pixels above the anchor,
 * or that far below it when the top would go negative.
 */
package app.ui2;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupPositionProvider;

// Centers the popup horizontally over the anchor and places it above it, or below when there is no room above.
public final class AnchoredPopupPositionProvider implements PopupPositionProvider {
    public int verticalGap;

    @Override
    public final long calculatePosition_llwVHH4(IntRect anchor, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        int i = this.verticalGap;
        // Popup width is the high 32 bits of popupSize; e.g. anchor left 100, width 40 and popup
        // width 80 give 100 + (40 - 80) / 2 = 80.
        int left = anchor.getLeft() + ((anchor.getWidth() - ((int) (popupSize >> 32))) / 2);
        if (left < 0) {
            left = anchor.getLeft();
        } else if (((int) (popupSize >> 32)) + left > ((int) (windowSize >> 32))) {
            left = anchor.getRight() - ((int) (popupSize >> 32));
        }
        int top = (anchor.getTop() - ((int) (popupSize & 4294967295L))) - i;
        if (top < 0) {
            top = anchor.getBottom() + i;
        }
        return IntOffset.constructor_impl((long) left << 32 | top & 0xffffffffL);
    }
}
