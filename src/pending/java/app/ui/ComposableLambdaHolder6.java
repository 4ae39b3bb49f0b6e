/*
 * Holds five shared ComposableLambda instances, each wrapping LibraryScreenLambda variant 2 to 6
 * with its own fixed key and tracking turned off, created once when the class is initialized.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * It cannot be instantiated directly and only carries these static fields.
 */
public abstract class ComposableLambdaHolder6 {

    public static final ComposableLambda composableLambdaOne =
        ComposableLambdaKt.composableLambdaInstance(
            856545632, false, new LibraryScreenLambda(2)
        );

    public static final ComposableLambda composableLambdaTwo =
        ComposableLambdaKt.composableLambdaInstance(
            1125841353, false, new LibraryScreenLambda(3)
        );

    public static final ComposableLambda composableLambdaThree =
        ComposableLambdaKt.composableLambdaInstance(
            1259428264, false, new LibraryScreenLambda(4)
        );

    public static final ComposableLambda composableLambdaFour =
        ComposableLambdaKt.composableLambdaInstance(
            1393015175, false, new LibraryScreenLambda(5)
        );

    public static final ComposableLambda composableLambdaFive =
        ComposableLambdaKt.composableLambdaInstance(
            1526602086, false, new LibraryScreenLambda(6)
        );
}
