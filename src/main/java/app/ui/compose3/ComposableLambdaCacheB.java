/*
 * Declares thirteen more shared composable lambda instances, each built once at class
 * initialization by composableLambdaInstance with a fixed key, tracking off and a new
 * ComposableLambdas block object. Most blocks come from the dialog class written with its full
 * name, while lambda2 and lambda3 use the imported app.compose.lambdas class with arguments 10 and
 * 11.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas.ComposableLambdas;

/**
 * Cached composable lambda singletons.
 */
public abstract class ComposableLambdaCacheB {
    /**
     * Dialog-class arguments here run from 15 to 25, and each value is used once. They follow
     * field order only from lambda7 onward, where 16 to 21 appear in sequence.
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(1389820414, false, new ui.components.dialog.ComposableLambdas(15));
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(704052796, false, new ui.components.dialog.ComposableLambdas(22));
    /**
     * The imported class takes 10 and 11 here, continuing after the 2 to 9 used by
     * ComposableLambdaCache.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-130667433, false, new ComposableLambdas(10));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(106182836, false, new ComposableLambdas(11));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1646425123, false, new ui.components.dialog.ComposableLambdas(23));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1823627148, false, new ui.components.dialog.ComposableLambdas(24));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1090179861, false, new ui.components.dialog.ComposableLambdas(25));
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1945471720, false, new ui.components.dialog.ComposableLambdas(16));
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1672140713, false, new ui.components.dialog.ComposableLambdas(17));
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-1241666296, false, new ui.components.dialog.ComposableLambdas(18));
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(340936959, false, new ui.components.dialog.ComposableLambdas(19));
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1636713722, false, new ui.components.dialog.ComposableLambdas(20));
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1382149795, false, new ui.components.dialog.ComposableLambdas(21));
}
