/*
 * Three untracked composable lambdas built once at class initialization with fixed keys. The first
 * two wrap WallpaperUriLoadEffect modes 9 and 10, and the third wraps ComposableLambda3 mode 27.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.animation.WallpaperUriLoadEffect;
import app.ui.screens.ComposableLambda3;

public abstract class PreviewLambdas {

	public static final ComposableLambda previewDefault = ComposableLambdaKt.composableLambdaInstance(1968274701, false, new WallpaperUriLoadEffect(9));
	public static final ComposableLambda previewCompact = ComposableLambdaKt.composableLambdaInstance(-1750526748, false, new WallpaperUriLoadEffect(10));
	public static final ComposableLambda previewExpanded = ComposableLambdaKt.composableLambdaInstance(1524282441, false, new ComposableLambda3(27));
}
