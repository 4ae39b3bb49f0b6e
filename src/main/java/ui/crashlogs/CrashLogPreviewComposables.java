/*
 * Holds one shared composable lambda, created once when the class loads from a
 * TextSaverAndComposeFunction with variant 21, non-tracking and under a fixed key.
 */
package ui.crashlogs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextSaverAndComposeFunction;

public abstract class CrashLogPreviewComposables {
   public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1314435027, false, new TextSaverAndComposeFunction(21));
}
