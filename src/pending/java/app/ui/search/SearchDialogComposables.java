/*
 * Keeps the dialog's header and body as two static composable lambdas built once at class load.
 * Each wraps content from another class, chosen by a variant number.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings2.ComposableLambdas2;

public abstract class SearchDialogComposables {
    public static final ComposableLambda dialogHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1841655497, false, new ui.components.dialog.ComposableLambdas(27));
    public static final ComposableLambda dialogBodyLambda = ComposableLambdaKt.composableLambdaInstance(-1221014558, false, new ComposableLambdas2(11));
}
