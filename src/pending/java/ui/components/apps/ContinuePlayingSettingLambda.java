/*
 * Builds one untracked composable lambda around dispatcher 27 at class load and keeps it in a
 * static final field, so every use shares that single instance.
 */
package ui.components.apps;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas2.ComposableLambdaDispatcher;

public abstract class ContinuePlayingSettingLambda {
    public static final ComposableLambda settingLambda;

    static {
        ComposableLambdaDispatcher composable = new ComposableLambdaDispatcher(27);
        settingLambda = ComposableLambdaKt.composableLambdaInstance(-2055740378, false, composable);
    }
}
