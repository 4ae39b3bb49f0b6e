/*
 * Holds one shared composable lambda that wraps a ComposeLambdaDispatcher built with 15; it is
 * created once when the class loads and reused by every reader.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ComposeLambdaDispatcher;

public abstract class LibraryComposables2 {
    public static final ComposableLambda LibraryComposable = ComposableLambdaKt.composableLambdaInstance(-1727078042, false, new ComposeLambdaDispatcher(15));
}
