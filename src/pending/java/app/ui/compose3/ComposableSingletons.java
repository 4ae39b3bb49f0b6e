/*
 * Holds ten composable lambda instances as static constants, built once when the class is
 * initialised and shared by every later use. Each one wraps a content object from one of several
 * lambda classes under its own fixed key, so the same instance and key are reused across
 * recompositions.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas.ComposableLambdas;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        // The false argument marks each instance as untracked, and each content object is built
        // with a different integer argument.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(150482773, false, new ComposableLambdas(16));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1938035380, false, new ComposableLambdas(17));
        // The fully qualified name selects the ComposableLambdas class from the dialog package,
        // which is a different class from the imported one with the same simple name.
        lambda3 = ComposableLambdaKt.composableLambdaInstance(142613035, false, new ui.components.dialog.ComposableLambdas(29));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-1931473960, false, new ComposableSingletonLambda(0));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(1823117745, false, new ComposableLambdas(18));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(129041488, false, new ComposableLambdas(19));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(64026873, false, new SingletonContentLambda(1));
        lambda8 = ComposableLambdaKt.composableLambdaInstance(-750336848, false, new ComposableSingletonLambda(2));
        lambda9 = ComposableLambdaKt.composableLambdaInstance(-578472422, false, new ComposableLambdas(20));
        lambda10 = ComposableLambdaKt.composableLambdaInstance(-696848620, false, new ui.components.dialog.ComposableLambdas(28));
    }
}
