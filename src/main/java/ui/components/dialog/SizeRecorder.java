/*
 * A one-argument callback that takes LayoutCoordinates, reads the height from the packed size, and
 * records it as a float in the shared sizes map under this instance's integer key.
 */
package ui.components.dialog;

import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.Map;

public final class SizeRecorder implements kotlin.jvm.functions.Function1 {
    /**
     * sizes and key must be assigned before invoke. The key is boxed to Integer, and each call
     * overwrites the previous height stored for that key.
     */
    public Map sizes;
    public int key;
    public final int variant;

    public SizeRecorder(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                Map sizes = this.sizes;

                int key = this.key;

                LayoutCoordinates it = (LayoutCoordinates) value;

                LayoutCoordinates coordinates = it;

                // The lower 32 bits of the packed size hold the height.
                int height2 = (int) (coordinates.getSize_YbymL2g() & 4294967295L);

                // For example, a packed size with width 100 in the upper half and height 200 in
                // the lower half stores 200.0f under key.
                sizes.put(key, (float) height2);

                return kotlin.Unit.INSTANCE;
            }
            // Any variant other than 0 takes the same steps as variant 0.
            default: {
                Map sizes = this.sizes;

                int key = this.key;

                LayoutCoordinates it = (LayoutCoordinates) value;

                LayoutCoordinates coordinates = it;

                int height2 = (int) (coordinates.getSize_YbymL2g() & 4294967295L);

                sizes.put(key, (float) height2);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
