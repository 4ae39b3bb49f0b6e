/*
 * Value snapshot of a window's screen mode and its resumed and top-resumed flags. Equality
 * requires all three to match, with the mode compared by reference.
 */
package wallpaper;

import app.input.CompanionMode;
import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class WallpaperWindow {
    public CompanionMode screen;
    public boolean isResumed;
    public boolean isTopResumed;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof WallpaperWindow && this.screen == ((WallpaperWindow) other).screen && this.isResumed == ((WallpaperWindow) other).isResumed && this.isTopResumed == ((WallpaperWindow) other).isTopResumed;
    }

    @Override
    public final int hashCode() {
        // Starts from the mode hash times 31, folds in the resumed flag through a helper, then
        // adds the top-resumed flag's hash.
        return Boolean.hashCode(this.isTopResumed) + ComposeHelpers.combineBooleanHash(this.screen.hashCode() * 31, 31, this.isResumed);
    }

    @Override
    public final String toString() {
        CompanionMode companionMode = this.screen;
        boolean bool = this.isResumed;
        boolean bool2 = this.isTopResumed;
        // Appends the three fields in declaration order, then closes with a parenthesis.
        StringBuilder sb = new StringBuilder("JarnWallpaperWindow(screen=");
        sb.append(companionMode);
        sb.append(", isResumed=");
        sb.append(bool);
        sb.append(", isTopResumed=");
        return FocusRequesterFactory.appendAndBuild(sb, bool2, ")");
    }
}
