/*
 * Holds one composable lambda as a static field, built once when the class loads and shared by
 * every caller, not remembered per composition or tracked.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables2 {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(1276662666, false, new androidx.compose.ui.text.TextSaverAndComposeFunction(28));
}
