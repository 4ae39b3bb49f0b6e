package app.library5;

import app.obsanix.CompositionSelector;

/**
 * Stateless selector that always returns zero scroll distance, so one shared instance serves
 * everyone.
 */
public final class ZeroSpacing implements CompositionSelector {
    public static final ZeroSpacing INSTANCE = new ZeroSpacing();

    @Override // app.obsanix.CompositionSelector
    public final float scrollDistance(float index, float availableWidth, float itemCount) {
        return 0.0f;
    }
}
