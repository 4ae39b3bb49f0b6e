/*
 * Holds ten composable lambdas created once at class load. Each is untracked and wraps an h_2
 * built with its own argument, running from 16 to 25 in field order. Each instance is registered
 * under its own integer key.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TextComposables {
    /**
     * textLambda1 pairs argument 16 with its key, and each later field adds one to the argument,
     * ending at 25 for textLambda10.
     */
    public static final ComposableLambda textLambda1 = ComposableLambdaKt.composableLambdaInstance(262195573, false, new androidx.compose.ui.text.h_2(16));
    public static final ComposableLambda textLambda2 = ComposableLambdaKt.composableLambdaInstance(-688781304, false, new androidx.compose.ui.text.h_2(17));
    public static final ComposableLambda textLambda3 = ComposableLambdaKt.composableLambdaInstance(-824808601, false, new androidx.compose.ui.text.h_2(18));
    public static final ComposableLambda textLambda4 = ComposableLambdaKt.composableLambdaInstance(-960835898, false, new androidx.compose.ui.text.h_2(19));
    public static final ComposableLambda textLambda5 = ComposableLambdaKt.composableLambdaInstance(-709115857, false, new androidx.compose.ui.text.h_2(20));
    public static final ComposableLambda textLambda6 = ComposableLambdaKt.composableLambdaInstance(-2134446833, false, new androidx.compose.ui.text.h_2(21));
    public static final ComposableLambda textLambda7 = ComposableLambdaKt.composableLambdaInstance(1422958648, false, new androidx.compose.ui.text.h_2(22));
    public static final ComposableLambda textLambda8 = ComposableLambdaKt.composableLambdaInstance(239747131, false, new androidx.compose.ui.text.h_2(23));
    public static final ComposableLambda textLambda9 = ComposableLambdaKt.composableLambdaInstance(-1592420944, false, new androidx.compose.ui.text.h_2(24));
    public static final ComposableLambda textLambda10 = ComposableLambdaKt.composableLambdaInstance(-492355341, false, new androidx.compose.ui.text.h_2(25));
}
