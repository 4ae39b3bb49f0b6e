/*
 * Adapts an integer callback to AppSettings: whatever kind it was built with, invoke unboxes the
 * argument and passes it to setIndex, then returns Unit.
 */
package app.ui.screens;

import app.launcher.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexCallback implements Function1 {
    public final int kind;

    public final AppSettings target;

    public IndexCallback(AppSettings target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
      // obj must be a non-null Integer; anything else fails the cast or the unboxing with an
      // exception.
      switch (this.kind) {
        case 0:
            target.setIndex(((Integer) obj).intValue());
            return Unit.INSTANCE;
        case 1:
            target.setIndex(((Integer) obj).intValue());
            return Unit.INSTANCE;
        default:
            target.setIndex(((Integer) obj).intValue());
            return Unit.INSTANCE;
      }
    }
}
