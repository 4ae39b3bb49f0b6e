/*
 * Holds five composable lambdas as static singletons. Each is built once, when the class loads,
 * from a fixed key and a numbered body instance.
 */
package ui.components.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdas;

public abstract class ComposableLambdaHolder {
  /**
   * The false argument makes the lambda untracked; the key must stay stable so composition matches
   * this lambda across recompositions.
   */
  public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(590065040, false,
            new ComposeLambdas(29));

  public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(951644560, false,
            new ComposableLambdas(0));

  public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1763300236, false,
            new ComposableLambdas(1));

  public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(2136281970, false,
            new ComposableLambdas(2));

  public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(676274267, false,
            new ComposableLambdas(3));
}
