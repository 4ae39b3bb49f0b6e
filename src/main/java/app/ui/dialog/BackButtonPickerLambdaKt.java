/*
 * Holds one shared composable lambda, created once under a fixed key with tracking off, whose body
 * is ComposableLambda2 built with selector 2.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class BackButtonPickerLambdaKt {
    public static final ComposableLambda BackButtonPickerLambda =
            ComposableLambdaKt.composableLambdaInstance(-1601152129, false, new ComposableLambda2(2));
}
