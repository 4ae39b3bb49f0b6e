/*
 * Holds one preview composable lambda, created once at class load, that wraps
 * ComposeLambdaDispatcher case 26 under its fixed composition key. The lambda is created as not
 * tracked.
 */
package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.lambdas.ComposeLambdaDispatcher;
import org.jetbrains.annotations.NotNull;

public abstract class PreviewComposables2 {

    public static final @NotNull ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(
            -388909693,
            false,
            new ComposeLambdaDispatcher(26)
    );
}
