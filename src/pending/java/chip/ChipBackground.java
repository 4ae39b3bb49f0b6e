/*
 * Builds and maintains the background drawable of a GameImageType view from the shape, tint,
 * stroke, ripple and inset settings kept in its public fields. rebuildBackground creates a
 * RippleDrawable and installs it on the view. Its content is an InsetDrawable wrapping a two-layer
 * LayerDrawable, with a surface-coloured stroke layer under the main tinted layer, and a third
 * ChipDrawable serves as the ripple mask. findRippleLayer walks that exact structure to reach
 * either inner layer. updateShapeAppearance and updateStrokeColor use it to change the existing
 * layers in place rather than rebuild them. Callers set the fields first and then call the
 * matching update or rebuild method.
 */
package chip;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.media3.common.ShapeOverride;

import app.animation.SpringSimulation;

import jr.brian.home.R;

import shape.ChipDrawable;
import shape.ChipDrawableState;
import shape.ShapeAppearanceModel;
import shape.ShapeAppearanceOverlay;
import shape.Shapeable;

import app.nearby.internal.AppUtils;

final public class ChipBackground {
    public GameImageType view;
    public ShapeAppearanceModel shapeAppearanceModel;
    public ShapeAppearanceOverlay shapeAppearanceOverlay;
    public SpringSimulation springSimulation;
    public ShapeOverride shapeOverride;
    /**
     * The InsetDrawable draws the shape inside the view bounds by these four amounts. updateInsets
     * also shifts the view's padding by the change in top and bottom.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int dimension;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ChipDrawable maskDrawable;
    /**
     * When true, the lower stroke layer uses the theme's colorSurface; when false, its stroke
     * colour is 0, which is fully transparent.
     */
    public boolean surfaceColorStroke;
    /**
     * When true, updateInsets stores the new insets and adjusts padding but does not rebuild the
     * background.
     */
    public boolean backgroundOverwritten;
    public boolean sizeSet;
    public boolean checkable;
    public boolean toggleOnClick;
    /**
     * Holds the drawable last installed by rebuildBackground. It stays null until then, and while
     * it is null findRippleLayer returns null, so the update methods leave the inner layers
     * untouched.
     */
    public RippleDrawable rippleDrawable;
    public int elevation;

