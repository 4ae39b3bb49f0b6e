/*
 * Converts one boxed argument according to a selector fixed at construction and passes it to a
 * delegate Function1, then yields Unit so the object can serve as a settings change handler. The
 * delegate is assigned after construction through the public field, so it must be set before the
 * first invoke. Most selectors check the type and pass the same boxed value on; selectors 8 to 11
 * and 22 turn a Float into a truncated int instead. PowerSectionContent builds one with selector
 * 29 and remembers it across recompositions.
 */
package app.ui.sections;

import app.launcher2.GameImageType;
import app.prefs.AnimationStyle;
import app.prefs.BackgroundScaleMode;
import app.prefs.LogoAlignment;
import app.prefs.MusicVideoBehavior;
import app.prefs.OverlayMediaType;
import app.prefs.SystemImageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards the received value to the wrapped callback; kind selects the expected value type.
public final class LambdaDispatcher implements Function1 {
    /**
     * Delegate that receives the converted value. It is public and non-final so it can be filled
     * in after construction, and each invoke reads it once into a local before switching.
     */
    public Function1 callback;
    /**
     * Selector fixed at construction. Values 0 through 28 have explicit branches; every other
     * value, including 29 and any negative number, falls to the Boolean default branch.
     */
    public final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // Each branch casts first, so a wrong type throws ClassCastException. A null argument
        // passes the cast but then throws on the following floatValue, booleanValue or getClass
        // call, so the delegate never receives null. A null callback throws only when a branch
        // calls it.
        switch (kind) {
            case 0:
                Float f = (Float) obj;
                // Unboxing here only forces the null check; the delegate receives the same boxed
                // Float, not a new one.
                f.floatValue();
                callback.invoke(f);
                break;
            case 1:
                AnimationStyle style = (AnimationStyle) obj;
                style.getClass();
                callback.invoke(style);
                break;
            case 2:
                BackgroundScaleMode mode = (BackgroundScaleMode) obj;
                mode.getClass();
                callback.invoke(mode);
                break;
            case 3:
                GameImageType type = (GameImageType) obj;
                type.getClass();
                callback.invoke(type);
                break;
            case 4:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                callback.invoke(bool);
                break;
            case 5:
                SystemImageType type2 = (SystemImageType) obj;
                type2.getClass();
                callback.invoke(type2);
                break;
            case 6:
                BackgroundScaleMode mode2 = (BackgroundScaleMode) obj;
                mode2.getClass();
                callback.invoke(mode2);
                break;
            case 7:
                Float f2 = (Float) obj;
                f2.floatValue();
                callback.invoke(f2);
                break;
            case 8:
                // The narrowing cast truncates toward zero before the int is autoboxed to an
                // Integer: 3.7f gives 3, -2.9f gives -2 and NaN gives 0. Branches 9, 10, 11 and 22
                // apply the same conversion.
                callback.invoke((int) ((Float) obj).floatValue());
                break;
            case 9:
                callback.invoke((int) ((Float) obj).floatValue());
                break;
            case 10:
                callback.invoke((int) ((Float) obj).floatValue());
                break;
            case 11:
                callback.invoke((int) ((Float) obj).floatValue());
                break;
            case 12:
                Boolean bool2 = (Boolean) obj;
                bool2.booleanValue();
                callback.invoke(bool2);
                break;
            case 13:
                Boolean bool3 = (Boolean) obj;
                bool3.booleanValue();
                callback.invoke(bool3);
                break;
            case 14:
                Boolean bool4 = (Boolean) obj;
                bool4.booleanValue();
                callback.invoke(bool4);
                break;
            case 15:
                LogoAlignment alignment = (LogoAlignment) obj;
                alignment.getClass();
                callback.invoke(alignment);
                break;
            case 16:
                OverlayMediaType type3 = (OverlayMediaType) obj;
                type3.getClass();
                callback.invoke(type3);
                break;
            case 17:
                Float f3 = (Float) obj;
                f3.floatValue();
                callback.invoke(f3);
                break;
            case 18:
                Boolean bool5 = (Boolean) obj;
                bool5.booleanValue();
                callback.invoke(bool5);
                break;
            case 19:
                Boolean bool6 = (Boolean) obj;
                bool6.booleanValue();
                callback.invoke(bool6);
                break;
            case 20:
                Boolean bool7 = (Boolean) obj;
                bool7.booleanValue();
                callback.invoke(bool7);
                break;
            case 21:
                Boolean bool8 = (Boolean) obj;
                bool8.booleanValue();
                callback.invoke(bool8);
                break;
            case 22:
                callback.invoke((int) ((Float) obj).floatValue());
                break;
            case 23:
                Boolean bool9 = (Boolean) obj;
                bool9.booleanValue();
                callback.invoke(bool9);
                break;
            case 24:
                Boolean bool10 = (Boolean) obj;
                bool10.booleanValue();
                callback.invoke(bool10);
                break;
            case 25:
                Boolean bool11 = (Boolean) obj;
                bool11.booleanValue();
                callback.invoke(bool11);
                break;
            case 26:
                Boolean bool12 = (Boolean) obj;
                bool12.booleanValue();
                callback.invoke(bool12);
                break;
            case 27:
                Boolean bool13 = (Boolean) obj;
                bool13.booleanValue();
                callback.invoke(bool13);
                break;
            case 28:
                MusicVideoBehavior behavior = (MusicVideoBehavior) obj;
                behavior.getClass();
                callback.invoke(behavior);
                break;
            // Reached for every selector above 28 or below 0. Selector 29, used by the
            // persist-on-game-launch toggle, lands here and forwards a Boolean.
            default:
                Boolean bool14 = (Boolean) obj;
                bool14.booleanValue();
                callback.invoke(bool14);
                break;
        }
        // The delegate's own return value is dropped, and the caller always receives Unit.
        return Unit.INSTANCE;
    }
}
