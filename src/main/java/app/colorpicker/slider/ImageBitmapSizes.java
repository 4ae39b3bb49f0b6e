package app.colorpicker.slider;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.unit.IntSize;

/**
 * Bitmap size helpers.
 */
public abstract class ImageBitmapSizes {

    /**
     * Convert an ImageBitmap to an IntSize in pixel units.
     */
    public static final long toIntSize(ImageBitmap $this$toIntSize) {
        // Width goes in the high 32 bits and height in the low 32. The mask keeps height from
        // sign-extending over width: width 100 and height 50 give 0x0000006400000032.
        return IntSize.constructor_impl(((long) $this$toIntSize.getWidth() << 32) | ((long) $this$toIntSize.getHeight() & 0xFFFFFFFFL));
    }
}
