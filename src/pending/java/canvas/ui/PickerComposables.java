/*
 * Holds one composable lambda, created once when the class loads under a fixed key and backed by a
 * ComposeLambdaDispatcher of kind 5, for callers to reuse.
 */
package canvas.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ComposeLambdaDispatcher;

public abstract class PickerComposables {

    public static final ComposableLambda pickerLambda =
            ComposableLambdaKt.composableLambdaInstance(-1470934185, false, new ComposeLambdaDispatcher(5));

}
