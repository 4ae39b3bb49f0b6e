/*
 * Holds two shared, non-tracking composable lambdas created once when the class loads. itemLambda
 * comes from ComposeLambdas variant 23 and itemPreviewLambda from TextSaverAndComposeFunction
 * variant 20, each under its own fixed key.
 */
package ui.crashlogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextSaverAndComposeFunction;

import app.ui.compose.ComposeLambdas;

public abstract class CrashLogComposables {
   public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(-789705679, false, new ComposeLambdas(23));
   public static final ComposableLambda itemPreviewLambda = ComposableLambdaKt.composableLambdaInstance(788671815, false, new TextSaverAndComposeFunction(20));
}
