/*
 * Holds one composable lambda, created once at class load under a fixed key, which
 * TitledPanelLambda uses as its title row.
 */
package app.dranenor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

public abstract class PanelComposables {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(760279826, false, new ComposableSingletonLambda(14));
}
