/*
 * Holds one ComposableLambda created once when the class loads, wrapping ComposableSingletonLambda
 * in mode 3 under a fixed key with tracking off.
 */
package app.audio;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

public abstract class JingleComposables {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(682088096, false, new ComposableSingletonLambda(3));
}
