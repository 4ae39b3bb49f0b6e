/*
 * Value holder for two packed Compose colors, wash and accent, plus a flag for plated icons;
 * equals, hashCode and toString cover all three fields.
 */
package app.spotlight;

import androidx.compose.ui.graphics.Color;

import app.animation3.LayoutModifiers;
import app.library.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class SpotlightWash {
    public long wash;
    public long accent;
    public boolean platedIcon;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpotlightWash)) {
            return false;
        }
        SpotlightWash spotlightWash = (SpotlightWash) obj;
        return Color.equals_impl0(this.wash, spotlightWash.wash) && Color.equals_impl0(this.accent, spotlightWash.accent) && this.platedIcon == spotlightWash.platedIcon;
    }

    @Override
    public final int hashCode() {
        // Starts from wash's hash times 31, folds in accent through
        // LayoutModifiers.combineColorHash, and adds the flag's Boolean hash.
        return Boolean.hashCode(this.platedIcon) + LayoutModifiers.combineColorHash(this.accent, Color.hashCode_impl(this.wash) * 31, 31);
    }

    @Override
    public final String toString() {
        String washText = Color.toString_impl(this.wash);
        String accentText = Color.toString_impl(this.accent);
        boolean platedIcon = this.platedIcon;
        StringBuilder builder = ComposeHelpers.buildFiveParts("SpotlightWash(wash=", washText, ", accent=", accentText, ", platedIcon=");
        return FocusRequesterFactory.appendAndBuild(builder, platedIcon, ")");
    }
}
