/*
 * A two-argument composable body that takes a Composer and an ignored int. It re-invokes one of
 * four color swatch composables with the captured color, selected flag, click callback and change
 * flags. The variant chooses the target: 0 for the folder background dialog, 1 for the dock color
 * option, 2 for the background color selector, and any other value for the custom theme swatch.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableCall implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public ComposableCall(int id) {
        this.variant = id;
    }
    /**
     * key is passed on as the swatch's color argument (a long), and enabled is passed as its
     * selected or highlighted flag.
     */
    public long key;
    public boolean enabled;
    public kotlin.jvm.functions.Function0 onAction;
    /**
     * changedFlags carries the caller's change bits from the first call, so a re-invocation
     * compares parameters the same way.
     */
    public int changedFlags;
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
            {
                long key = this.key;
                boolean state = this.enabled;
                kotlin.jvm.functions.Function0 onSelect = this.onAction;

                int changedFlags = this.changedFlags;
                Composer composer = (Composer) p1;

                long color = key;
                boolean index = state;
                kotlin.jvm.functions.Function0 onClick = onSelect;

                // The low bit is ORed in before updateChangedFlags. EditWidgetOptionsContent
                // passes this same bit to shouldExecute as i & 1, where it makes the composer run
                // the body instead of skipping it.
                FolderBackgroundDialog.ColorSwatch(
                        color,
                        index,
                        onClick,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

                return kotlin.Unit.INSTANCE;
            }
            case 1:
            {
                // This branch matches variant 0 but calls a different composable, forwarding the
                // fields unchanged.
                long key = this.key;
                boolean state = this.enabled;
                kotlin.jvm.functions.Function0 onSelect = this.onAction;

                int changedFlags = this.changedFlags;
                Composer composer = (Composer) p1;


                ui.components.dock.ColorOptionKt.ColorOption_3J_VO9M(
                        key,
                        state,
                        onSelect,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

                return kotlin.Unit.INSTANCE;
            }

            case 2:
            {
                long key = this.key;
                boolean state = this.enabled;
                kotlin.jvm.functions.Function0 onSelect = this.onAction;

                int changedFlags = this.changedFlags;
                Composer composer = (Composer) p1;


                esde.ui.components.BackgroundColorSelectorKt.ColorSwatch(
                        key,
                        state,
                        onSelect,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

                return kotlin.Unit.INSTANCE;
            }




            default:
            {
                long key = this.key;
                boolean state = this.enabled;
                kotlin.jvm.functions.Function0 onSelect = this.onAction;

                int changedFlags = this.changedFlags;
                Composer composer = (Composer) p1;


                // Every variant other than 0, 1 and 2 lands here.
                app.ui.screens.CustomThemeComponents.ColorSwatch(
                        key,
                        state,
                        onSelect,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
