/*
 * Clears or resets the wallpaper, then reports false through onDone: kind 0 calls clearWallpaper
 * and any other kind calls resetWallpaper. The view model is updated before the callback runs, so
 * code in onDone already sees the new wallpaper state. Both fields must be set before invoke.
 */
package app.ui.settings2;

import app.providers.AppViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClearMediaAction implements Function0 {
    public final int kind;
    public AppViewModel mediaState;
    public Function1 onDone;

    public ClearMediaAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AppViewModel appViewModel = this.mediaState;
        Function1 function1 = this.onDone;
        switch (i) {
            case 0:
                appViewModel.clearWallpaper();
                function1.invoke(Boolean.FALSE);
                break;
            default:
                appViewModel.resetWallpaper();
                function1.invoke(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
