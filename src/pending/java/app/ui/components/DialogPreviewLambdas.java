/*
 * Five composable lambdas created once when the class is initialized, each with its own fixed key
 * and a WallpaperUriLoadEffect in modes 11 through 15. The false argument makes them untracked,
 * and the abstract class holds only these constants.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.animation.WallpaperUriLoadEffect;

public abstract class DialogPreviewLambdas {

	/**
	 * Shared singleton instances, so every use composes the same lambda object.
	 */
	public static final ComposableLambda previewDialogDefault = ComposableLambdaKt.composableLambdaInstance(1969891363, false, new WallpaperUriLoadEffect(11));
	public static final ComposableLambda previewDialogCompact = ComposableLambdaKt.composableLambdaInstance(-1881853963, false, new WallpaperUriLoadEffect(12));
	public static final ComposableLambda previewDialogWide = ComposableLambdaKt.composableLambdaInstance(1004902582, false, new WallpaperUriLoadEffect(13));
	public static final ComposableLambda previewDialogDark = ComposableLambdaKt.composableLambdaInstance(-693031274, false, new WallpaperUriLoadEffect(14));
	public static final ComposableLambda previewDialogLight = ComposableLambdaKt.composableLambdaInstance(-403308169, false, new WallpaperUriLoadEffect(15));
}
