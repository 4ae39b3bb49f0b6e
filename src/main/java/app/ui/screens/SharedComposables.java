/*
 * Holds one static composable lambda, created once at class load around a ComposableLambda3 of
 * kind 4, with tracking off.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposables {

    public static final ComposableLambda sharedLambda = ComposableLambdaKt.composableLambdaInstance(-1962562550, false, new ComposableLambda3(4));
}
