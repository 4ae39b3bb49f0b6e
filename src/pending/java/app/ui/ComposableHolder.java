/*
 * Exposes one composable lambda, created once when the class loads and shared by every caller,
 * wrapping a ComposeLambdaFactory2 of kind 24.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableHolder {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(970649936, false, new ComposeLambdaFactory2(24));
}
