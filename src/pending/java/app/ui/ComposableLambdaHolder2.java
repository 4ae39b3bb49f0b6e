/*
 * Holds eleven composable lambda singletons, each created once when the class initializes and
 * shared by every caller. Each one wraps a ComposableLambda2 or ScreenLambdas body, chosen by its
 * kind number, under a fixed key with tracking turned off.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder2 {
    /**
     * Field names do not follow kind order: Lambda1 uses kind 13 and Lambda10 uses kind 14. Find a
     * lambda by its kind argument, not by its number.
     */
    public static final ComposableLambda Lambda1 = ComposableLambdaKt.composableLambdaInstance(-1978882996, false, new ComposableLambda2(13));
    public static final ComposableLambda Lambda10 = ComposableLambdaKt.composableLambdaInstance(732989703, false, new ComposableLambda2(14));
    /**
     * ScreenLambdas kinds 15 and 16 are separate from ComposableLambda2 kinds 15 and 16; the same
     * number selects a different body in each class.
     */
    public static final ComposableLambda Lambda11 = ComposableLambdaKt.composableLambdaInstance(2015163782, false, new ScreenLambdas(15));
    public static final ComposableLambda Lambda2 = ComposableLambdaKt.composableLambdaInstance(472587176, false, new ComposableLambda2(15));
    public static final ComposableLambda Lambda3 = ComposableLambdaKt.composableLambdaInstance(318373855, false, new ComposableLambda2(16));
    public static final ComposableLambda Lambda4 = ComposableLambdaKt.composableLambdaInstance(639744350, false, new ScreenLambdas(16));
    public static final ComposableLambda Lambda5 = ComposableLambdaKt.composableLambdaInstance(-600138291, false, new ComposableLambda2(17));
    public static final ComposableLambda Lambda6 = ComposableLambdaKt.composableLambdaInstance(1334591620, false, new ComposableLambda2(18));
    public static final ComposableLambda Lambda7 = ComposableLambdaKt.composableLambdaInstance(1114143587, false, new ComposableLambda2(19));
    public static final ComposableLambda Lambda8 = ComposableLambdaKt.composableLambdaInstance(293632072, false, new ComposableLambda2(20));
    public static final ComposableLambda Lambda9 = ComposableLambdaKt.composableLambdaInstance(1632124327, false, new ComposableLambda2(21));
}
