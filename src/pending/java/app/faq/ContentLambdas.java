/*
 * Uses the same pattern as the button holder, but wraps ComposableSingletonLambda variant 20 under
 * its own fixed key.
 */
package app.faq;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

public abstract class ContentLambdas {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1321175379, false, new ComposableSingletonLambda(20));
}
