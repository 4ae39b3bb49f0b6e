/*
 * Holds a single composable lambda that is built once at class load from a ComposableLambda2 and
 * is not tracked.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class FolderDialogLambdas {

	public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1631290456, false, new ComposableLambda2(8));
}
