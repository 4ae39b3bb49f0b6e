/*
 * Holds two ComposableLambda instances, created once at class initialization, that wrap dispatcher
 * ids 28 and 29 under fixed keys with tracking off.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas2.ComposableLambdaDispatcher;

public abstract class PreviewLambdaHolder {
   public static final ComposableLambda previewTitle = ComposableLambdaKt.composableLambdaInstance(1889746016, false,
         new ComposableLambdaDispatcher(28));
   public static final ComposableLambda previewBody = ComposableLambdaKt.composableLambdaInstance(-1731879669, false,
         new ComposableLambdaDispatcher(29));
}
