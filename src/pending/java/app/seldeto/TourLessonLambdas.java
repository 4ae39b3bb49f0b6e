/*
 * Holds one shared composable lambda, created once at class load from
 * ComposableSingletonLambda(16) and used as the lesson content of StageLesson's Crossfade.
 */
package app.seldeto;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.dialog.ComposableSingletonLambda;

public abstract class TourLessonLambdas {
    public static final ComposableLambda lessonLambda = ComposableLambdaKt.composableLambdaInstance(2126402706, false, new ComposableSingletonLambda(16));
}
