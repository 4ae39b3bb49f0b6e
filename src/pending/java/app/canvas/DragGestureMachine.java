/*
 * Tracks one pointer gesture through a DragState and turns each call into a GestureEffect for the
 * caller to act on. onEvent starts a gesture and sets its baseline, and onMove measures travel
 * from that baseline against the two thresholds. onTimeout turns a held press into a lift once its
 * deadline passes. onRelease reports the outcome and returns to Idle.
 */
package app.canvas;

import support.BranchErrors;

/**
 * The gesture state machine, pure and synchronous. Every input is explicit: the gesture
 * start, each move's position, and the clock.
 */
public final class DragGestureMachine {
  /** Travel past which a press stops waiting in place. */
  public final float slopThreshold;

  /** Travel past which a held press begins a drag. */
  public final float dragThreshold;

  public float startX;

  public float startY;

  public boolean longPressEligible;

  /**
   * Time after which onTimeout lifts a press; null means no lift is pending.
   */
  public Long deadline;

  public DragState state;

  /**
   * Example: density 2.0 gives a slop threshold of 16 and a drag threshold of 20.
   */
  public DragGestureMachine(float density) {
    // Scaled once; the thresholds never change mid-gesture.
    float f = 8.0f;
    this.slopThreshold = f * density;
    this.dragThreshold = 10.0f * density;
    this.state = DragState.Idle;
  }

  public final void block() {
    this.deadline = null;
    this.state = DragState.Blocked;
  }

  /**
   * Every call first resets the baseline, deadline and eligibility, so only the values set by the
   * chosen branch survive. Example: action 0 at now 1000 sets Pressing with deadline 1360, while
   * action 2 sets Pressing with no deadline but long-press eligible.
   */
  public final GestureEffect onEvent(GestureAction action, float x, float y, long now) {
    this.startX = x;
    this.startY = y;
    this.deadline = null;
    this.longPressEligible = false;
    switch (action.ordinal()) {
      case 0:
      this.state = DragState.Pressing;
      this.deadline = now + 360L;
      return GestureEffect.None;
      case 1:
      this.state = DragState.Pressing;
      this.deadline = now + 500L;
      return GestureEffect.None;
      case 2:
      this.longPressEligible = true;
      this.state = DragState.Pressing;
      return GestureEffect.None;
      case 3:
      this.state = DragState.Resizing;
      return GestureEffect.BeginResize;
      case 4:
      this.state = DragState.Dragging;
      return GestureEffect.TakeOver;
      case 5:
      this.state = DragState.Blocked;
      return GestureEffect.None;
      default:
      BranchErrors.noWhenBranchMatched();
      return null;
    }
  }

  /**
   * Also true for Lifted and Blocked, not just for Dragging and Resizing.
   */
  public final boolean isDragging() {
    DragState state = this.state;
    return state == DragState.Lifted || state == DragState.Dragging || state == DragState.Resizing || state == DragState.Blocked;
  }

  public final GestureEffect onMove(float x, float y) {
    // Straight-line distance from the start. Example: start (0,0) and a move to (6,8) give 10,
    // past a slop of 8 at density 1.
    float travel = (float) Math.hypot(x - startX, y - startY);
    switch (state.ordinal()) {
      case 1:
      if (travel <= slopThreshold) {
        return GestureEffect.None;
      }
      if (longPressEligible) {
        deadline = null;
        state = DragState.Dragging;
        return GestureEffect.BeginDrag;
      }
      deadline = null;
      state = DragState.PassedThrough;
      return GestureEffect.None;
      case 2:
      if (travel > dragThreshold) {
        deadline = null;
        state = DragState.Dragging;
        return GestureEffect.BeginDrag;
      }
      return GestureEffect.None;
      case 3:
      return GestureEffect.Move;
      case 4:
      return GestureEffect.Resize;
    }
    return GestureEffect.None;
  }

  public final GestureEffect onTimeout(long now) {
    Long deadline = this.deadline;
    if (deadline == null) {
      return GestureEffect.None;
    }
    // Example: with deadline 1360, now 1359 returns None and keeps the deadline, while now 1360
    // lifts.
    if (state == DragState.Pressing && now >= deadline) {
      this.deadline = null;
      state = DragState.Lifted;
      return GestureEffect.Lift;
    }
    return GestureEffect.None;
  }

  public final GestureEffect onRelease() {
    GestureEffect effect;
    switch (state.ordinal()) {
      case 1:
      effect = GestureEffect.Tap;
      break;
      case 2:
      effect = GestureEffect.OpenMenu;
      break;
      case 3:
      case 4:
      effect = GestureEffect.Drop;
      break;
      default:
      effect = GestureEffect.None;
      break;
    }
    // Whatever effect is reported, the machine ends Idle with no deadline.
    deadline = null;
    state = DragState.Idle;
    return effect;
  }
}
