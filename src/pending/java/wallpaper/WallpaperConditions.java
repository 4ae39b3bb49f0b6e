/*
 * Holds the flags and window list that decide whether the wallpaper may render, with value
 * equality, hashing and a readable toString. canRender reads only the window list, isScreenOn,
 * deckDisplayAvailable and isGameRunning. It needs a Stage window, every window required and at
 * least one window ready. Example: screen on, one ready and required Stage window, no Deck, deck
 * display available and no game running gives true.
 */
package wallpaper;

import app.input.CompanionMode;
import app.nodes.ComposeHelpers;
import text.BuilderUtils;

import java.util.Iterator;
import java.util.List;

public final class WallpaperConditions {

    public List windows;
    public boolean deckDisplayAvailable;
    public boolean isScreenOn;
    public boolean isBatterySaverOn;
    public boolean isMotionReduced;
    public boolean isSplashPlaying;
    public boolean isGameRunning;
    public boolean pausesOnBatterySaver;
    public boolean isVideoPreviewShowing;

    public final boolean canRender() {
        List list = this.windows;
        boolean canCompose = this.isScreenOn;
        if (!canCompose) {
            return false;
        }
        ErrorKind stage = null;
        // Only the first Stage window is kept; with none, including an empty list, rendering is
        // refused.
        Iterator stageIterator = list.iterator();
        while (stageIterator.hasNext()) {
            // List entries are cast to ErrorKind, which supplies kind, ready and required.
            ErrorKind window = (ErrorKind) stageIterator.next();
            if (window.kind == CompanionMode.Stage) {
                stage = window;
                break;
            }
        }
        if (stage == null) {
            return false;
        }
        boolean hasDeck = false;
        if (!list.isEmpty()) {
            Iterator deckIterator = list.iterator();
            while (deckIterator.hasNext()) {
                ErrorKind window = (ErrorKind) deckIterator.next();
                if (window.kind == CompanionMode.Deck) {
                    hasDeck = true;
                    break;
                }
            }
        }
        if (!hasDeck) {
            // Without any Deck window, an available deck display refuses rendering unless the
            // Stage is ready and no game is running.
            boolean disabledByDeckDisplay = this.deckDisplayAvailable && (!stage.ready || this.isGameRunning);
            if (disabledByDeckDisplay) {
                return false;
            }
        }
        boolean windowsEnabled = list.isEmpty();
        if (!windowsEnabled) {
            Iterator requiredIterator = list.iterator();
            while (requiredIterator.hasNext()) {
                ErrorKind window = (ErrorKind) requiredIterator.next();
                // A single window whose required flag is false refuses rendering.
                if (!window.required) {
                    return false;
                }
            }
        }
        if (list.isEmpty()) {
            return false;
        }
        // Any ready window allows rendering, not only the Stage one.
        Iterator readyIterator = list.iterator();
        while (readyIterator.hasNext()) {
            ErrorKind window = (ErrorKind) readyIterator.next();
            if (window.ready) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperConditions)) {
            return false;
        }
        WallpaperConditions other = (WallpaperConditions) obj;
        // Compares the list with List.equals and all eight flags.
        return this.windows.equals(other.windows) && this.deckDisplayAvailable == other.deckDisplayAvailable && this.isScreenOn == other.isScreenOn && this.isBatterySaverOn == other.isBatterySaverOn && this.isMotionReduced == other.isMotionReduced && this.isSplashPlaying == other.isSplashPlaying && this.isGameRunning == other.isGameRunning && this.pausesOnBatterySaver == other.pausesOnBatterySaver && this.isVideoPreviewShowing == other.isVideoPreviewShowing;
    }

    @Override
    public final int hashCode() {
        int result = this.windows.hashCode();
        // Starts from the list hash times 31, chains seven flags through combineBooleanHash with
        // 31, then adds Boolean.hashCode of isVideoPreviewShowing.
        return Boolean.hashCode(this.isVideoPreviewShowing) + ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(result * 31, 31, this.deckDisplayAvailable), 31, this.isScreenOn), 31, this.isBatterySaverOn), 31, this.isMotionReduced), 31, this.isSplashPlaying), 31, this.isGameRunning), 31, this.pausesOnBatterySaver);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("JarnWallpaperConditions(windows=");
        builder.append(this.windows);
        builder.append(", deckDisplayAvailable=");
        builder.append(this.deckDisplayAvailable);
        builder.append(", isScreenOn=");
        // The remaining flags are appended in field order through BuilderUtils, closing with a
        // parenthesis.
        BuilderUtils.appendBooleanPair(builder, this.isScreenOn, ", isBatterySaverOn=", this.isBatterySaverOn, ", isMotionReduced=");
        BuilderUtils.appendBooleanPair(builder, this.isMotionReduced, ", isSplashPlaying=", this.isSplashPlaying, ", isGameRunning=");
        BuilderUtils.appendBooleanPair(builder, this.isGameRunning, ", pausesOnBatterySaver=", this.pausesOnBatterySaver, ", isVideoPreviewShowing=");
        return BuilderUtils.appendBooleanAndClose(builder, this.isVideoPreviewShowing, ")");
    }
}
