/*
 * An immutable value for where the first-run flow stands: the step, whether a skip is being
 * confirmed, whether the step's switch was practiced, the practice tab, the path and whether
 * offersEsde steps are included. The defaults constructor and copy build new values from bit
 * masks. withNextStep moves a step that the path hides forward to a visible one. equals, hashCode
 * and toString cover all six fields, and FirstRunStateHolder replaces its value rather than
 * changing it.
 */
package firstrun;

import java.util.ArrayList;
import java.util.Iterator;

import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;

public final class FirstRunState {
  public final FirstRunStep step;

  public final boolean confirmingSkip;

  /**
   * Set to true by copy unless mask bit 4 keeps the old value; goBack and requestSwitch read it.
   */
  public final boolean practiced;

  // Which practice tab is showing.
  public final int practiceTab;

  public final JarnFirstRunPathKind path;

  // Whether steps that need ES-DE are part of this flow.
  public final boolean offersEsde;

  // Bits of defaults: 1 takes Welcome as the step, 0x10 derives the path from the step,
  // 0x20 turns offersEsde off.
  public FirstRunState(FirstRunStep step, JarnFirstRunPathKind path, boolean offersEsde, int defaults) {
    // Bits 2, 4 and 8 change nothing here, because confirmingSkip, practiced and practiceTab
    // always start as false, false and 0. With defaults 14 (2|4|8) the step, path and offersEsde
    // pass through unchanged; with 0x11 the step becomes Welcome and the path Full, because
    // Welcome is not Ready.
    this(
      (defaults & 1) != 0 ? FirstRunStep.Welcome : step,
      false,
      false,
      0,
      (defaults & 0x10) != 0
        ? (((defaults & 1) != 0 ? FirstRunStep.Welcome : step) == FirstRunStep.Ready ? JarnFirstRunPathKind.Arrival : JarnFirstRunPathKind.Full)
        : path,
      (defaults & 0x20) != 0 ? false : offersEsde
    );
  }

  // Bits of mask keep the state's own value: 2 confirmingSkip, 4 practiced (otherwise true),
  // 8 practiceTab, 0x20 offersEsde.
  public static FirstRunState copy(FirstRunState state, boolean confirmingSkip, int practiceTab, boolean offersEsde, int mask) {
    // Step and path always come from the original state. With mask 61 (1|4|8|0x10|0x20) only bit 2
    // is clear, so confirmingSkip takes the argument, false, and practiced, practiceTab and
    // offersEsde are kept.
    FirstRunStep step = state.step;
    boolean newConfirmingSkip = (mask & 2) != 0 ? state.confirmingSkip : confirmingSkip;
    boolean newPracticed = (mask & 4) != 0 ? state.practiced : true;
    int newPracticeTab = (mask & 8) != 0 ? state.practiceTab : practiceTab;
    JarnFirstRunPathKind path = state.path;
    boolean newOffersEsde = (mask & 0x20) != 0 ? state.offersEsde : offersEsde;
    return new FirstRunState(step, newConfirmingSkip, newPracticed, newPracticeTab, path, newOffersEsde);
  }

  // This state when its step is visible, otherwise a fresh state at the next visible step (or Done).
  public final FirstRunState withNextStep(boolean guideUsable) {
    ArrayList visible = FirstRunSteps.visibleSteps(guideUsable, this.path, this.offersEsde);
    FirstRunStep step = this.step;
    if (visible.contains(step)) {
      return this;
    }
    Object next = null;
    Iterator iterator = visible.iterator();
    while (iterator.hasNext()) {
      Object element = iterator.next();
      // Takes the first visible step, in list order, whose ordinal is past the current one; if
      // there is none, the flow lands on Done.
      if (((FirstRunStep) element).ordinal() > step.ordinal()) {
        next = element;
        break;
      }
    }
    FirstRunStep target = next == null ? FirstRunStep.Done : (FirstRunStep) next;
    // Built with defaults 14, so the new state resets confirmingSkip, practiced and practiceTab
    // and keeps path and offersEsde.
    return new FirstRunState(target, this.path, this.offersEsde, 14);
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FirstRunState)) return false;
    FirstRunState p0 = (FirstRunState) other;
    if (!(this.step == p0.step)) return false;
    if (!(this.confirmingSkip == p0.confirmingSkip)) return false;
    if (!(this.practiced == p0.practiced)) return false;
    if (!(this.practiceTab == p0.practiceTab)) return false;
    if (!(this.path == p0.path)) return false;
    if (!(this.offersEsde == p0.offersEsde)) return false;
    return true;
  }

  @Override public final int hashCode() {
    int updated = ComposeHelpers.hashBoolean(ComposeHelpers.hashBoolean(this.step.hashCode() * 31, 31, this.confirmingSkip), 31, this.practiced);
    updated = LayoutModifiers.combineIntHash(this.practiceTab, updated, 31);
    updated = (this.path.hashCode() + updated) * 31;
    return Boolean.hashCode(this.offersEsde) + updated;
  }

  @Override public final String toString() {
    return "JarnFirstRunState(step=" + step + ", confirmingSkip=" + confirmingSkip + ", practiced=" + practiced
      + ", practiceTab=" + practiceTab + ", path=" + path + ", offersEsde=" + offersEsde + ")";
  }

  public FirstRunState(FirstRunStep step, boolean confirmingSkip, boolean practiced, int practiceTab, JarnFirstRunPathKind path, boolean offersEsde) {
    this.step = step;
    this.confirmingSkip = confirmingSkip;
    this.practiced = practiced;
    this.practiceTab = practiceTab;
    this.path = path;
    this.offersEsde = offersEsde;
  }
}
