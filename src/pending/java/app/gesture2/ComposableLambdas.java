/*
 * Creates nineteen ComposableLambda singletons once, when the class initialises. Each wraps a new
 * body object built with a number, and callers share these instances instead of building new ones.
 */
package app.gesture2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables.ComposableLambda2;
import app.settings2.ComposableLambdas2;

/**
 * Holds only static fields, and being abstract it cannot be instantiated.
 */
public abstract class ComposableLambdas {
    /**
     * Unlike composableLambda, composableLambdaInstance needs no Composer, so it can run in a
     * static initialiser. Each call passes a distinct int key, false for the tracked flag, and the
     * body; fields A and B use ComposableLambdas2 with 4 and 5.
     */
    public static final ComposableLambda composableA = ComposableLambdaKt.composableLambdaInstance(-691606971, false, new ComposableLambdas2(4));
    public static final ComposableLambda composableB = ComposableLambdaKt.composableLambdaInstance(-1099289965, false, new ComposableLambdas2(5));
    /**
     * Fields C through N use ComposableLambda2 with the consecutive numbers 18 to 29.
     */
    public static final ComposableLambda composableC = ComposableLambdaKt.composableLambdaInstance(1250375142, false, new ComposableLambda2(18));
    public static final ComposableLambda composableD = ComposableLambdaKt.composableLambdaInstance(226766749, false, new ComposableLambda2(19));
    public static final ComposableLambda composableE = ComposableLambdaKt.composableLambdaInstance(-1192557282, false, new ComposableLambda2(20));
    public static final ComposableLambda composableF = ComposableLambdaKt.composableLambdaInstance(1683085983, false, new ComposableLambda2(21));
    public static final ComposableLambda composableG = ComposableLambdaKt.composableLambdaInstance(263761952, false, new ComposableLambda2(22));
    public static final ComposableLambda composableH = ComposableLambdaKt.composableLambdaInstance(-1155562079, false, new ComposableLambda2(23));
    public static final ComposableLambda composableI = ComposableLambdaKt.composableLambdaInstance(1720081186, false, new ComposableLambda2(24));
    public static final ComposableLambda composableJ = ComposableLambdaKt.composableLambdaInstance(300757155, false, new ComposableLambda2(25));
    public static final ComposableLambda composableK = ComposableLambdaKt.composableLambdaInstance(-1118566876, false, new ComposableLambda2(26));
    public static final ComposableLambda composableL = ComposableLambdaKt.composableLambdaInstance(1757076389, false, new ComposableLambda2(27));
    public static final ComposableLambda composableM = ComposableLambdaKt.composableLambdaInstance(1936846815, false, new ComposableLambda2(28));
    public static final ComposableLambda composableN = ComposableLambdaKt.composableLambdaInstance(517522784, false, new ComposableLambda2(29));
    /**
     * Fields O through S use ComposableLambdaHolder, from this package, with 0 to 4.
     */
    public static final ComposableLambda composableO = ComposableLambdaKt.composableLambdaInstance(-901801247, false, new ComposableLambdaHolder(0));
    public static final ComposableLambda composableP = ComposableLambdaKt.composableLambdaInstance(1973842018, false, new ComposableLambdaHolder(1));
    public static final ComposableLambda composableQ = ComposableLambdaKt.composableLambdaInstance(554517987, false, new ComposableLambdaHolder(2));
    public static final ComposableLambda composableR = ComposableLambdaKt.composableLambdaInstance(-864806044, false, new ComposableLambdaHolder(3));
    public static final ComposableLambda composableS = ComposableLambdaKt.composableLambdaInstance(2010837221, false, new ComposableLambdaHolder(4));
}
