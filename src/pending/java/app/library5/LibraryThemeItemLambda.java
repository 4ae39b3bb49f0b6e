/*
 * Draws one row of the theme list for an item. The label comes from the SelectorConfig, and the
 * optional secondary text comes from the row's LibraryListGeometry. The modifier is extended with
 * the item's own modifier, a glide focus style and a fixed height. A click action bound to the
 * item is remembered, and the row may be skipped when item and modifier are unchanged.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import java.lang.invoke.VarHandle;
import app.game.flow.ActionLambda;
import app.refresh.indicator.BorderStyle;
import app.refresh.indicator.FocusUtils;
import app.refresh.indicator.GlideState;
import model.ItemAlignment;
import model.TextSource;
import styling.BindingContext;
import styling.ResolvedText;
import styling.TextBindings;
import styling.TextResolver;
import styling.TextStyles;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;

public final class LibraryThemeItemLambda implements Function4 {
    public SelectorConfig state;
    public LibraryListGeometry config;
    public GlideState shape;
    public float padding;
    public LibraryListRowColors itemState;

    @Override
    public Object invoke(Object item, Object arg2, Object arg3, Object arg4) {
        SelectorConfig state = this.state;
        LibraryListGeometry config = this.config;
        GlideState shape = this.shape;
        float padding = this.padding;
        LibraryListRowColors itemState = this.itemState;
        Modifier modifier = (Modifier)arg2;
        Composer composer = (Composer)arg3;
        int changed = (Integer)arg4;
        // A null item or modifier throws NullPointerException before any composer call.
        item.getClass();
        modifier.getClass();

        int dirty;
        if ((changed & 6) == 0) {
            // With bit 8 set in changed, the item is compared by identity through changedInstance;
            // otherwise it is compared with equals through changed. Either way, 4 means changed
            // and 2 means unchanged.
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            // The modifier uses the next group: 32 means changed and 16 means unchanged.
            dirty |= composer.changed(modifier) ? 32 : 16;
        }

        // Skips only when dirty & 147 equals 146. For example, changed 128 with item and modifier
        // unchanged gives 128|2|16 = 146 and skips. With changed 0, the same case gives 18 and
        // still runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1247540042,
                        dirty,
                        -1,
                        "com.example.calvivio.library.LibraryThemeList.<anonymous>.<anonymous> (LibraryThemeList.kt:128)"
                );
            }

            String label = (String) state.getLabelSelector().get(item);
            TextSource secondary = config.getSecondary();
            String secondaryText = null;
            ResolvedText resolved;
            // secondaryText stays null when config has no secondary source or when resolve returns
            // null.
            if (secondary != null) {
                resolved = TextBindings.resolve(secondary, (BindingContext) state.themeSelector.invoke(item));
            } else {
                resolved = null;
            }

            // Each outcome opens its own replace group with a distinct key, so switching between
            // having and lacking secondary text replaces the group's contents instead of reusing
            // them.
            if (resolved == null) {
                composer.startReplaceGroup(-1113171295);
            } else {
                composer.startReplaceGroup(-590098080);
                secondaryText = TextResolver.asString(resolved, composer);
            }
            composer.endReplaceGroup();

            ItemAlignment align = config.align;
            TextStyle style = TextStyles.toTextStyle(config.bodyStyle, composer);
            // The caller's modifier comes first, then the item's modifier from onSort.
            // FocusUtils.withGlideIfNotNull then applies shape, and the padding value becomes the
            // row height.
            Modifier itemModifier = SizeKt.height_3ABfNKs(
                    FocusUtils.INSTANCE.withGlideIfNotNull(modifier.then((Modifier) state.getOnSort().invoke(item)), shape),
                    padding);
            BorderStyle borderStyle = BorderStyle.Glide;
            Function3 trailing = (Function3) state.getOnFilter().invoke(item);
            // The | keeps changed(state) running on every pass. The item counts as changed when
            // its bits are 4, or, in identity mode (bit 8), when changedInstance reports a change.
            boolean invalid = composer.changed(state)
                    | ((dirty & 14) == 4 || (dirty & 8) != 0 && composer.changedInstance(item));
            Object onClick = composer.rememberedValue();
            // The click action is rebuilt on first composition, or when state or item changed, so
            // it is bound to the current pair.
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                ActionLambda action = new ActionLambda(13);
                onClick = action;
                action.owner = state;
                action.item = item;
                // Makes the owner and item writes visible before the action is stored in the
                // composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onClick);
            }

            LibraryThemeListKt.LibraryThemeListRow(
                    label,
                    secondaryText,
                    align,
                    (Function0) onClick,
                    itemModifier,
                    style,
                    borderStyle,
                    itemState,
                    trailing,
                    composer,
                    1572864
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
