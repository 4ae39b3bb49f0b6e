/*
 * Restart lambda that calls shadePagerIndicator again with the stored flags and the supplied
 * Composer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedComposableContent implements Function2 {
  public int flags;
  public int changedFlags;

  @Override
  public final Object invoke(Object composerObj, Object indexObj) {
    int flags = this.flags;
    int changedFlags = this.changedFlags;
    Composer composer = (Composer) composerObj;
    ((Integer) indexObj).intValue();
    // ORing 1 sets the force bit so the restarted call is not skipped.
    NotificationShadeKt.shadePagerIndicator(flags, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
    return Unit.INSTANCE;
  }
}
