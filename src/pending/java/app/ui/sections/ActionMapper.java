/*
 * Reshapes an incoming value for a delegate Function1, with the conversion chosen by a selector
 * fixed at construction and the delegate assigned afterwards through the public field. Many
 * selectors null-check a value, or turn a Float into an int, then forward it and return Unit.
 * Others build a new object from the input first, such as a WidgetSize or a wrapper around a list.
 * Several selectors instead treat the delegate as a transformer and return its result folded back
 * into a copy of the input, as with view specs and Grid or Shelf providers. PowerSectionContent
 * uses selector 0 to forward its power-events toggle value.
 */
package app.ui.sections;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import coil.compose.AsyncImagePainter;

import app.prefs.VideoScaleMode;
import app.prefs.ScreensaverBehavior;

import app.settings2.DisposeCallback;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.canvas.WidgetSize;
import app.canvas.GridBounds;
import app.canvas.MappingSuspendLambda;

import app.theme5.ViewSpec;
import app.theme5.ThemePrimary;
import app.theme5.Grid;
import app.theme5.Shelf;
import app.theme5.ThemeProvider;
import app.theme5.ThemeViewPatch;
import app.theme5.ThemePrimaryPatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.colors.ColorConfig;

import app.util3.AppUtils;

// Adapts values for the wrapped callback; kind selects the conversion applied.
public final class ActionMapper implements Function1 {
    /**
     * Delegate read once per invoke. The image-size branch skips its work when the delegate is
     * null and the dispose branch only stores it; every other branch calls it directly.
     */
    public Function1 callback;
    public final int kind;

