/*
 * Holds two composable lambdas created once when the class loads, each under a fixed integer key
 * with tracking turned off. Every use therefore shares the same instance instead of allocating a
 * new lambda per composition.
 */
package app.canvas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.dialog.ComposableLambda2;
import app.ui.dialog.ComposableSingletonLambda;

public abstract class CanvasComposables {
    public static final ComposableLambda CanvasEmptyComposable = ComposableLambdaKt.composableLambdaInstance(-1835153144, false, new ComposableSingletonLambda(13));
    public static final ComposableLambda CanvasPickerComposable = ComposableLambdaKt.composableLambdaInstance(-1197980410, false, new ComposableLambda2(19));
}
