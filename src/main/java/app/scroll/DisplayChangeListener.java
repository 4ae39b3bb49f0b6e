package app.scroll;

import android.hardware.display.DisplayManager;

import app.shell.ScreenActivity;

// The variant decides what kind of object the target is and how it reacts to display events.
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public Object target;
    /** Variant 1: the deck (app.shell.ScreenActivity) whose display this listens to. */
    public Object owner;
    public final int variant;

    public DisplayChangeListener(int variant) {
        this.variant = variant;
    }

    /** The deck closes itself, as a close it chose, once it may no longer run where it is. */
    private void closeOwnerIfMoved() {
        ScreenActivity deck = (ScreenActivity) owner;
        if (!deck.canRun()) {
            deck.ready = true;
            deck.finish();
        }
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
            case 1:
                {
                    closeOwnerIfMoved();
                    return;
                }
            case 0:
                {
                    ((MultiDisplayCheck)this.target).invoke();
                    return;
                }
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
            case 1:
                {
                    closeOwnerIfMoved();
                    return;
                }
            case 0:
                {
                    ((MultiDisplayCheck)this.target).invoke();
                    return;
                }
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
            case 1:
                {
                    closeOwnerIfMoved();
                    return;
                }
            case 0:
                {
                    ((MultiDisplayCheck)this.target).invoke();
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
