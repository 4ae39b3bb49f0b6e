/*
 * Exposes two shared composable lambdas, built once when the class loads from ComposableLambda2
 * kinds 12 and 13 under separate fixed keys; each access returns the same instance.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class DialogLambdas {
    public static final ComposableLambda first =
            ComposableLambdaKt.composableLambdaInstance(1196349779, false,
                    new ComposableLambda2(12));
    public static final ComposableLambda second =
            ComposableLambdaKt.composableLambdaInstance(388424112, false,
                    new ComposableLambda2(13));
}
