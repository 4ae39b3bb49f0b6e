/*
 * Exposes one composable lambda, built once when the class loads and shared by every caller, that
 * wraps a TextSaverAndComposeFunction instance.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSlot {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1347246500, false, new androidx.compose.ui.text.TextSaverAndComposeFunction(27));
}
