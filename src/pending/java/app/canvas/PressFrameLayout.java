/*
 * Wraps a canvas tile so that each touch stream passes first through a PressStateMachine:
 * dispatchTouchEvent starts a press on ACTION_DOWN when the bound CanvasGestureController allows
 * it, feeds moves, releases and cancels to the machine, and hands each resulting
 * GestureExpectation to the controller via emitGesture. Events still reach the children through
 * FrameLayout unless a long press has lifted the tile, after which they are swallowed until the
 * gesture ends. A delayed longPressRunnable covers the machine's deadline, and a child asking its
 * parents not to intercept turns the press into a pass-through. While attached, the view registers
 * itself in the controller's tileViews map under the binding's label.
 */
package app.canvas;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.animation.TaskRunnable;
import app.view.ViewHitTest;

import java.util.LinkedHashMap;

public final class PressFrameLayout extends FrameLayout {

    /**
     * Tile parameters; while null, presses never start and no gestures are reported.
     */
    public CanvasTileParams binding;
    /**
     * Whether a child consumed the last ACTION_DOWN; a Tap fires onClick only when it did not.
     */
    public boolean childConsumed;
    /**
     * Set once a long press lifts the tile; children then get a synthetic cancel, and further
     * events are eaten until UP or CANCEL.
     */
    public boolean eventsSwallowed;
    /**
     * Scroll directions a child offers at the down point, recorded after the down is dispatched;
     * read in ACTION_MOVE to decide the axis lock.
     */
    public CanvasScrollAxes hitResult;
    /**
     * True from an accepted ACTION_DOWN until finishGesture; selects the press-handling branch of
     * dispatchTouchEvent.
     */
    public boolean pressActive;
    /**
     * Minimum raw distance from the down point before the drag axis is judged.
     */
    public float touchSlop;
    /**
     * Read without a null check whenever a press starts, so it has to be assigned before touches
     * arrive.
     */
    public PressStateMachine state;
    public TaskRunnable longPressRunnable;
    /**
     * Last mapped canvas offset; only moves that map to a specified offset update it, so otherwise
     * it keeps the previous value.
     */
    public long lastOffset;
    public long downOffset;
    /**
     * Raw screen coordinates of the down, used for the slop and axis test.
     */
    public float downX;
    public float downY;
    public long downTime;
    /**
     * Id of the pointer that started the press; moves of other pointers are ignored, and only this
     * pointer's ACTION_POINTER_UP ends the press.
     */
    public int pointerId;
    /**
     * Makes the axis decision happen at most once per gesture; reset on each ACTION_DOWN.
     */
    public boolean axisLocked;

    public PressFrameLayout(Context context) {
        super(context);
    }

