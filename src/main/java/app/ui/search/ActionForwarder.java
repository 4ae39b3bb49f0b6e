/*
 * Turns a two-argument callback into a one-argument one: invoke casts its argument to
 * AppSortOrder, calls f$1 with the captured GameInfo f$0 first and that order second, then returns
 * Unit.
 */
package app.ui.search;

import app.prefs.AppSortOrder;
import app.prefs.GameInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Passes the captured item and the argument on to the captured two-argument callback. */
public final class ActionForwarder implements Function1 {
  public final int $id$;
  public GameInfo f$0;
  public Function2 f$1;

  public ActionForwarder(int id) {
    $id$ = id;
  }

  @Override
  public final Object invoke(Object obj) {
    Object obj2;
    Object obj3;
    // Every id takes the same path, so $id$ does not change the result.
    switch ($id$) {
      case 0:
        obj2 = f$0;
        obj3 = f$1;
        ((Function2) obj3).invoke(obj2, (AppSortOrder) obj);
        break;
      default:
        obj2 = f$0;
        obj3 = f$1;
        ((Function2) obj3).invoke(obj2, (AppSortOrder) obj);
        break;
    }
    return Unit.INSTANCE;
  }
}
