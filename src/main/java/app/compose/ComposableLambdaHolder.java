/*
 * Builds eleven shared composable lambdas once, when the class is initialised. Each one wraps a
 * block object through ComposableLambdaKt.composableLambdaInstance, with its own fixed integer key
 * and the tracked flag set to false. All blocks are ComposableSingletonLambda instances told apart
 * by their integer argument, except the first, which wraps a ComposableLambda2.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

import app.ui.compose3.ComposableSingletonLambda;

public abstract class ComposableLambdaHolder {
   /**
    * The fields are static final, so every caller shares the same lambda instance rather than
    * getting a new one per composition.
    */
   public static final ComposableLambda lambdaOne = ComposableLambdaKt.composableLambdaInstance(210059019, false, new ComposableLambda2(14));
   public static final ComposableLambda lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-279555690, false, new ComposableSingletonLambda(14));
   public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(1183161037, false, new ComposableSingletonLambda(15));
   public static final ComposableLambda lambdaFour = ComposableLambdaKt.composableLambdaInstance(240421645, false, new ComposableSingletonLambda(16));
   public static final ComposableLambda lambdaFive = ComposableLambdaKt.composableLambdaInstance(93817423, false, new ComposableSingletonLambda(17));
   public static final ComposableLambda lambdaSix = ComposableLambdaKt.composableLambdaInstance(1963041509, false, new ComposableSingletonLambda(18));
   public static final ComposableLambda lambdaSeven = ComposableLambdaKt.composableLambdaInstance(1333622435, false, new ComposableSingletonLambda(19));
   public static final ComposableLambda lambdaEight = ComposableLambdaKt.composableLambdaInstance(1909213496, false, new ComposableSingletonLambda(20));
   public static final ComposableLambda lambdaNine = ComposableLambdaKt.composableLambdaInstance(-1031748061, false, new ComposableSingletonLambda(21));
   /**
    * lambdaTen and lambdaEleven take arguments 12 and 13, below the 14 to 21 used above, so the
    * argument order does not follow the field order.
    */
   public static final ComposableLambda lambdaTen = ComposableLambdaKt.composableLambdaInstance(-1154441286, false, new ComposableSingletonLambda(12));
   public static final ComposableLambda lambdaEleven = ComposableLambdaKt.composableLambdaInstance(-494700004, false, new ComposableSingletonLambda(13));
}
