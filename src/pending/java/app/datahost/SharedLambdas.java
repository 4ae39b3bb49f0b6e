/*
 * Builds one composable lambda around ComposableSingletonLambda(10) when the class loads, and
 * exposes it through a static field for reuse.
 */
package app.datahost;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

/**
 * Holds a shared composable lambda instance.
 */
public abstract class SharedLambdas {

    public static final ComposableLambda lambda$object = ComposableLambdaKt.composableLambdaInstance(
        -771181470,
        false,
        new ComposableSingletonLambda(10)
    );
}
