package app.themeeditor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ComposeLambdaDispatcher;

/**
 * Cached composable lambda instance, created once and shared by all call sites.
 */
public abstract class ComposableSingletons {

    /**
     * Changing this key makes Compose treat the content as a new group. The dispatcher selector is
     * 2.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-509939564, false,
            new ComposeLambdaDispatcher(2));
}
