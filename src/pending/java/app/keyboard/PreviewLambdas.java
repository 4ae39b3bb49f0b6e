/*
 * Keeps five static composable lambdas, each built once with its own fixed key, the tracked flag
 * false and a ComposableLambdaDispatcher. The dispatchers use consecutive kinds 13 through 17, so
 * each field runs a different branch of that dispatcher.
 */
package app.keyboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas2.ComposableLambdaDispatcher;

public abstract class PreviewLambdas {
    /**
     * Created in the static initializer, so every caller shares this same instance.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1969891363, false, new ComposableLambdaDispatcher(13));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1881853963, false, new ComposableLambdaDispatcher(14));
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1004902582, false, new ComposableLambdaDispatcher(15));
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-693031274, false, new ComposableLambdaDispatcher(16));
    /**
     * Adding another lambda here needs both a fresh key and a dispatcher kind that maps to the
     * intended content.
     */
    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(-403308169, false, new ComposableLambdaDispatcher(17));
}
