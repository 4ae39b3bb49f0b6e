/*
 * Turns one input value into an effect or a new value, and kind chooses the mapping. The mappings
 * are: reading an enum entry or list item by index, writing an index or a nanosecond count turned
 * into milliseconds into Compose state, handing a colour to a callback as ARGB, filling a matrix
 * with the transform to the root layout, or copying a theme source with one argument taken from
 * target. The constructor leaves target unset, so it must be assigned before the first invoke.
 */
package app.gesture2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import java.util.List;


import app.theme5.ArtFit;
import app.theme5.DateField;
import app.theme5.DateFormat2;
import app.theme5.DateItem;
import app.theme5.Picture2;
import app.theme5.SystemBase;
import app.theme5.Text;
import app.theme5.ThemeEdge;
import app.theme5.ThemeFade;
import app.theme5.ThemePanel;
import app.theme5.ThemeSource;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;

import ui.frontend.FocusableTileLayoutKt;

/**
 * One Function1 serving eleven mappings. kind picks the mapping and fixes which type target must
 * hold. A mismatch only shows up as a ClassCastException when the function is called.
 */
public final class MappingFunction implements Function1 {
    public final int kind;
    /**
     * Its needed type by kind is EnumEntries, LayoutCoordinates, MutableIntState, Function1, List,
     * DateField, DateFormat2, ThemeEdge or null, ArtFit, SystemBase or MutableFloatState.
     */
    public Object target;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {

            // An out-of-range index still throws from get, even though the result is thrown away.
            case 0 -> {
                // the entry is looked up but no content type is returned
                int index = ((Number) value).intValue();
                ((EnumEntries) this.target).get(index);
                return null;
            }
            case 1 -> {
                // Matrix is a Compose value class, and its backing array is taken so that
                // transformFrom writes the result into the caller's matrix in place; a detached
                // node leaves the array as it came in.
                float[] floatArray = ((Matrix) value).unbox_impl();
                androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) this.target;
                if (coordinates.isAttached()) {
                    androidx.compose.ui.layout.LayoutCoordinatesKt.findRootCoordinates(coordinates)
                            .transformFrom_EL8BTi8(coordinates, floatArray);
                }
                return Unit.INSTANCE;
            }

            case 2 -> {
                int index = ((Number) value).intValue();
                float defaultTileSize = FocusableTileLayoutKt.getDefaultTileSize();
                ((androidx.compose.runtime.MutableIntState) this.target).setIntValue(index);
                return Unit.INSTANCE;
            }
            case 3 -> {
                // Color is a packed long, and toArgb turns it into a 32-bit ARGB int, which is
                // boxed to an Integer when handed to the callback.
                int argb = ColorKt.toArgb_8_81llA(((Color) value).unbox_impl());
                ((Function1) this.target).invoke(argb);
                return Unit.INSTANCE;
            }
            case 4 -> {
                // the item is looked up but no content type is returned
                int num = ((Number) value).intValue();
                ((List) this.target).get(num);
                return null;
            }

            case 6 -> {
                // The getClass call throws NullPointerException on a null value; a source that is
                // not a DateItem is returned unchanged, while a DateItem yields a copy made with
                // target as its DateField argument.
                ThemeSource source = (ThemeSource) value;
                DateItem dateitem;
                source.getClass();
                dateitem = (DateItem) (source instanceof DateItem ? source : null);
                return dateitem != null
                        ? DateItem.copy$default(dateitem, null, null, 0, 0.0F, null, (DateField) this.target, null, null, null,
                        null, null, null, null, 8159, null) : source;
            }

            // Same shape as kind 6, but target goes in as the DateFormat2 argument.
            case 7 -> {
                ThemeSource source = (ThemeSource) value;
                DateItem dateitem;
                source.getClass();
                dateitem = (DateItem) (source instanceof DateItem ? source : null);
                return dateitem != null
                        ? DateItem.copy$default(dateitem, null, null, 0, 0.0F, null, null, (DateFormat2) this.target, null,
                        null, null, null, null, null, 8127, null) : source;
            }
            case 8 -> {
                ThemeSource source = (ThemeSource) value;
                ThemePanel themepanel;
                ThemeFade edge;
                source.getClass();
                themepanel = (ThemePanel) (source instanceof ThemePanel ? source : null);
                // Only panels are copied; a null target passes a null fade to the copy, otherwise
                // the edge is wrapped in a ThemeFade with 0.25 as its second argument.
                if (themepanel != null) {
                    ThemeEdge themeEdge = (ThemeEdge) this.target;
                    edge = null;
                    if (themeEdge != null) {
                        edge = new ThemeFade(themeEdge, 0.25F);
                    }
                    source = ThemePanel.copy$default(themepanel, null, null, 0, 0.0F, null, null, null, false, edge, 255, null);
                }
                return source;
            }
            // A Picture2 gets a copy with target as its ArtFit argument, and other sources pass
            // through untouched.
            case 9 -> {
                ThemeSource source = (ThemeSource) value;
                Picture2 picture;
                source.getClass();
                picture = (Picture2) (source instanceof Picture2 ? source : null);
                return picture != null
                        ? Picture2.copy$default(picture, null, null, 0, 0.0F, null, null, (ArtFit) this.target, null, null,
                        null, null, null, 4031, null) : source;
            }
            // A Text gets a copy with target as its SystemBase argument, and other sources pass
            // through untouched.
            case 10 -> {
                ThemeSource source = (ThemeSource) value;
                Text text;
                source.getClass();
                text = (Text) (source instanceof Text ? source : null);
                return text != null
                        ? Text.copy$default(text, null, null, 0, 0.0F, null, (SystemBase) this.target, null, null, null, 0,
                        null, null, null, 8159, null) : source;
            }
            case 12 -> {
                // nanoseconds to milliseconds
                long epToMillis = ((Number) value).longValue() / 1000000L;
                ((androidx.compose.runtime.MutableFloatState) this.target).setFloatValue(epToMillis);
                return Unit.INSTANCE;
            }
            // Kinds 5, 11 and any other unhandled number end here, so a bad kind fails on the
            // first call rather than at construction.
            default -> throw new IllegalArgumentException("MappingFunction has no kind " + this.kind);
        }
    }
}
