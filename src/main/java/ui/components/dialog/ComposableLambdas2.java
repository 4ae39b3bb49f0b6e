/*
 * Exposes two composable lambdas, each built once when the class loads around its own
 * TextSaverAndComposeFunction instance and group key, so callers reuse these instances instead of
 * creating new ones.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas2 {
    public static final ComposableLambda firstContent = ComposableLambdaKt.composableLambdaInstance(506874477, false, new androidx.compose.ui.text.TextSaverAndComposeFunction(25));
    public static final ComposableLambda secondContent = ComposableLambdaKt.composableLambdaInstance(-62816985, false, new androidx.compose.ui.text.TextSaverAndComposeFunction(26));
}
