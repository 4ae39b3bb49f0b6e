/*
 * Value holder for four Compose colors stored as packed longs: focus, high-emphasis text, raised
 * surface and art scrim. equals compares each color with Color.equals_impl0, hashCode folds all
 * four into one number, and toString prints each color by field name. The fields are mutable, so
 * equality and hash follow whatever values they hold at the time.
 */
package app.spotlight;

import androidx.compose.ui.graphics.Color;

import app.animation3.LayoutModifiers;
import app.library.ComposeHelpers;

public final class SpotlightPalette {
    public long focus;
    public long textHigh;
    public long raised;
    public long artScrim;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpotlightPalette)) {
            return false;
        }
        SpotlightPalette spotlightPalette = (SpotlightPalette) obj;
        return Color.equals_impl0(this.focus, spotlightPalette.focus) && Color.equals_impl0(this.textHigh, spotlightPalette.textHigh) && Color.equals_impl0(this.raised, spotlightPalette.raised) && Color.equals_impl0(this.artScrim, spotlightPalette.artScrim);
    }

    @Override
    public final int hashCode() {
        // Starts from focus's hash times 31, folds in textHigh and then raised through
        // LayoutModifiers.combineColorHash, and adds artScrim's hash last.
        return Color.hashCode_impl(this.artScrim) + LayoutModifiers.combineColorHash(this.raised, LayoutModifiers.combineColorHash(this.textHigh, Color.hashCode_impl(this.focus) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String focusText = Color.toString_impl(this.focus);
        String textHighText = Color.toString_impl(this.textHigh);
        String raisedText = Color.toString_impl(this.raised);
        String artScrimText = Color.toString_impl(this.artScrim);
        StringBuilder builder = ComposeHelpers.buildFiveParts("SpotlightPalette(focus=", focusText, ", textHigh=", textHighText, ", raised=");
        return builder.append(raisedText).append(", artScrim=").append(artScrimText).append(")").toString();
    }
}
