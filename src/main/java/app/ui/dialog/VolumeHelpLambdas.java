/*
 * Holds a single composable lambda, built once at class initialization under a fixed key, wrapping
 * ComposableLambda2 variant 7.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class VolumeHelpLambdas {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1297358486, false, new ComposableLambda2(7));
}
