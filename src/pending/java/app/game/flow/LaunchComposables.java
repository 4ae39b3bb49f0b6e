/*
 * Holds two shared composable lambda instances that forward to ComposeLambdaDispatcher kinds 22
 * and 23. The int keys give Compose a stable group identity for each, and false creates them
 * untracked.
 */
package app.game.flow;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lambdas.ComposeLambdaDispatcher;

public abstract class LaunchComposables {

  public static final ComposableLambda PageLambda =
      ComposableLambdaKt.composableLambdaInstance(
          1080279157, false, new ComposeLambdaDispatcher(22));

  public static final ComposableLambda RowLambda =
      ComposableLambdaKt.composableLambdaInstance(
          -1190702715, false, new ComposeLambdaDispatcher(23));

}
