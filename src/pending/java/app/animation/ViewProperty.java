/*
 * Reads and writes one of six View transform properties, chosen by the id given at construction.
 * The ids are 0 for alpha, 1 for scale X, 2 for scale Y, 3 for rotation and 4 for rotation X; any
 * other id means rotation Y. D reads the value from a View and M writes one. SpringAnimation holds
 * one shared instance per property as constants.
 */
package app.animation;

import android.view.View;

import app.support.j_2;

import app.nearby.internal.l5;

public final class ViewProperty extends l5 {
    public final int propertyId;

    public ViewProperty(int propertyId) {
        super();
        this.propertyId = propertyId;
    }

    @Override
    public final float D(Object object) {
        switch (this.propertyId) {
            case 0:
                return ((View) object).getAlpha();
            case 1:
                return ((View) object).getScaleX();
            case 2:
                return ((View) object).getScaleY();
            case 3:
                return ((View) object).getRotation();
            case 4:
                return ((View) object).getRotationX();
            // Ids above 5 and negative ids fall here, so they behave like 5.
            default:
                return ((View) object).getRotationY();
        }
    }

    /**
     * The j_2 argument is cast to View through Object, so a target that is not a View throws
     * ClassCastException.
     */
    @Override
    public final void M(j_2 object, float value) {
        switch (this.propertyId) {
            case 0:
                ((View) (Object) object).setAlpha(value);
                return;
            case 1:
                ((View) (Object) object).setScaleX(value);
                return;
            case 2:
                ((View) (Object) object).setScaleY(value);
                return;
            case 3:
                ((View) (Object) object).setRotation(value);
                return;
            case 4:
                ((View) (Object) object).setRotationX(value);
                return;
            default:
                ((View) (Object) object).setRotationY(value);
                return;
        }
    }
}
