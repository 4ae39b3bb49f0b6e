/*
 * Holds three ComposableLambda singletons that are created once when the class loads, each
 * wrapping a factory object fixed to one kind, so callers share the same instances instead of
 * building new ones.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewContent {

    public static final ComposableLambda previewFirst = ComposableLambdaKt.composableLambdaInstance(-1214746967, false, new ComposeLambdaFactory2(25));

    public static final ComposableLambda previewSecond = ComposableLambdaKt.composableLambdaInstance(-1144430902, false, new ComposeLambdaFactory2(26));

    public static final ComposableLambda previewThird = ComposableLambdaKt.composableLambdaInstance(-1950835784, false, new ComposeLambdaFactory(20));
}
