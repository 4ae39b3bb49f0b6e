/*
 * Binds a JarnLibraryGame to a no-argument action chosen by id: ids 0, 1, 2 and any unlisted id
 * open the game through LibraryThemeListDefaults.defaults, while id 3 selects it on the now-shelf
 * state. target is read on each invoke, so it must be set first.
 */
package search;

import app.library5.JarnLibraryGame;
import app.library5.LibraryThemeListDefaults;
import app.library5.NowShelfNavKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionRunner implements Function0 {
    public final int id;
    public JarnLibraryGame target;

    public ActionRunner(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        JarnLibraryGame libraryGame = this.target;
        switch (this.id) {
            case 0:
                LibraryThemeListDefaults.defaults.open(libraryGame);
                break;
            case 1:
                LibraryThemeListDefaults.defaults.open(libraryGame);
                break;
            case 2:
                LibraryThemeListDefaults.defaults.open(libraryGame);
                break;
            case 3:
                // Selection is keyed by the game's system id plus its own id, with false as the
                // third argument.
                NowShelfNavKt.getNowShelfState().select(libraryGame.getSystemId(), libraryGame.getId(), false);
                break;
            default:
                LibraryThemeListDefaults.defaults.open(libraryGame);
                break;
        }
        return Unit.INSTANCE;
    }
}
