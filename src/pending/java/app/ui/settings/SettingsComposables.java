/*
 * Creates five composable lambda singletons once, when the class initialises, so every composition
 * shares the same instances. Each one wraps a different body under its own fixed integer key, with
 * the flag set to false.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableLambda2;
import app.ui.dialog.ComposableSingletonLambda;

public abstract class SettingsComposables {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;
    public static final ComposableLambda fourthLambda;
    public static final ComposableLambda fifthLambda;

    static {
        // The integer is the group key the runtime uses to identify this lambda's content.
        // Changing it makes composition treat the content as new, and the five keys must stay
        // distinct.
        ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(280164751, false, new ComposableSingletonLambda(4));
        firstLambda = composableLambda1;
        ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(1173817178, false, new ComposableSingletonLambda(5));
        secondLambda = composableLambda2;
        ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(633387672, false, new ComposableSingletonLambda(6));
        thirdLambda = composableLambda3;
        ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(998104627, false, new ComposableLambda2(14));
        fourthLambda = composableLambda4;
        ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-79168702, false, new ComposableLambda2(15));
        fifthLambda = composableLambda5;
    }
}
