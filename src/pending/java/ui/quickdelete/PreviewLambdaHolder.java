/*
 * Builds one untracked composable lambda, keyed -1890959404, once at class initialisation, and
 * keeps it in a shared static field.
 */
package ui.quickdelete;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableLambda2;

public abstract class PreviewLambdaHolder {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-1890959404, false, new ComposableLambda2(20));
}