    public ActionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Scratch holder shared by the Grid, Shelf and image-size branches. It must start null so
        // that a non-matching provider or an unusable size can be detected.
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                callback.invoke(bool);
                return unit;
            case 1:
                // The cast truncates toward zero, as in branches 2, 4, 9 and 19, so 12.9f arrives
                // as 12.
                callback.invoke((int) ((Float) obj).floatValue());
                return unit;
            case 2:
                callback.invoke((int) ((Float) obj).floatValue());
                return unit;
            case 3:
                ScreensaverBehavior screensaverBehavior = (ScreensaverBehavior) obj;
                screensaverBehavior.getClass();
                callback.invoke(screensaverBehavior);
                return unit;
            case 4:
                callback.invoke((int) ((Float) obj).floatValue());
                return unit;
            case 5:
                Boolean bool2 = (Boolean) obj;
                bool2.booleanValue();
                callback.invoke(bool2);
                return unit;
            case 6:
                Boolean bool3 = (Boolean) obj;
                bool3.booleanValue();
                callback.invoke(bool3);
                return unit;
            case 7:
                Boolean bool4 = (Boolean) obj;
                bool4.booleanValue();
                callback.invoke(bool4);
                return unit;
            case 8:
                VideoScaleMode videoScaleMode = (VideoScaleMode) obj;
                videoScaleMode.getClass();
                callback.invoke(videoScaleMode);
                return unit;
            case 9:
                callback.invoke((int) ((Float) obj).floatValue());
                return unit;
            case 10:
                List list = (List) obj;
                list.getClass();
                // The delegate receives a wrapper that captures the list, not the list itself.
                callback.invoke(new MappingSuspendLambda(0, list, null));
                return unit;
            case 11:
                GridBounds gridBounds = (GridBounds) obj;
                gridBounds.getClass();
                int widgetId = gridBounds.widgetId;
                int columns = gridBounds.columns;
                int rows = gridBounds.rows;
                WidgetSize widgetSize = new WidgetSize();
                widgetSize.widgetId = widgetId;
                widgetSize.columns = columns;
                widgetSize.rows = rows;
                // Orders the three field writes before the WidgetSize is published, so a reader on
                // another thread sees them populated.
                VarHandle.storeStoreFence();
                callback.invoke(widgetSize);
                return unit;
            case 12:
                FocusState focusState = (FocusState) obj;
                focusState.getClass();
                callback.invoke(Boolean.valueOf(focusState.isFocused()));
                return unit;
            case 13:
                ViewSpec viewSpec = (ViewSpec) obj;
                viewSpec.getClass();
                ThemeViewPatch themeViewPatch = viewSpec.narrow;
                ThemeViewPatch patchedView;
                if (themeViewPatch != null) {
                    ThemePrimaryPatch themePrimaryPatch = themeViewPatch.primary;
                    // The delegate maps the current primary patch, or a patch built with all
                    // twelve constructor arguments defaulted (mask 4095) when none exists. Copy
                    // mask 6 keeps the view patch's other two fields and replaces only primary.
                    patchedView = ThemeViewPatch.copy$default(themeViewPatch, (ThemePrimaryPatch) callback.invoke(themePrimaryPatch == null ? new ThemePrimaryPatch(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null) : themePrimaryPatch), null, null, 6, null);
                } else {
                    patchedView = null;
                }
                // Copy mask 3 keeps the spec's first two fields and swaps in the patched narrow
                // view. When narrow was null, the delegate is never called and narrow stays null.
                return ViewSpec.copy$default(viewSpec, null, null, patchedView, 3, null);
            case 14:
                ThemeProvider themeProvider = (ThemeProvider) obj;
                themeProvider.getClass();
                // Only Grid providers go through the delegate. If the delegate returns null, or
                // the provider is some other kind, the original provider is returned unchanged.
                if (themeProvider instanceof Grid) {
                    obj2 = (Grid) themeProvider;
                }
                ThemeProvider themeProvider2 = themeProvider;
                if (obj2 != null) {
                    Grid grid = (Grid) callback.invoke(obj2);
                    ThemeProvider themeProvider3 = themeProvider;
                    if (grid != null) {
                        themeProvider3 = grid;
                    }
                    return themeProvider3;
                }
                return themeProvider2;
            case 15:
                ThemeProvider themeProvider4 = (ThemeProvider) obj;
                themeProvider4.getClass();
                // Same rule as the Grid branch, applied to Shelf providers.
                if (themeProvider4 instanceof Shelf) {
                    obj2 = (Shelf) themeProvider4;
                }
                ThemeProvider themeProvider5 = themeProvider4;
                if (obj2 != null) {
                    Shelf shelf = (Shelf) callback.invoke(obj2);
                    ThemeProvider themeProvider6 = themeProvider4;
                    if (shelf != null) {
                        themeProvider6 = shelf;
                    }
                    return themeProvider6;
                }
                return themeProvider5;
            case 16:
                ViewSpec viewSpec2 = (ViewSpec) obj;
                viewSpec2.getClass();
                // Mask 6 keeps the spec's other two fields and replaces primary with whatever the
                // delegate returns for the current primary.
                return ViewSpec.copy$default(viewSpec2, (ThemePrimary) callback.invoke(viewSpec2.primary), null, null, 6, null);
            case 17:
                // Unlike the other Float branches, this one rounds through
                // AppUtils.roundFloatToInt instead of truncating.
                callback.invoke(Integer.valueOf(AppUtils.roundFloatToInt(((Float) obj).floatValue())));
                return unit;
            case 18:
                Long l = (Long) obj;
                l.getClass();
                // The delegate's result is returned as is, in place of Unit.
                return callback.invoke(l);
            case 19:
                callback.invoke((int) ((Float) obj).floatValue());
                return unit;
            case 20:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                layoutCoordinates.getClass();
                callback.invoke(layoutCoordinates);
                return unit;
            case 21:
                List list2 = (List) obj;
                list2.getClass();
                String str = (String) list2.get(0);
                String str2 = (String) list2.get(1);
                // Expects at least two strings. The delegate maps each to a number and the larger
                // is returned, so results 3 and 5 give 5.0f. Elements after index 1 are ignored,
                // and a shorter list throws IndexOutOfBoundsException.
                return Float.valueOf(Math.max(((Number) callback.invoke(str)).floatValue(), ((Number) callback.invoke(str2)).floatValue()));
            case 22:
                List list3 = (List) obj;
                list3.getClass();
                String str3 = (String) list3.get(0);
                String str4 = (String) list3.get(1);
                // Same two lookups, but returns the absolute difference: results 3 and 5 give
                // 2.0f.
                return Float.valueOf(Math.abs(((Number) callback.invoke(str3)).floatValue() - ((Number) callback.invoke(str4)).floatValue()));
            case 23:
                AsyncImagePainter.State.Success success = (AsyncImagePainter.State.Success) obj;
                success.getClass();
                if (callback != null) {
                    long intrinsicSize = success.getPainter().getIntrinsicSize_NH_jbRc();
                    // packed width/height floats; this value marks an unspecified size
                    if (intrinsicSize != 9205357640488583168L) {
                        // Width sits in the high 32 bits and height in the low 32 bits. A 1920 by
                        // 1080 image yields an aspect ratio of about 1.778, while a zero or
                        // negative side leaves obj2 null.
                        int widthBits = (int) (intrinsicSize >> 32);
                        if (Float.intBitsToFloat(widthBits) > 0.0f) {
                            int heightBits = (int) (intrinsicSize & 4294967295L);
                            if (Float.intBitsToFloat(heightBits) > 0.0f) {
                                obj2 = Float.valueOf(Float.intBitsToFloat(widthBits) / Float.intBitsToFloat(heightBits));
                            }
                        }
                    }
                    // The delegate is called even when no ratio could be computed, and receives
                    // null in that case.
                    callback.invoke(obj2);
                    return unit;
                }
                return unit;
            case 24:
                ((DisposableEffectScope) obj).getClass();
                // Returns a dispose handle carrying the delegate instead of calling it now; the
                // scope itself is only null-checked.
                DisposeCallback disposeCallback = new DisposeCallback(1);
                disposeCallback.callback = callback;
                VarHandle.storeStoreFence();
                return disposeCallback;
            case 25:
                FocusState focusState2 = (FocusState) obj;
                focusState2.getClass();
                callback.invoke(Boolean.valueOf(focusState2.isFocused()));
                return unit;
            default:
                ColorConfig colorConfig = (ColorConfig) obj;
                colorConfig.getClass();
                callback.invoke(colorConfig);
                return unit;
        }
    }
}
