/*
 * A two-argument function that calls FirstRunScreenKt.screen with its captured host, state and
 * holder and the composer passed as the first argument; the second argument is ignored and Unit is
 * returned.
 */
package firstrun;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import home.SearchStageState;
import app.input.CompanionMode;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FirstRunScreenLambda implements Function2 {
  public FirstRunStateHolder config;

  public CompanionMode host;

  public SearchStageState state;

  public int changedFlags;

  public final int variant;

  public FirstRunScreenLambda(int variant) {
    this.variant = variant;
  }

  @Override public final Object invoke(Object p0, Object p1) {
    // Both branches make the same call, so every variant draws the screen the same way.
    switch (this.variant) {
      case 0: {
        CompanionMode host = this.host;
        SearchStageState state = this.state;
        FirstRunStateHolder config = this.config;
        // The stored changed flags get bit 0 set before updateChangedFlags.
        FirstRunScreenKt.screen(host, state, config, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        break;
      }
      default: {
        CompanionMode host = this.host;
        SearchStageState state = this.state;
        FirstRunStateHolder config = this.config;
        FirstRunScreenKt.screen(host, state, config, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
