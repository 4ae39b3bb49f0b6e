/*
 * Holds one composable lambda built once at class load under a fixed integer key with tracking
 * off, wrapping a ComposeLambdaDispatcher with variant 10.
 */
package app.canvas;

import app.ui.ComposeLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-737400682, false, new ComposeLambdaDispatcher(10));
}
