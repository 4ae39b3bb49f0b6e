/*
 * Runs a fixed two-step action as a no-argument Kotlin function: it passes the stored AppInfo to
 * sink.open and then calls finisher.close. Every case, and the default that catches 0 and any
 * unlisted number, does the same thing, so the variant never changes the result. Both steps share
 * the three reference fields, and all of them must be non-null before invoke runs.
 */
package app.ui;

import app.launcher.model2.AppInfo;
import app.scroll.HapticSelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChainedActions implements Function0 {
    public final int variant;

    /**
     * The three reference fields are public and mutable. The variant-only constructor leaves them
     * null, so callers using it must assign sink, payload and finisher before invoke, or the first
     * dereference throws NullPointerException.
     */
    public HapticSelectionState sink;

    public AppInfo payload;

    public HapticSelectionState finisher;

    public ChainedActions(int variant) {
        this.variant = variant;
    }

    /**
     * Sets every field at once, which is the only path that makes invoke usable without further
     * assignments.
     */
    public ChainedActions(HapticSelectionState sink, AppInfo payload, HapticSelectionState finisher, int variant) {
        this.variant = variant;
        this.sink = sink;
        this.payload = payload;
        this.finisher = finisher;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            default: {
                HapticSelectionState sink = this.sink;
                AppInfo payload = this.payload;
                HapticSelectionState finisher = this.finisher;
                // open always runs before close; if open throws, close is never reached and the
                // exception leaves invoke.
                sink.open(payload);
                finisher.close();
                break;
            }
            case 1: {
                HapticSelectionState sink = this.sink;
                AppInfo payload = this.payload;
                HapticSelectionState finisher = this.finisher;
                sink.open(payload);
                finisher.close();
                break;
            }
            case 2: {
                HapticSelectionState sink = this.sink;
                AppInfo payload = this.payload;
                HapticSelectionState finisher = this.finisher;
                sink.open(payload);
                finisher.close();
                break;
            }
            case 3: {
                HapticSelectionState sink = this.sink;
                AppInfo payload = this.payload;
                HapticSelectionState finisher = this.finisher;
                sink.open(payload);
                finisher.close();
                break;
            }
            case 4: {
                HapticSelectionState sink = this.sink;
                AppInfo payload = this.payload;
                HapticSelectionState finisher = this.finisher;
                sink.open(payload);
                finisher.close();
                break;
            }
            case 5: {
                HapticSelectionState sink = this.sink;
                AppInfo payload = this.payload;
                HapticSelectionState finisher = this.finisher;
                sink.open(payload);
                finisher.close();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
