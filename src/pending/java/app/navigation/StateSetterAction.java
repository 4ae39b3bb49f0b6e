/*
 * Function0 callback whose type, fixed at construction, picks one write to a shared MutableState.
 * The value written is false, true, null, the string primary or secondary, or a section set
 * through ButtonComposable.selectSection. Type 8 is the exception: it reads the state as
 * LayoutCoordinates and returns it instead of writing. All other types return Unit.INSTANCE.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import checks.Check;

import asserts.LayoutAsserts;

import kotlin.Unit;

import app.ui.screens.ButtonComposable;

import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {

  public final int type;
  /**
   * Set by the two-argument constructor. The type-only constructor leaves it null, so it must be
   * assigned before invoke, because every branch uses it.
   */
  public MutableState state;

  public StateSetterAction(MutableState mutableState, int type) {
    this.type = type;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    switch (type) {
      case 0:
        state.setValue(Boolean.FALSE);
        break;
      case 1:
        state.setValue(Boolean.FALSE);
        break;
      case 2:
        state.setValue(Boolean.FALSE);
        break;
      case 3:
        state.setValue(Boolean.FALSE);
        break;
      case 4:
        state.setValue(Boolean.FALSE);
        break;
      case 5:
        state.setValue(Boolean.FALSE);
        break;
      case 6:
        state.setValue(Boolean.FALSE);
        break;
      // Types 7 and 23 are the only ones that write true.
      case 7:
        state.setValue(Boolean.TRUE);
        break;
      case 8:
        // The cast assumes the state holds LayoutCoordinates or null. A non-null value of any
        // other type throws ClassCastException.
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) state.getValue();
        // A null value is reported through LayoutAsserts.error and Check.fail, and null is
        // returned only if both of those calls return.
        if (layoutCoordinates == null) {
          LayoutAsserts.error("Required value was null.");
          Check.fail();
          return null;
        }
        return layoutCoordinates;
      case 9:
        // Types 9 to 12, 15, 16 and 19 clear the state to null.
        state.setValue(null);
        break;
      case 10:
        state.setValue(null);
        break;
      case 11:
        state.setValue(null);
        break;
      case 12:
        state.setValue(null);
        break;
      case 13:
        state.setValue(Boolean.FALSE);
        break;
      case 14:
        state.setValue(Boolean.FALSE);
        break;
      case 15:
        state.setValue(null);
        break;
      case 16:
        state.setValue(null);
        break;
      case 17:
        state.setValue(Boolean.FALSE);
        break;
      case 18:
        state.setValue(Boolean.FALSE);
        break;
      case 19:
        state.setValue(null);
        break;
      case 20:
        state.setValue(Boolean.FALSE);
        break;
      case 21:
        state.setValue(Boolean.FALSE);
        break;
      case 22:
        state.setValue(Boolean.FALSE);
        break;
      case 23:
        state.setValue(Boolean.TRUE);
        break;
      case 24:
        // Types 24 and 25 store plain strings, so their state holds a String rather than a
        // Boolean.
        state.setValue("primary");
        break;
      case 25:
        state.setValue("secondary");
        break;
      case 26:
        // Type 26 and up pass a section name to selectSection. Any unlisted type selects landatro.
        ButtonComposable.selectSection(state, "rom_search");
        break;
      case 27:
        ButtonComposable.selectSection(state, "general");
        break;
      case 28:
        ButtonComposable.selectSection(state, "rss");
        break;
      default:
        ButtonComposable.selectSection(state, "landatro");
        break;
    }
    return Unit.INSTANCE;
  }

  /**
   * Leaves state null, so the caller must assign it before invoke.
   */
  public StateSetterAction(int type) {
    this.type = type;
  }
}
