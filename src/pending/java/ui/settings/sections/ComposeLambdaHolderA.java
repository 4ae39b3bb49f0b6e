/*
 * Holds one composable lambda, created once when the class loads, wrapping a ComposableLambda2
 * built with 27 under a fixed key, not tracked.
 */
package ui.settings.sections;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableLambda2;

public abstract class ComposeLambdaHolderA {
  public static final ComposableLambda lambda =
      ComposableLambdaKt.composableLambdaInstance(
          2131518886,
          false,
          new ComposableLambda2(27));
}
