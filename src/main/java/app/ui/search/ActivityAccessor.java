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
    // Ids cycle through the view model factory, store and creation extras. Ids 0, 3 and 6 give the
    // factory; 1, 4 and 7 the store; 2, 5 and every other id the extras.
    switch ($id$) {
      case 0:
        return f$0.getDefaultViewModelProviderFactory();
      case 1:
        return f$0.getViewModelStore();
      case 2:
        return f$0.getDefaultViewModelCreationExtras();
      case 3:
        return f$0.getDefaultViewModelProviderFactory();
      case 4:
        return f$0.getViewModelStore();
      case 5:
        return f$0.getDefaultViewModelCreationExtras();
      case 6:
        return f$0.getDefaultViewModelProviderFactory();
      case 7:
        return f$0.getViewModelStore();
      default:
        return f$0.getDefaultViewModelCreationExtras();
    }
  }
}
