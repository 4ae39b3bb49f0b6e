/*
 * Runs FocusableTileLayoutKt.FocusableTileLayout_uOMNILo again with the grid settings, items,
 * selection and callbacks stored in its fields, as a function of a Composer and change flags.
 * Every field is passed through unchanged; only the first flag word is altered.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.theme5.Alignment2;
import model.ChooserViewModel;
import androidx.compose.foundation.layout.PaddingValues;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

import kotlin.Unit;

public final class ScreenContent implements Function2 {
    /**
     * Two words of change flags together with $$default are handed to the layout, so all three
     * must come from the same call.
     */
    public int $$changed;
    public int $$changed1;
    public int $$default;
    public Alignment2 $alignment;
    public int $columnCount;
    public ChooserViewModel $config;
    public float $contentHeight;
    public float $contentWidth;
    public Function2 $footer;
    public Function2 $header;
    public List $items;
    /**
     * Despite its name this holds PaddingValues, and it is passed as the layout's fifth argument.
     */
    public PaddingValues $measurePolicy;
    public Modifier $modifier;
    public Function1 $onItemSelected;
    public Function7 $onTileFocused;
    public int $selectedIndex;
    public Object $selectedKey;
    public float $tileSpacing;

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((Composer) p1, ((Number) p2).intValue());
    }

    public final Unit invoke(Composer $composer, int $changed) {
        // Only the first flag word gets its lowest bit set to force the run; the second goes
        // through updateChangedFlags alone, and $$default is passed as stored.
        FocusableTileLayoutKt.FocusableTileLayout_uOMNILo(this.$items, this.$config, this.$columnCount, this.$modifier, this.$measurePolicy, this.$contentWidth, this.$contentHeight, this.$alignment, this.$selectedIndex, this.$selectedKey, this.$tileSpacing, this.$onItemSelected, this.$header, this.$footer, this.$onTileFocused, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
