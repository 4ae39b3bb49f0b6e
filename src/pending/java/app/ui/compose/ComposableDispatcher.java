/*
 * Replays one of twelve composable calls with arguments saved earlier, chosen by the $id fixed at
 * construction. The caller fills the shared slots $subject, $action, $option, $extra and $content,
 * along with $enabled and $$changed. invoke then casts each slot to whatever its branch's target
 * takes, so a slot's type and meaning differ from id to id. When called with a Composer, the
 * chosen composable runs again with the saved arguments and with the saved change flags passed
 * through updateChangedFlags, and the result is always Unit.
 */
package app.ui.compose;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupPositionProvider;

import app.launcher.ActionEvent;
import app.launcher.ImageLoader2;
import app.model.IconPack;
import app.model2.AppInfo;
import ui.components.dialog.FolderContentsDialogKt;
import ui.components.dialog.IconPackBrowseDialogKt;
import esde.ui.components.RomsPathCardKt;
import esde.ui.sections.ExtrasSection;
import app.ui.screens.AppSearchScreenKt;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.CheckboxColors;

/**
 * Slots are plain mutable fields with no constructor arguments, so each slot must hold the type
 * its branch expects before Compose calls invoke, or the cast fails with ClassCastException.
 */
public final class ComposableDispatcher implements Function2 {
    /**
     * Fixed at construction; 0 to 10 select a case, and any other value selects ContextMenuItem.
     */
    public final int $id;
    public boolean $enabled;
    /**
     * Change flags from the original call, read on every invoke and never written here.
     */
    public int $$changed;
    /**
     * Generic argument slots; the position a slot takes in the call also changes from id to id, as
     * the cases below show.
     */
    public Object $subject;
    public Object $action;
    public Object $option;
    public Object $extra;
    public Object $content;

