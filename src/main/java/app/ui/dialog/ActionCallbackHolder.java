/*
 * Holds one shared composable lambda, created once when the class loads from a ComposableLambda2
 * instance, with tracking turned off.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class ActionCallbackHolder {

	public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-20129546, false, new ComposableLambda2(10));
}
