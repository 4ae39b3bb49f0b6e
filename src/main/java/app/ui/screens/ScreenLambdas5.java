/*
 * Static holder for five composable lambdas built once when the class loads. Each pairs a fixed
 * key with a ComposableLambda2 whose selector runs from 17 to 21. The false argument creates them
 * untracked, so each field stays one shared instance for every caller.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ScreenLambdas5 {

	public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(856545632,
            false, new ComposableLambda2(17));

	public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1125841353,
            false, new ComposableLambda2(18));

	public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1259428264,
            false, new ComposableLambda2(19));

	public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1393015175,
            false, new ComposableLambda2(20));

	public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1526602086,
            false, new ComposableLambda2(21));
}
