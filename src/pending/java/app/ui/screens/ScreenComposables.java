/*
 * Creates three shared composable lambdas once, when the class loads; each has a fixed key and
 * wraps a lambda object picked by its kind number.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(668879176, false, new SectionLambdas(12));
    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(836617737, false, new SectionLambdas(13));
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-918119671, false, new ComposableLambdas(8));
}
