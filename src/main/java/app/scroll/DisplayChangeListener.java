package app.scroll;

import android.hardware.display.DisplayManager;

import jr.brian.calvivio.shell.JarnDeckActivity;

// The variant decides what kind of object the target is and how it reacts to display events.
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public Object target;
    /** Variant 1: the deck (JarnDeckActivity) whose display this listens to. */
    public Object owner;
    public final int variant;

    public DisplayChangeListener(int variant) {
        this.variant = variant;
    }

    private final void ignoreEventA(int i) {}

    private final void ignoreEventB(int i) {}

    private final void ignoreEventC(int i) {}

    private final void ignoreEventD(int i) {}

    private final void ignoreEventE(int i) {}

    private final void ignoreEventF(int i) {}

    private final void ignoreEventG(int i) {}

    @Override
    public final void onDisplayAdded(int i) {
        switch (variant) {
            // Variant 0 and the default variant treat target as a MultiDisplayCheck and recompute
            // on add, change and remove.
            case 0:
                {
                    ((MultiDisplayCheck)this.target).invoke();
                    return;
                }
            // Variant 1 ignores additions and reacts only when its own display is removed.
            case 1:
                break;
            default:
                {
                    ((MultiDisplayCheck)this.target).invoke();
                    return;
                }
        }
    }

    @Override
    public final void onDisplayChanged(int i) {
        switch (variant) {
            case 0:
                {
                    ((MultiDisplayCheck)this.target).invoke();
                    return;
                }
            case 1:
                break;
            default:
                {
                    ((MultiDisplayCheck)this.target).invoke();
                    break;
                }
        }
    }

    @Override
    public final void onDisplayRemoved(int i) {
        switch (variant) {
            case 0:
                {
                    ((MultiDisplayCheck)this.target).invoke();
                    return;
                }
            case 1:
                {
                    JarnDeckActivity activity = (JarnDeckActivity)this.owner;
                    Integer targetId = activity.displayId;
                    // Only removal of this deck's own display finishes it. A null displayId never
                    // matches, and ready is set before finish(), so the deck counts it a close it chose.
                    if (targetId != null && i == targetId.intValue()) {
                        activity.ready = true;
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    ((MultiDisplayCheck)this.target).invoke();
                    break;
                }
        }
    }
}
