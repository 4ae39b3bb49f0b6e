/*
 * Holds nineteen composable lambdas, each built once when the class is initialized and shared
 * through a static field, so callers reuse one instance instead of creating a new lambda on each
 * composition. Each field pairs a fixed integer key with a body chosen by an integer id given to
 * TextSaverAndComposeFunction or ComposableContentLambda. Nothing else in the class has state or
 * behavior.
 */
package app.talvivo.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose3.ComposableContentLambda;

/**
 * Declared abstract and given only static fields, so it is never instantiated and serves purely as
 * a holder.
 */
public abstract class ComposableSingletons {
    /**
     * The second argument, false, is the tracked flag, and every instance here passes the same
     * value. Each key is distinct and must stay so for its lambda's group.
     */
    public static final ComposableLambda composableLambda0 = ComposableLambdaKt.composableLambdaInstance(-446526217, false, new androidx.compose.ui.text.TextSaverAndComposeFunction(18));
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(12066593, false, new androidx.compose.ui.text.TextSaverAndComposeFunction(19));
    /**
     * From here the ComposableContentLambda ids run consecutively from 6 to 22, so each field gets
     * its own body. Changing an id swaps which content that field draws for every caller that
     * shares it.
     */
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(717954676, false, new ComposableContentLambda(6));
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-925139925, false, new ComposableContentLambda(7));
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(1164185004, false, new ComposableContentLambda(8));
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-1041457363, false, new ComposableContentLambda(9));
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(1047867566, false, new ComposableContentLambda(10));
    public static final ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(-1157774801, false, new ComposableContentLambda(11));
    public static final ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(931550128, false, new ComposableContentLambda(12));
    public static final ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(-1274092239, false, new ComposableContentLambda(13));
    public static final ComposableLambda composableLambda10 = ComposableLambdaKt.composableLambdaInstance(815232690, false, new ComposableContentLambda(14));
    public static final ComposableLambda composableLambda11 = ComposableLambdaKt.composableLambdaInstance(-1390409677, false, new ComposableContentLambda(15));
    public static final ComposableLambda composableLambda12 = ComposableLambdaKt.composableLambdaInstance(2036839533, false, new ComposableContentLambda(16));
    public static final ComposableLambda composableLambda13 = ComposableLambdaKt.composableLambdaInstance(-168802834, false, new ComposableContentLambda(17));
    public static final ComposableLambda composableLambda14 = ComposableLambdaKt.composableLambdaInstance(1920522095, false, new ComposableContentLambda(18));
    public static final ComposableLambda composableLambda15 = ComposableLambdaKt.composableLambdaInstance(-285120272, false, new ComposableContentLambda(19));
    public static final ComposableLambda composableLambda16 = ComposableLambdaKt.composableLambdaInstance(1804204657, false, new ComposableContentLambda(20));
    public static final ComposableLambda composableLambda17 = ComposableLambdaKt.composableLambdaInstance(-401437710, false, new ComposableContentLambda(21));
    /**
     * Last entry, with id 22 as the end of the consecutive ComposableContentLambda range.
     */
    public static final ComposableLambda composableLambda18 = ComposableLambdaKt.composableLambdaInstance(1687887219, false, new ComposableContentLambda(22));
}
