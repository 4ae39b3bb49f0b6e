/*
 * Predicate that tests a game or a canvas ROM pick against a string set assigned before use, and
 * returns a boxed Boolean. Modes 0 and 2 check a game's full path. Mode 1 returns true only when
 * the path from CommonKt.buildFullPath is absent. Mode 3 and every other value check the pick's
 * ROM path.
 */
package app.ui.search;

import java.util.Set;

import app.canvas.CanvasRomPick;
import app.library.CommonKt;
import app.prefs.GameInfo;
import kotlin.jvm.functions.Function1;

public final class SetMembershipFilter implements Function1 {

    public Set set;
    public final int mode;

    public SetMembershipFilter(int mode) {
        this.mode = mode;
    }

    @Override public Object invoke(Object input) {
        switch (mode) {
            case 0:
                GameInfo game = (GameInfo) input;
                // Throws NullPointerException on a null input before the set is read.
                game.getClass();
                return this.set.contains(CommonKt.getFullPath(game));
            case 1:
                GameInfo game1 = (GameInfo) input;
                game1.getClass();
                return !this.set.contains(CommonKt.buildFullPath(game1));
            case 2:
                GameInfo game2 = (GameInfo) input;
                game2.getClass();
                return this.set.contains(CommonKt.getFullPath(game2));
            case 3:
                CanvasRomPick canvasRomPick = (CanvasRomPick) input;
                canvasRomPick.getClass();
                return this.set.contains(canvasRomPick.getRom().getPath());
            default:
                CanvasRomPick canvasRomPick1 = (CanvasRomPick) input;
                canvasRomPick1.getClass();
                return this.set.contains(canvasRomPick1.getRom().getPath());
        }
    }
}
