/*
 * Lays out a fixed-column lazy vertical grid that takes focus and handles key presses itself. The
 * modifier chain fills the space, attaches the focus requester, makes the grid focusable and
 * routes key events to an ArrowKeyHandler. That handler moves the selection through a remembered
 * GridFocusFunction over the items and selectedIndex. Grid content comes from a remembered
 * ActionDispatchLambda that receives the header, items, footer, keys, selection, click callback
 * and scene content.
 */
package ui.frontend;

import app.ui.ActionDispatchLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.GridCells.Fixed;
import androidx.compose.foundation.lazy.grid.LazyGridState;

public final class GridLayoutContent implements Function2 {
    public float spacing;
    public int columns;
    public Modifier modifier;
    public LazyGridState gridState;
    public PaddingValues tileStyle;
    public Function7 sceneContent;
    public FocusRequester focusRequester;
    public Function2 headerContent;
    public MutableIntState selectedIndex;
    public Function2 footerContent;
    public Map itemKeys;
    public List items;
    public Function1 onSelect;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the body unless the changed flags report no change and the composer allows
        // skipping; the else branch keeps the previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            int columnCount = this.columns;
            Modifier modifier = this.modifier;
            FocusRequester focusRequester = this.focusRequester;
            MutableIntState mutableIntState = this.selectedIndex;
            List list = this.items;
            float spacing = this.spacing;
            LazyGridState gridStateHolder = this.gridState;
            PaddingValues gridMeasurePolicy = this.tileStyle;
            Function2 header = this.headerContent;
            Function2 footer = this.footerContent;
            Map map = this.itemKeys;
            Function1 selectCallback = this.onSelect;
            Function7 sceneContent = this.sceneContent;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-237819808, changed, -1, "com.example.home.esde.ui.frontend.GridLayout.<anonymous> (FocusableTileLayout.kt:258)");
            }
            Fixed fixedCountCells = new Fixed(columnCount);
            // The requester is attached before focusable, so a focus request through it reaches
            // this grid's focus node.
            Modifier focusRequesterModifier = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxSize(modifier, 1.0f), focusRequester);
            // Enabled and interaction source keep their defaults; mask 3 marks both as omitted.
            Modifier focusable = FocusableKt.focusable$default(focusRequesterModifier, false, null, 3, null);
            // The focus mover is rebuilt only when the selection state or the items list instance
            // changes, so it always moves over the current list.
            boolean focusInputsChanged = composer.changed(mutableIntState) | composer.changedInstance(list);
            Object focusMover = composer.rememberedValue();
            if (focusInputsChanged || focusMover == Composer.Companion.getEmpty()) {
                focusMover = new GridFocusFunction(list, mutableIntState);
                composer.updateRememberedValue(focusMover);
            }
            // The key handler is not remembered: each run creates a new one carrying the current
            // mover and column count.
            ArrowKeyHandler keyHandler = new ArrowKeyHandler();
            keyHandler.onMove = (Function1) focusMover;
            keyHandler.columns = columnCount;
            Modifier keyModifier = KeyInputModifierKt.onKeyEvent(focusable, keyHandler);
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(spacing);
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(spacing);
            // Any of these seven inputs changing rebuilds the content builder, and the grid then
            // runs its item definitions again.
            boolean contentInputsChanged = composer.changed(header) | composer.changedInstance(list) | composer.changed(footer) | composer.changedInstance(map) | composer.changed(mutableIntState) | composer.changed(selectCallback) | composer.changed(sceneContent);
            Object gridContent = composer.rememberedValue();
            if (contentInputsChanged || gridContent == Composer.Companion.getEmpty()) {
                ActionDispatchLambda itemsBuilder = new ActionDispatchLambda(1);
                gridContent = itemsBuilder;
                itemsBuilder.header = header;
                itemsBuilder.items = list;
                itemsBuilder.footer = footer;
                itemsBuilder.itemKeys = map;
                itemsBuilder.selectedIndex = mutableIntState;
                itemsBuilder.onSelect = selectCallback;
                itemsBuilder.sceneContent = sceneContent;
                composer.updateRememberedValue(gridContent);
            }
            // tileStyle goes in as the content padding, and spacing serves as both the vertical
            // and the horizontal gap.
            LazyGridDslKt.LazyVerticalGrid(fixedCountCells, keyModifier, gridStateHolder, gridMeasurePolicy, false, verticalArrangement, horizontalArrangement, null, false, null, (Function1) gridContent, composer, 0, 0, 912);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
