/*
 * Function2 that invokes one of nine composables with wider parameter lists, chosen by variant.
 * Its six Object fields are generic slots: each branch casts them to whatever its composable
 * expects, so a slot's name does not describe its role. Callers must fill each slot with the type
 * the chosen branch casts to, or a ClassCastException follows. Most branches pass changedFlags
 * through updateChangedFlags and add defaultFlags as a trailing argument; variant 3 and the
 * default branch instead pass changedFlags as a plain int and use defaultFlags as the flag word.
 */
package app.landatro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.editor.ModalsKt;
import app.form.TextFieldRowKt;
import app.gesture2.TalviVoComponentsKt;
import app.keyboard.IconBox;
import app.library5.FocusRequesterMap;
import app.library5.LaneMapParts;
import app.library5.LibraryLane;
import app.library5.ValueState;
import app.refresh.indicator.GlideState;
import ui.components.settings.CollapsibleSettingsKt;
import app.ui2.IconButton;
import app.ui2.ShapeSpec;

import canvas.ui.CanvasItemTileKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

public final class ComposableInvokerWide implements Function2 {
    public final int variant;
    /**
     * Generic slot, cast to String, Function1, Function2 or Function3 depending on the branch.
     */
    public Object callback;
    public Object content;
    public boolean enabled;
    public int changedFlags = 0;
    /**
     * This is a trailing argument in most branches, but it is the flag word itself in variant 3
     * and the default branch.
     */
    public int defaultFlags = 0;
    public Object label;
    public Object modifier;
    public Object onTitleTap;

    public ComposableInvokerWide(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        Object label = this.label;
        Object modifier = this.modifier;
        Object onTitleTap = this.onTitleTap;
        boolean enabled = this.enabled;
        Object callback = this.callback;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        switch (variant) {
            case 0:
                // composerArg must be a Composer and changedArg a Number, or the casts throw.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Variant 0 takes label, modifier, onTitleTap and callback all as Strings, and
                // content as a Function0.
                AddJingleScreenKt.FieldBox((String) label, (String) modifier, (String) onTitleTap, (Function0) content, enabled, (String) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here the label slot carries the Modifier and the modifier slot carries a
                // ShapeSpec, so slot names do not follow the parameters.
                IconButton.IconButton((Function0) content, (Modifier) label, enabled, (ShapeSpec) modifier, (Shape) onTitleTap, (Function2) callback, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                IconBox.iconBox((Modifier) label, enabled, (FocusRequester) modifier, (Function1) onTitleTap, (Function0) content, (Function2) callback, composer3, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changedFlags is forwarded as an ordinary int argument, and defaultFlags, with
                // its lowest bit set, becomes the flag word; no trailing defaults argument
                // follows.
                TalviVoComponentsKt.TalviVoSelector((List) label, (IntRange) modifier, enabled, changedFlags, (Function1) onTitleTap, (Function1) callback, (Modifier) content, composer4, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // TextFieldRow receives its Modifier from the content slot and its trailing String
                // from onTitleTap.
                TextFieldRowKt.TextFieldRow((String) label, (String) modifier, (Function1) callback, (Modifier) content, enabled, (String) onTitleTap, composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CollapsibleSettingsKt.CollapsibleSettingsSection((String) label, (ImageVector) modifier, enabled, (Function0) content, (Modifier) onTitleTap, (Function2) callback, composer6, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // JarnSheet takes enabled first and gets a Function3 content lambda from callback.
                ModalsKt.JarnSheet(enabled, (Function0) content, (Modifier) modifier, (String) label, (FocusRequester) onTitleTap, (Function3) callback, composer7, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CanvasItemTileKt.CanvasItemTile((Function0) content, (Function0) label, (Modifier) modifier, enabled, (Function0) onTitleTap, (Function2) callback, composer8, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return unit;
            default:
                Composer composer9 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Default branch, taken for variant 8 and any unlisted value. Like variant 3, it
                // swaps the roles of changedFlags and defaultFlags, and it takes a GlideState from
                // the content slot.
                LaneMapParts.LaneMap((LibraryLane) modifier, enabled, changedFlags, (FocusRequesterMap) onTitleTap, (ValueState) callback, (String) label, (GlideState) content, composer9, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));
                return unit;
        }
    }
}
