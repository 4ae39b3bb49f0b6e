/*
 * Writes the single argument of a Function1 call into a Compose MutableState, with kind choosing
 * how the argument is cast and what is stored. Most kinds store the argument as it is, kind 9
 * stores only whether focus is held, kind 27 stores an enum name, and one group of kinds hands
 * focus changes to LayoutModifiers.bindFocus. With the int constructor, state must be assigned
 * before invoke is called.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;
import app.animation3.LayoutModifiers;
import kotlin.Unit;
import app.filecache.SavedResult;
import kotlin.jvm.functions.Function1;
import app.settings2.ScreenType;
import app.update.ApkVariant;
import coil.compose.AsyncImagePainter;

public final class StateSetter implements Function1 {
    public final int kind;
    public MutableState state;

    /**
     * This constructor always uses kind 25, so the setter stores IntSize values.
     */
    public StateSetter(MutableState state) {
        this.kind = 25;
        this.state = state;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                this.state.setValue((LayoutCoordinates) obj);
                return Unit.INSTANCE;
            case 1:
                AsyncImagePainter.State painterState = (AsyncImagePainter.State) obj;
                // getClass() here and in the later cases throws NullPointerException on a null
                // argument before the state is written; case 0 has no such check and passes null
                // through.
                painterState.getClass();
                this.state.setValue(painterState);
                return Unit.INSTANCE;
            case 4:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                this.state.setValue(bool);
                return Unit.INSTANCE;
            case 5:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 23:
            case 24:
            case 26:
                // These kinds share one path, and bindFocus decides from the FocusState what goes
                // into the state.
                LayoutModifiers.bindFocus((FocusState) obj, this.state);
                return Unit.INSTANCE;
            case 8:
                String str = (String) obj;
                str.getClass();
                this.state.setValue(str);
                return Unit.INSTANCE;
            case 9:
                FocusState focusState = (FocusState) obj;
                focusState.getClass();
                // Stores a Boolean for whether focus is held, not the FocusState itself.
                this.state.setValue(Boolean.valueOf(focusState.getHasFocus()));
                return Unit.INSTANCE;
            case 10:
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                return Unit.INSTANCE;
            case 11:
                String input = (String) obj;
                input.getClass();
                this.state.setValue(input);
                return Unit.INSTANCE;
            case 19:
                Boolean flag = (Boolean) obj;
                flag.getClass();
                this.state.setValue(flag);
                return Unit.INSTANCE;
            case 20:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                layoutCoordinates.getClass();
                this.state.setValue(layoutCoordinates);
                return Unit.INSTANCE;
            case 21:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                coordinates.getClass();
                this.state.setValue(coordinates);
                return Unit.INSTANCE;
            case 22:
                ApkVariant apkVariant = (ApkVariant) obj;
                apkVariant.getClass();
                this.state.setValue(apkVariant);
                return Unit.INSTANCE;
            case 25:
                // Unboxing then reboxing stores a new IntSize of equal value; a null argument
                // fails at the unbox call.
                this.state.setValue(IntSize.box_impl(((IntSize) obj).unbox_impl()));
                return Unit.INSTANCE;
            case 27:
                ScreenType screenType = (ScreenType) obj;
                screenType.getClass();
                // Stores the constant's name string rather than the enum constant, so readers of
                // this state get a String.
                this.state.setValue(screenType.name());
                return Unit.INSTANCE;
            default:
                // Any kind not listed above, such as 2, 3, 6 or 7, lands here and must receive a
                // SavedResult, or the cast throws ClassCastException.
                SavedResult savedResult = (SavedResult) obj;
                savedResult.getClass();
                this.state.setValue(savedResult);
                return Unit.INSTANCE;
        }
    }

    public StateSetter(int kind) {
        this.kind = kind;
    }
}
