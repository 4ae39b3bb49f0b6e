/*
 * Holds one untracked composable lambda, built at class load with a fixed key, whose body is
 * ComposeLambdaDispatcher(21).
 */
package app.input;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lambdas.ComposeLambdaDispatcher;

public abstract class InputComposables {
	
	public static final ComposableLambda stickLambda = ComposableLambdaKt.composableLambdaInstance(-101486934, false, new ComposeLambdaDispatcher(21));
	
}
