/*
 * Holds one ComposableLambda created once at class load under a fixed key, with tracking turned
 * off.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
   public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-2086625379, false, new androidx.compose.ui.text.h_2(27));
}