    /**
     * Reaches into the structure built by rebuildBackground. Ripple layer 0 is the InsetDrawable,
     * and its inner LayerDrawable holds the surface stroke layer at index 0 and the main layer at
     * index 1. So true returns the stroke-only layer and false returns the main tinted layer; the
     * casts assume exactly that structure.
     */
    public final ChipDrawable findRippleLayer(boolean forInset) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            return (ChipDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(forInset ? 0 : 1);
        }
        return null;
    }

    public final void updateInsets(int insetTop, int insetBottom) {
        GameImageType GameImageType = this.view;
        // Padding is read before the rebuild and set again afterwards, so the final padding is the
        // earlier padding moved by the inset change, whatever the new background does.
        int mPaddingStart = GameImageType.getPaddingStart();
        int mPaddingTop = GameImageType.getPaddingTop();
        int mPaddingEnd = GameImageType.getPaddingEnd();
        int mPaddingBottom = GameImageType.getPaddingBottom();
        // The old insets are kept to compute that change. Example: top padding 20, old inset 4 and
        // new inset 6 give a top padding of 20 + 6 - 4 = 22.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.backgroundOverwritten) {
            rebuildBackground();
        }
        GameImageType.setPaddingRelative(mPaddingStart, (mPaddingTop + insetTop) - oldInsetTop, mPaddingEnd, (mPaddingBottom + insetBottom) - oldInsetBottom);
    }

    /**
     * Each call replaces the previous drawables with three new ChipDrawables built from the same
     * shapeAppearanceModel, each given the overlay and spring when they are set. Only the main
     * layer receives shapeOverride.
     */
    public final void rebuildBackground() {
        GameImageType GameImageType = this.view;
        ChipDrawable ChipDrawable = new ChipDrawable(this.shapeAppearanceModel);
        ShapeAppearanceOverlay ShapeAppearanceOverlay = this.shapeAppearanceOverlay;
        if (ShapeAppearanceOverlay != null) {
            ChipDrawable.applyShapeOverlay(ShapeAppearanceOverlay);
        }
        SpringSimulation springSimulation = this.springSimulation;
        if (springSimulation != null) {
            ChipDrawable.applySpring(springSimulation);
        }
        ShapeOverride shapeOverride = this.shapeOverride;
        if (shapeOverride != null) {
            ChipDrawable.shapeOverride = shapeOverride;
        }
        ChipDrawable.initElevationOverlay(GameImageType.getContext());
        // The main layer takes the background tint; the tint mode changes only when one was set.
        ChipDrawable.setTintList(this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            ChipDrawable.setTintMode(mode);
        }
        float f = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        // Stroke width is written straight into the drawable state, so invalidateSelf is needed to
        // redraw. The stroke colour is replaced, and onStateChange run, only when it is a
        // different object.
        ChipDrawable.drawableState.strokeWidth = f;
        ChipDrawable.invalidateSelf();
        ChipDrawableState chipDrawableState = ChipDrawable.drawableState;
        if (chipDrawableState.strokeColor != colorStateList) {
            chipDrawableState.strokeColor = colorStateList;
            ChipDrawable.onStateChange(ChipDrawable.getState());
        }
        ChipDrawable ChipDrawable2 = new ChipDrawable(this.shapeAppearanceModel);
        ShapeAppearanceOverlay shapeAppearanceOverlay3 = this.shapeAppearanceOverlay;
        if (shapeAppearanceOverlay3 != null) {
            ChipDrawable2.applyShapeOverlay(shapeAppearanceOverlay3);
        }
        SpringSimulation springSimulation2 = this.springSimulation;
        if (springSimulation2 != null) {
            ChipDrawable2.applySpring(springSimulation2);
        }
        // Tint 0 makes this lower layer's fill transparent, so it contributes only its stroke.
        ChipDrawable2.setTint(0);
        float f2 = this.strokeWidth;
        int colorSurface = this.surfaceColorStroke ? AppUtils.resolveThemeColor(GameImageType, R.attr.colorSurface) : 0;
        ChipDrawable2.drawableState.strokeWidth = f2;
        ChipDrawable2.invalidateSelf();
        ColorStateList valueOf2 = ColorStateList.valueOf(colorSurface);
        ChipDrawableState chipDrawableState2 = ChipDrawable2.drawableState;
        if (chipDrawableState2.strokeColor != valueOf2) {
            chipDrawableState2.strokeColor = valueOf2;
            ChipDrawable2.onStateChange(ChipDrawable2.getState());
        }
        ChipDrawable mask = this.maskDrawable = new ChipDrawable(this.shapeAppearanceModel);
        ShapeAppearanceOverlay shapeAppearanceOverlay4 = this.shapeAppearanceOverlay;
        if (shapeAppearanceOverlay4 != null) {
            mask.applyShapeOverlay(shapeAppearanceOverlay4);
        }
        SpringSimulation springSimulation3 = this.springSimulation;
        if (springSimulation3 != null) {
            this.maskDrawable.applySpring(springSimulation3);
        }
        // Tint -1 is 0xFFFFFFFF, opaque white, so the mask covers the whole shape and bounds the
        // ripple to it.
        this.maskDrawable.setTint(-1);
        ColorStateList colorStateList2 = this.rippleColor;
        // Without a ripple colour a transparent one is used, so the ripple draws nothing visible.
        if (colorStateList2 == null) {
            colorStateList2 = ColorStateList.valueOf(0);
        }
        // The surface stroke layer comes first and is drawn underneath, with the main layer on
        // top; findRippleLayer's indexes 0 and 1 depend on this order.
        RippleDrawable RippleDrawable = new RippleDrawable(colorStateList2, new InsetDrawable(new LayerDrawable(new Drawable[]{ChipDrawable2, ChipDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
        this.rippleDrawable = RippleDrawable;
        GameImageType.setInternalBackground(RippleDrawable);
        // Elevation and drawable state are set on the main layer only after the ripple is
        // installed, and the elevation update runs only when the value changed. Copying the view's
        // drawable state makes state-dependent colours match the view straight away.
        ChipDrawable ChipDrawable3 = findRippleLayer(false);
        if (ChipDrawable3 != null) {
            float f3 = this.elevation;
            ChipDrawableState chipDrawableState3 = ChipDrawable3.drawableState;
            if (chipDrawableState3.elevation != f3) {
                chipDrawableState3.elevation = f3;
                ChipDrawable3.updateElevation();
            }
            ChipDrawable3.setState(GameImageType.getDrawableState());
        }
    }

    public final void updateShapeAppearance() {
        Shapeable shapeable;
        // Each inner layer gets the overlay when one is set and the plain model otherwise, and
        // then the spring.
        ChipDrawable findRippleLayer = findRippleLayer(false);
        if (findRippleLayer != null) {
            ShapeAppearanceOverlay shapeAppearanceOverlay = this.shapeAppearanceOverlay;
            if (shapeAppearanceOverlay != null) {
                findRippleLayer.applyShapeOverlay(shapeAppearanceOverlay);
            } else {
                findRippleLayer.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            SpringSimulation springSimulation = this.springSimulation;
            if (springSimulation != null) {
                findRippleLayer.applySpring(springSimulation);
            }
        }
        ChipDrawable findRippleLayer2 = findRippleLayer(true);
        if (findRippleLayer2 != null) {
            ShapeAppearanceOverlay shapeAppearanceOverlay2 = this.shapeAppearanceOverlay;
            if (shapeAppearanceOverlay2 != null) {
                findRippleLayer2.applyShapeOverlay(shapeAppearanceOverlay2);
            } else {
                findRippleLayer2.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            SpringSimulation springSimulation2 = this.springSimulation;
            if (springSimulation2 != null) {
                findRippleLayer2.applySpring(springSimulation2);
            }
        }
        // The mask is read as the ripple's own layer. A ripple built with content and a mask has
        // two layers, so index 1, the mask, is chosen; index 2 is used only when more layers
        // exist. The mask always gets the plain model first, then the overlay and spring when it
        // is a ChipDrawable.
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            shapeable = null;
        } else {
            LayerDrawable layerDrawable2 = this.rippleDrawable;
            int layerIndex = 2;
            if (layerDrawable2.getNumberOfLayers() <= 2) {
                layerIndex = 1;
            }
            shapeable = (Shapeable) layerDrawable2.getDrawable(layerIndex);
        }
        if (shapeable != null) {
            shapeable.setShapeAppearanceModel(this.shapeAppearanceModel);
            if (shapeable instanceof ChipDrawable) {
                ChipDrawable ChipDrawable4 = (ChipDrawable) shapeable;
                ShapeAppearanceOverlay shapeAppearanceOverlay3 = this.shapeAppearanceOverlay;
                if (shapeAppearanceOverlay3 != null) {
                    ChipDrawable4.applyShapeOverlay(shapeAppearanceOverlay3);
                }
                SpringSimulation springSimulation3 = this.springSimulation;
                if (springSimulation3 != null) {
                    ChipDrawable4.applySpring(springSimulation3);
                }
            }
        }
    }

    /**
     * Reapplies strokeWidth and both stroke colours to the existing layers without rebuilding. The
     * surface layer is only touched when the main layer exists, and colorSurface is resolved again
     * on each call.
     */
    public final void updateStrokeColor() {
        ChipDrawable findRippleLayer = findRippleLayer(false);
        ChipDrawable findRippleLayer2 = findRippleLayer(true);
        if (findRippleLayer != null) {
            float f = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            findRippleLayer.drawableState.strokeWidth = f;
            findRippleLayer.invalidateSelf();
            ChipDrawableState chipDrawableState = findRippleLayer.drawableState;
            if (chipDrawableState.strokeColor != colorStateList) {
                chipDrawableState.strokeColor = colorStateList;
                findRippleLayer.onStateChange(findRippleLayer.getState());
            }
            if (findRippleLayer2 != null) {
                float f2 = this.strokeWidth;
                int colorSurface = this.surfaceColorStroke ? AppUtils.resolveThemeColor(this.view, R.attr.colorSurface) : 0;
                findRippleLayer2.drawableState.strokeWidth = f2;
                findRippleLayer2.invalidateSelf();
                ColorStateList valueOf2 = ColorStateList.valueOf(colorSurface);
                ChipDrawableState chipDrawableState2 = findRippleLayer2.drawableState;
                if (chipDrawableState2.strokeColor != valueOf2) {
                    chipDrawableState2.strokeColor = valueOf2;
                    findRippleLayer2.onStateChange(findRippleLayer2.getState());
                }
            }
        }
    }
}
