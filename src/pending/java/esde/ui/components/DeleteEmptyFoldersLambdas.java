package esde.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings2.ComposableLambdas2;

/**
 * Holds the content lambda of the delete-empty-folders progress dialog.
 */
public abstract class DeleteEmptyFoldersLambdas {
    /**
     * This is built once at class load and shared by every caller. Its key must stay fixed and
     * must not collide.
     */
    public static final ComposableLambda progressContent = ComposableLambdaKt.composableLambdaInstance(1218981027, false,
            new ComposableLambdas2(22));
}
