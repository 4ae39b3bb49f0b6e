package app.ui.search;

import jr.brian.home.esde.ui.FrontEndActivity;
import kotlin.jvm.functions.Function0;

// Supplies a value from the captured activity; the id selects which accessor is called.
public final class ActivityAccessor implements Function0 {
  public final int $id$;
  public FrontEndActivity f$0;

  public ActivityAccessor(int id) {
    $id$ = id;
  }

  @Override
  public final Object invoke() {
    // Ids cycle through a, d and b. Ids 0, 3 and 6 call a; 1, 4 and 7 call d; 2, 5 and every other
    // id call b.
    switch ($id$) {
      case 0:
        return f$0.a();
      case 1:
        return f$0.d();
      case 2:
        return f$0.b();
      case 3:
        return f$0.a();
      case 4:
        return f$0.d();
      case 5:
        return f$0.b();
      case 6:
        return f$0.a();
      case 7:
        return f$0.d();
      default:
        return f$0.b();
    }
  }
}
