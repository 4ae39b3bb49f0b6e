/*
 * Four untracked composable lambdas built once at class initialization, each with a fixed key.
 * Three wrap WallpaperUriLoadEffect in modes 16 to 18, and the second wraps ComposableLambda3 mode
 * 28.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.animation.WallpaperUriLoadEffect;
import app.ui.screens.ComposableLambda3;

public abstract class RowPreviewLambdas {

	public static final ComposableLambda previewRowDefault = ComposableLambdaKt.composableLambdaInstance(-1146775229, false, new WallpaperUriLoadEffect(16));
	/**
	 * Only this entry uses ComposableLambda3 rather than WallpaperUriLoadEffect.
	 */
	public static final ComposableLambda previewRowCompact = ComposableLambdaKt.composableLambdaInstance(-197889359, false, new ComposableLambda3(28));
	public static final ComposableLambda previewRowWide = ComposableLambdaKt.composableLambdaInstance(-1260735107, false, new WallpaperUriLoadEffect(17));
	public static final ComposableLambda previewRowDark = ComposableLambdaKt.composableLambdaInstance(1922849724, false, new WallpaperUriLoadEffect(18));
}
