/*
 * Turns a one-argument callback into a zero-argument action by binding a constant chosen by kind,
 * so one class can supply the handlers for many menu entries. Each invoke passes that constant to
 * callback and returns Unit. The constants span display targets, screen kinds, display choices, a
 * default state, an empty set, the integers 1 and -1, and null. The callback assigned for a kind
 * must therefore accept that kind's type.
 */
package app.ui.dialog;

import app.audio.ScreenKind;
import app.canvas.DefaultState;
import app.canvas.DisplayChoice;
import app.launcher4.DisplayTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptySet;

public final class BannerContent implements Function0 {
    public final int kind;
    /**
     * Must be set before invoke. It receives values of mixed types, so a type mismatch only
     * surfaces inside the callback.
     */
    public Function1 callback;

    public BannerContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Several kinds bind the same value. For example, kinds 13, 15, 16 and 17 all send
        // ScreenKind.Landatro, and kinds 0, 2 and 4 all send CURRENT_DISPLAY.
        switch (this.kind) {
            case 0:
                this.callback.invoke(DisplayTarget.CURRENT_DISPLAY);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(DisplayTarget.PRIMARY_DISPLAY);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(DisplayTarget.CURRENT_DISPLAY);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(DisplayTarget.PRIMARY_DISPLAY);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(DisplayTarget.CURRENT_DISPLAY);
                return Unit.INSTANCE;
            case 5:
                // Kinds 5, 19, 20 and 26 pass null, so their callbacks must tolerate a null
                // argument.
                this.callback.invoke((Object) null);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(ScreenKind.Menu);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(ScreenKind.MusicHelp);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(ScreenKind.Music);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(ScreenKind.Menu);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(ScreenKind.Repos);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(ScreenKind.Folders);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(ScreenKind.Music);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(ScreenKind.Landatro);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(ScreenKind.LandatroAbout);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(ScreenKind.Landatro);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(ScreenKind.Landatro);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(ScreenKind.Landatro);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(ScreenKind.Folders);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke((Object) null);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke((Object) null);
                return Unit.INSTANCE;
            case 21:
                // The int literal is autoboxed to Integer 1, as is -1 in kind 28.
                this.callback.invoke(1);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(1);
                return Unit.INSTANCE;
            case 23:
                // Passes the EmptySet singleton rather than building a new collection.
                this.callback.invoke(EmptySet.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(DisplayChoice.Primary);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(DisplayChoice.Current);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke((Object) null);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(DefaultState.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(-1);
                return Unit.INSTANCE;
            default:
                // Any kind above 28 or below 0 also lands here and sends 1, matching kinds 21 and
                // 22.
                this.callback.invoke(1);
                return Unit.INSTANCE;
        }
    }
}
