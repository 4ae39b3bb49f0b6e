/*
 * Exposes one composable lambda, created once at class load from ComposableLambda2 kind 11 and
 * shared by every reader.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class DialogSlotLambdas {
    public static final ComposableLambda slot =
            ComposableLambdaKt.composableLambdaInstance(433803855, false,
                    new ComposableLambda2(11));
}