    public ComposableDispatcher(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Ids 0 to 10 each have their own call, and any other id falls through to the ContextMenuItem call
        // after the switch. In every branch changedArg is unboxed and ignored, and bit 0 is set on
        // the stored $$changed.
        switch (this.$id) {
            // Id 0: $subject is an ActionEvent, and $content here holds a Function1 callback
            // rather than composable content.
            case 0: {
                ActionEvent actionEvent = (ActionEvent)this.$subject;
                Function0 onAction = (Function0)this.$action;
                Function1 onSelect = (Function1)this.$content;
                Function0 onOption = (Function0)this.$option;
                boolean enabled = this.$enabled;
                Function0 onExtra = (Function0)this.$extra;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                SearchAppOptionsMenu.searchAppOptionsMenuContent(actionEvent, onAction, onSelect, onOption, enabled, onExtra, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 1: $enabled goes first, then $subject as a ToggleableState, $action as a
            // Modifier, $option as CheckboxColors, and two Strokes from $extra and $content.
            case 1: {
                boolean enabled = this.$enabled;
                ToggleableState toggleableState = (ToggleableState)this.$subject;
                Modifier modifier = (Modifier)this.$action;
                CheckboxColors colors = (CheckboxColors)this.$option;
                Stroke stroke = (Stroke)this.$extra;
                Stroke stroke2 = (Stroke)this.$content;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                b1.g1.b(enabled, toggleableState, modifier, colors, stroke, stroke2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 2: a Modifier in $subject, a click callback in $action, $enabled third, a Shape
            // in $option, a b1.q2 value in $extra and composable content in $content.
            case 2: {
                Modifier modifier = (Modifier)this.$subject;
                Function0 onClick = (Function0)this.$action;
                boolean enabled = this.$enabled;
                Shape shape = (Shape)this.$option;
                b1.q2 style = (b1.q2)this.$extra;
                Function2 content = (Function2)this.$content;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                b1.s2_2.b(modifier, onClick, enabled, shape, style, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 3: a Modifier, a SliderState, $enabled and a MutableInteractionSource, then two
            // Function3 slots with $extra passed before $content.
            case 3: {
                Modifier modifier = (Modifier)this.$subject;
                SliderState sliderState = (SliderState)this.$action;
                boolean enabled = this.$enabled;
                MutableInteractionSource interactionSource = (MutableInteractionSource)this.$option;
                Function3 thumb = (Function3)this.$extra;
                Function3 track = (Function3)this.$content;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                b1.j7_2.d(modifier, sliderState, enabled, interactionSource, thumb, track, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 4: a PopupPositionProvider, a Function3, a TooltipState, a Modifier, $enabled and
            // composable content; here $extra is the Modifier and $option is the TooltipState.
            case 4: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider)this.$subject;
                Function3 tooltip = (Function3)this.$action;
                TooltipState tooltipState = (TooltipState)this.$option;
                Modifier modifier = (Modifier)this.$extra;
                boolean enabled = this.$enabled;
                Function2 content = (Function2)this.$content;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                b1.b9_2.b(popupPositionProvider, tooltip, tooltipState, modifier, enabled, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 5: shares id 4's first slot, but $action holds the TooltipState, $option a
            // CoroutineScope and $extra a MutableState.
            case 5: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider)this.$subject;
                TooltipState tooltipState = (TooltipState)this.$action;
                CoroutineScope coroutineScope = (CoroutineScope)this.$option;
                boolean enabled = this.$enabled;
                MutableState mutableState = (MutableState)this.$extra;
                Function2 content = (Function2)this.$content;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                c1.a0_2.b(popupPositionProvider, tooltipState, coroutineScope, enabled, mutableState, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 6: the ImageLoader2 comes from $content, and the three Function0 callbacks come
            // from $action, $option and $extra in that order.
            case 6: {
                AppInfo appInfo = (AppInfo)this.$subject;
                ImageLoader2 imageLoader = (ImageLoader2)this.$content;
                boolean enabled = this.$enabled;
                Function0 onAction = (Function0)this.$action;
                Function0 onOption = (Function0)this.$option;
                Function0 onExtra = (Function0)this.$extra;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                FolderContentsDialogKt.FolderAppItem(appInfo, imageLoader, enabled, onAction, onOption, onExtra, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 7: $extra holds a Map, and $content holds the Function1 callback, which is passed
            // ahead of the two Function0 callbacks.
            case 7: {
                IconPack iconPack = (IconPack)this.$subject;
                Map map = (Map)this.$extra;
                boolean enabled = this.$enabled;
                Function1 onSelect = (Function1)this.$content;
                Function0 onAction = (Function0)this.$action;
                Function0 onOption = (Function0)this.$option;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                IconPackBrowseDialogKt.DrawableSelectionDialog(iconPack, map, enabled, onSelect, onAction, onOption, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 8: $subject is a List, and the Modifier in $extra goes last among the arguments.
            case 8: {
                List list = (List)this.$subject;
                boolean enabled = this.$enabled;
                Function0 onAction = (Function0)this.$action;
                Function1 onSelect = (Function1)this.$content;
                Function0 onOption = (Function0)this.$option;
                Modifier modifier = (Modifier)this.$extra;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                RomsPathCardKt.RomsPathCard(list, enabled, onAction, onSelect, onOption, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 9: the only branch with two Function1 slots, $content and $extra; $enabled is
            // passed first.
            case 9: {
                boolean enabled = this.$enabled;
                Function1 onSelect = (Function1)this.$content;
                List list = (List)this.$subject;
                Function0 onAction = (Function0)this.$action;
                Function1 onExtra = (Function1)this.$extra;
                Function0 onOption = (Function0)this.$option;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                ExtrasSection.ExtrasSectionContent(enabled, onSelect, list, onAction, onExtra, onOption, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Id 10: the same slot types as id 6, except that $content holds a Modifier instead of
            // an image loader.
            case 10: {
                AppInfo appInfo = (AppInfo)this.$subject;
                Modifier modifier = (Modifier)this.$content;
                boolean enabled = this.$enabled;
                Function0 onAction = (Function0)this.$action;
                Function0 onOption = (Function0)this.$option;
                Function0 onExtra = (Function0)this.$extra;
                int changed = this.$$changed;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                AppSearchScreenKt.horizontalAppGridItem(appInfo, modifier, enabled, onAction, onOption, onExtra, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: 
        }
        // Any id outside 0 to 10: the label comes from $subject, ContextMenuColors from $option,
        // and the click callback goes last; the trailing 0 marks no parameter as defaulted.
        String text = (String)this.$subject;
        boolean enabled = this.$enabled;
        ContextMenuColors holder = (ContextMenuColors)this.$option;
        Modifier modifier = (Modifier)this.$extra;
        Function3 content = (Function3)this.$content;
        Function0 onAction = (Function0)this.$action;
        int changed = this.$$changed;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        ContextMenuUi_androidKt.ContextMenuItem(text, enabled, holder, modifier, content, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
