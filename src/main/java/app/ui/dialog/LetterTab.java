/*
 * Holds one shared, untracked composable lambda under a fixed key; its body is ComposableLambda2
 * built with selector 3.
 */
package app.ui.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import esde.ui.components.ComposableLambda2;

public abstract class LetterTab {
    public static final ComposableLambda content =
            ComposableLambdaKt.composableLambdaInstance(58331268, false, new ComposableLambda2(3));
}
