/*
 * Holds one shared composable lambda, created once at class load from
 * ComposableSingletonLambda(15), with tracking turned off.
 */
package app.seldeto;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

public abstract class TourPreviewLambdas {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1993234239, false, new ComposableSingletonLambda(15));
}
