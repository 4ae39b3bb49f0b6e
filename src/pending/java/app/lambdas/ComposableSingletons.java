/*
 * Holds twelve composable lambdas, each built once in a static initialiser. Each wraps a
 * dispatcher object, with a kind number, under a fixed key, and false is passed as the tracked
 * flag. Callers read these fields instead of creating new lambda instances, so each key is bound
 * to one shared instance.
 */
package app.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose3.ComposableContentLambda;

/**
 * Cached composable lambda instances, created once and shared by all call sites.
 */
public abstract class ComposableSingletons {

    /**
     * The int is the key passed to composableLambdaInstance. All twelve keys in this class differ.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(210059019, false,
            new ComposeLambdaDispatcher(0));

    /**
     * lambda2 to lambda8 use ComposableSingletonLambda kinds 1 to 7 in order. Kind 0 is used by
     * lambda11.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-279555690, false,
            new ComposableSingletonLambda(1));

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1183161037, false,
            new ComposableSingletonLambda(2));

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(240421645, false,
            new ComposableSingletonLambda(3));

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(93817423, false,
            new ComposableSingletonLambda(4));

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1963041509, false,
            new ComposableSingletonLambda(5));

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1333622435, false,
            new ComposableSingletonLambda(6));

    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1909213496, false,
            new ComposableSingletonLambda(7));

    /**
     * lambda9 and lambda10 wrap ComposableContentLambda with kinds 28 and 29.
     */
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-1031748061, false,
            new ComposableContentLambda(28));

    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1154441286, false,
            new ComposableContentLambda(29));

    /**
     * Field numbers do not follow kind numbers: this one uses ComposableSingletonLambda kind 0.
     */
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-494700004, false,
            new ComposableSingletonLambda(0));

    /**
     * ComposeLambdaDispatcher appears twice: kind 0 in lambda1 and kind 1 here.
     */
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1293688349, false,
            new ComposeLambdaDispatcher(1));
}
