/*
 * Holds one composable lambda as a static field, built once when the class loads and shared by
 * every caller rather than remembered per composition; the false argument marks it as untracked.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-333953204, false, new androidx.compose.ui.text.TextSaverAndComposeFunction(29));
}