    /**
     * Handles an expired long-press deadline: reports the machine's timeout result, and if that
     * lifted the tile, swallows the rest of the gesture, sends an ACTION_CANCEL (action 3) to the
     * children and stops the parent from intercepting. With no deadline pending, nothing happens.
     */
    public static void sendCancelToChild(PressFrameLayout pressFrameLayout) {
        PressStateMachine state = pressFrameLayout.state;
        Number number = state.deadline;
        if (number != null) {
            pressFrameLayout.emitGesture(state.onTimeout(number.longValue()));
            if (state.phase == PressPhase.Lifted) {
                pressFrameLayout.eventsSwallowed = true;
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(pressFrameLayout.downTime, uptimeMillis, 3, 0.0f, 0.0f, 0);
                // Goes through superDispatchTouchEvent so the synthetic cancel skips this view's
                // own press logic and is not fed to the state machine.
                pressFrameLayout.superDispatchTouchEvent(obtain);
                obtain.recycle();
                ViewParent parent = pressFrameLayout.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
    }

    /**
     * A no-op without a binding; otherwise passes the machine, the expectation, the tile label and
     * the down and latest canvas offsets to the controller.
     */
    public final void emitGesture(GestureExpectation gestureExpectation) {
        CanvasTileParams canvasTileParams = this.binding;
        if (canvasTileParams == null) {
            return;
        }
        canvasTileParams.source.onGesture(this.state, gestureExpectation, canvasTileParams.label, this.downOffset, this.lastOffset);
    }

    /**
     * Ends a press in a fixed order: cancel the pending long press, report the expectation, fire
     * onClick for a Tap the children did not consume, release the controller's activeView and
     * selection only if this view still holds them, then clear pressActive.
     */
    public final void finishGesture(GestureExpectation gestureExpectation) {
        removeCallbacks(this.longPressRunnable);
        emitGesture(gestureExpectation);
        if (gestureExpectation == GestureExpectation.Tap && !this.childConsumed) {
            CanvasTileParams canvasTileParams = this.binding;
            if (canvasTileParams != null) {
                canvasTileParams.onClick.invoke();
            }
        }
        CanvasTileParams canvasTileParams2 = this.binding;
        if (canvasTileParams2 != null) {
            CanvasGestureController source = canvasTileParams2.source;
            if (source.activeView != this) {
                source = null;
            }
            if (source != null) {
                source.activeView = null;
                source.selectionActive = false;
            }
        }
        this.pressActive = false;
    }

    /**
     * Handles a second finger landing. Unless it lands over the edge, a phase other than Idle or
     * PassedThrough is cancelled and mapped by ordinal to Unlift (2), CancelDrag (3 or 4) or None;
     * an over-edge finger leaves the machine alone. An expectation, possibly None, is emitted
     * whenever a press is active.
     */
    public final void releasePress(boolean overEdge) {
        PressStateMachine state = this.state;
        if (this.pressActive) {
            GestureExpectation onEvent;
            if (!overEdge) {
                PressPhase phase = state.phase;
                if (phase != PressPhase.Idle && phase != PressPhase.PassedThrough) {
                    // gesture that ends the current phase
                    int ordinal = phase.ordinal();
                    onEvent = ordinal != 2 ? ordinal != 3 && ordinal != 4 ? GestureExpectation.None : GestureExpectation.CancelDrag : GestureExpectation.Unlift;
                    state.cancel();
                } else {
                    onEvent = GestureExpectation.None;
                }
            } else {
                onEvent = GestureExpectation.None;
            }
            emitGesture(onEvent);
        }
        // The long-press callback survives only while the machine is still Pressing, for example
        // after an over-edge second finger.
        if (state.phase != PressPhase.Pressing) {
            removeCallbacks(this.longPressRunnable);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        TaskRunnable longPressRunnable = this.longPressRunnable;
        PressStateMachine state = this.state;
        // On ACTION_DOWN, clears what is left of the previous gesture, then decides whether this
        // gesture becomes a press.
        if (event.getActionMasked() == 0) {
            removeCallbacks(longPressRunnable);
            this.eventsSwallowed = false;
            this.axisLocked = false;
            CanvasTileParams canvasTileParams = this.binding;
            boolean started;
            if (canvasTileParams != null) {
                if (canvasTileParams.gesturesEnabled) {
                    CanvasGestureController source = canvasTileParams.source;
                    DragState dragState = source.dragState;
                    GestureSettings settings = source.settings;
                    // Presses are refused without settings, with presses disabled, while a tile is
                    // being dragged or while the drag state is busy.
                    if (settings == null || !settings.pressEnabled || dragState.getDraggedTile() != null || dragState.isBusy()) {
                        canvasTileParams = null;
                    }
                } else {
                    canvasTileParams = null;
                }
                if (canvasTileParams != null) {
                    long offset = canvasTileParams.positionMapper.toCanvasOffset(event.getRawX(), event.getRawY());
                    // a NaN pair, sign bits masked, marks an unspecified offset
                    if ((offset & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                        this.pointerId = event.getPointerId(0);
                        this.downTime = event.getDownTime();
                        this.downX = event.getRawX();
                        this.downY = event.getRawY();
                        this.downOffset = offset;
                        this.lastOffset = offset;
                        CanvasGestureController source = canvasTileParams.source;
                        // Claims the controller for this view and clears any selection left from
                        // an earlier gesture.
                        source.activeView = this;
                        source.selectionActive = false;
                        state.start(PressOrigin.BrowseWidget, event.getRawX(), event.getRawY(), event.getEventTime());
                        Number deadline = state.deadline;
                        if (deadline != null) {
                            // The delay until the deadline is at least 1 ms: a deadline of 1500
                            // with the event at 1000 posts after 500 ms, and a deadline of 900
                            // posts after 1 ms.
                            long delay = deadline.longValue() - event.getEventTime();
                            postDelayed(longPressRunnable, delay < 1L ? 1L : delay);
                        }
                        started = true;
                    } else {
                        started = false;
                    }
                } else {
                    started = false;
                }
            } else {
                started = false;
            }
            this.pressActive = started;
        }
        // Outside a press, events go to the children unless a lifted long press is swallowing
        // them; a swallowed stream ends at UP or CANCEL, and every swallowed event returns true.
        if (!this.pressActive) {
            if (!this.eventsSwallowed) {
                return super.dispatchTouchEvent(event);
            }
            if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
                this.eventsSwallowed = false;
                return true;
            }
        } else {
            int actionMasked = event.getActionMasked();
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        if (actionMasked != 5) {
                            // POINTER_UP of any other finger is ignored; only the tracked
                            // pointer's release ends the press.
                            if (actionMasked == 6 && event.getPointerId(event.getActionIndex()) == this.pointerId) {
                                finishGesture(state.release());
                            }
                        } else {
                            int actionIndex = event.getActionIndex();
                            CanvasTileParams canvasTileParams = this.binding;
                            if (canvasTileParams != null) {
                                PositionMapper positionMapper = canvasTileParams.positionMapper;
                                long offset = positionMapper.toCanvasOffset(event.getRawX(actionIndex), event.getRawY(actionIndex));
                                // Counts as over the edge only when the new finger maps to a
                                // specified offset and positionMapper judges it over the edge for
                                // its touch size.
                                releasePress((0x7fffffff7fffffffL & offset) != 9205357640488583168L
                                        && positionMapper.isOverEdge(event.getTouchMajor(actionIndex), offset));
                            } else {
                                releasePress(false);
                            }
                        }
                    } else {
                        // ACTION_CANCEL uses the same ordinal mapping as releasePress, but resets
                        // the machine directly to Idle with no deadline instead of calling cancel.
                        int ordinal = state.phase.ordinal();
                        GestureExpectation gestureExpectation = ordinal != 2 ? ordinal != 3 && ordinal != 4 ? GestureExpectation.None : GestureExpectation.CancelDrag : GestureExpectation.Unlift;
                        state.deadline = null;
                        state.phase = PressPhase.Idle;
                        finishGesture(gestureExpectation);
                    }
                } else {
                    int pointerIndex = event.findPointerIndex(this.pointerId);
                    // If the tracked pointer is no longer in the event, the move is skipped
                    // entirely.
                    if (pointerIndex >= 0) {
                        float rawX = event.getRawX(pointerIndex);
                        float rawY = event.getRawY(pointerIndex);
                        CanvasTileParams canvasTileParams = this.binding;
                        if (canvasTileParams != null) {
                            long offset = canvasTileParams.positionMapper.toCanvasOffset(rawX, rawY);
                            if ((0x7fffffff7fffffffL & offset) != 9205357640488583168L) {
                                this.lastOffset = offset;
                            }
                        }
                        float dx = rawX - this.downX;
                        float dy = rawY - this.downY;
                        if (!this.axisLocked && state.phase == PressPhase.Pressing) {
                            CanvasScrollAxes hitResult = this.hitResult;
                            float touchSlop = this.touchSlop;
                            boolean vertical = hitResult.vertical;
                            boolean horizontal = hitResult.horizontal;
                            // whether a child scrolls along the dominant drag axis, once past the slop
                            Boolean childScrolls;
                            // Example: dx 3, dy 4 and slop 4 give a distance of 5, past the slop,
                            // and |dy| ≥ |dx| picks the vertical axis, ties included; below the
                            // slop, or with no scrollable child, the decision waits for a later
                            // move.
                            if ((horizontal || vertical) && !((float) Math.hypot(dx, dy) < touchSlop)) {
                                if (Math.abs(dy) >= Math.abs(dx)) {
                                    childScrolls = vertical;
                                } else {
                                    childScrolls = horizontal;
                                }
                            } else {
                                childScrolls = null;
                            }
                            if (childScrolls != null) {
                                boolean booleanValue = childScrolls;
                                // The lock is set whichever way the answer goes, so a child that
                                // cannot scroll along the dominant axis never takes over the
                                // gesture later.
                                this.axisLocked = true;
                                if (booleanValue) {
                                    CanvasTileParams canvasTileParams2 = this.binding;
                                    if (canvasTileParams2 != null) {
                                        canvasTileParams2.source.selectionActive = true;
                                    }
                                    ViewParent parent = getParent();
                                    if (parent != null) {
                                        // Asks the parent directly instead of calling this view's
                                        // override, so the machine's phase is not changed here.
                                        parent.requestDisallowInterceptTouchEvent(true);
                                    }
                                }
                            }
                        }
                        // Each tracked move is fed to the machine and its result reported; a move
                        // that passes the press through also drops the long-press callback.
                        emitGesture(state.move(rawX, rawY));
                        if (state.phase == PressPhase.PassedThrough) {
                            removeCallbacks(longPressRunnable);
                        }
                    }
                }
            } else {
                finishGesture(state.release());
            }
            // After the press logic, events still go to the children unless swallowed; the result
            // of the down dispatch fixes childConsumed and hitResult for the rest of the gesture.
            if (this.eventsSwallowed) {
                if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
                    this.eventsSwallowed = false;
                    return true;
                }
            } else {
                boolean dispatched = super.dispatchTouchEvent(event);
                if (event.getActionMasked() == 0) {
                    this.childConsumed = dispatched;
                    // Without a consuming child, neither axis can scroll, so the axis test in
                    // ACTION_MOVE never locks.
                    this.hitResult = dispatched ? ViewHitTest.scrollAxesAt(this, event.getX(), event.getY()) : new CanvasScrollAxes(false, false);
                }
            }
        }
        return true;
    }

    public final CanvasTileParams getBinding() {
        return this.binding;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach lets a binding set before attachment take effect; setBinding
        // covers bindings set while attached.
        CanvasTileParams canvasTileParams = this.binding;
        if (canvasTileParams != null) {
            canvasTileParams.source.tileViews.put(canvasTileParams.label, this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Detaching mid-press is handled like ACTION_CANCEL, so the controller is told and
        // released.
        if (this.pressActive) {
            PressStateMachine state = this.state;
            int ordinal = state.phase.ordinal();
            GestureExpectation gestureExpectation = ordinal != 2 ? ordinal != 3 && ordinal != 4 ? GestureExpectation.None : GestureExpectation.CancelDrag : GestureExpectation.Unlift;
            state.deadline = null;
            state.phase = PressPhase.Idle;
            finishGesture(gestureExpectation);
        }
        this.eventsSwallowed = false;
        CanvasTileParams canvasTileParams = this.binding;
        if (canvasTileParams != null) {
            String label = canvasTileParams.label;
            LinkedHashMap tileViews = canvasTileParams.source.tileViews;
            // Removes the entry only if it still points here, because another view may have
            // registered the same label since.
            if (tileViews.get(label) == this) {
                tileViews.remove(label);
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // A child taking over the gesture marks a selection active, turns a Pressing machine into
        // PassedThrough without a deadline and cancels the long press; the request is always
        // forwarded, so ancestors stop intercepting too.
        if (disallowIntercept) {
            CanvasTileParams canvasTileParams = this.binding;
            if (canvasTileParams != null) {
                canvasTileParams.source.selectionActive = true;
            }
            PressStateMachine state = this.state;
            if (state.phase == PressPhase.Pressing) {
                state.deadline = null;
                state.phase = PressPhase.PassedThrough;
            }
            removeCallbacks(this.longPressRunnable);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * Drops the old registration only when attached, still owned by this view and the new binding
     * is null or changes controller or label; for example, rebinding to the same controller and
     * label keeps the entry and just puts it again.
     */
    public final void setBinding(CanvasTileParams canvasTileParams) {
        CanvasTileParams previous = this.binding;
        if (previous != null && isAttachedToWindow() && previous.source.tileViews.get(previous.label) == this
                && (canvasTileParams == null || previous.source != canvasTileParams.source || !previous.label.equals(canvasTileParams.label))) {
            previous.source.tileViews.remove(previous.label);
        }
        this.binding = canvasTileParams;
        if (isAttachedToWindow() && canvasTileParams != null) {
            canvasTileParams.source.tileViews.put(canvasTileParams.label, this);
        }
    }

    /**
     * Lets the static sendCancelToChild reach FrameLayout's dispatch and bypass this class's
     * override.
     */
    private boolean superDispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }
}
