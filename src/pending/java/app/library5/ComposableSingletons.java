/*
 * Creates one shared ComposableLambda at class load by wrapping
 * LibrarySystemsCollectionsLambda.INSTANCE under a fixed key, with tracking off. Callers reuse
 * this instance instead of allocating a new lambda on each composition.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-1303563404, false, LibrarySystemsCollectionsLambda.INSTANCE);
}
