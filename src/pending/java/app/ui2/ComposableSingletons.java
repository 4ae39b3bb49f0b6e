/*
 * Creates four ComposableLambda instances once, at class initialisation. Each wraps a content
 * object from ActionClosure under its own fixed integer key, with tracking switched off, and
 * callers read these shared static fields.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(
        -39202156, false, ActionClosure.lambda1Content
    );
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(
        1582488484, false, ActionClosure.lambda2Content
    );
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(
        414328099, false, ActionClosure.lambda3Content
    );
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(
        -1514016380, false, ActionClosure.lambda4Content
    );
}
