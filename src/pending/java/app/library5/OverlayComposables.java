/*
 * Holds one composable lambda, created once at class load, that wraps ComposeLambdaDispatcher case
 * 27 under its fixed composition key. The lambda is created as not tracked.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.lambdas.ComposeLambdaDispatcher;
import org.jetbrains.annotations.NotNull;

public abstract class OverlayComposables {
   @NotNull
   public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1596352161, false, new ComposeLambdaDispatcher(27));
}
