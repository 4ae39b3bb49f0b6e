/*
 * Builds a new list on each call of the steps a path shows, in the path's own order, with steps
 * dropped by their requiresTutorial and requiresEsde flags.
 */
package firstrun;

import kotlin.NoWhenBranchMatchedException;
import java.util.ArrayList;

import app.util2.CommonUtils;
import kotlin.collections.CollectionsKt;

// The steps a path shows, leaving out those that need the tutorial or ES-DE when unavailable.
public final class FirstRunSteps {
  // The one instance, which callers null-check before the static calls.
  public static final FirstRunSteps INSTANCE = new FirstRunSteps();

  public static ArrayList visibleSteps(boolean tutorialAvailable, JarnFirstRunPathKind path, boolean esdeOffered) {
    // Path ordinal 0 uses guidedSetupSteps without Ready, 1 uses Ready, Look, Done, and 2 uses
    // Ready, Look, the practice steps, then Done; any other ordinal throws
    // NoWhenBranchMatchedException.
    int ordinal = path.ordinal();
    Iterable iterable;
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          throw new NoWhenBranchMatchedException();
        }
        iterable = CollectionsKt.plus(CollectionsKt.plus(CommonUtils.listOf(new FirstRunStep[]{FirstRunStep.Ready, FirstRunStep.Look}), FirstRunStep.practiceSteps), FirstRunStep.Done);
      } else {
        iterable = CommonUtils.listOf(new FirstRunStep[]{FirstRunStep.Ready, FirstRunStep.Look, FirstRunStep.Done});
      }
    } else {
      iterable = CollectionsKt.minus(FirstRunStep.guidedSetupSteps, FirstRunStep.Ready);
    }
    ArrayList list = new ArrayList<>();
    for (Object element : iterable) {
      FirstRunStep step = (FirstRunStep) element;
      // A step that needs both is dropped if either one is unavailable.
      if (!tutorialAvailable && step.requiresTutorial || !esdeOffered && step.requiresEsde) {
        continue;
      }
      list.add(element);
    }
    return list;
  }
}
