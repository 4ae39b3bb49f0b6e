/*
 * Reads a float from a GameImageType through GameImageType.getPropertyValue, for AppUtils-based
 * callers that hand the view over as a plain Object.
 */
package chip;

import shape.ChipDrawable;

import app.nearby.internal.AppUtils;

public final class ChipFloatProperty extends AppUtils {
    @Override
    public final float toFloatValue(Object obj) {
        return GameImageType.getPropertyValue((GameImageType) obj);
    }

    @Override
    public final void setProgressValue(ChipDrawable chipDrawable, float f) {
        GameImageType GameImageType = (GameImageType) (Object) chipDrawable;
        throw null;
    }
}
