/*
 * Restart block for StatComponents.StatLine: each invoke replays that call with the items, styles,
 * colour, modifier, title and flags saved in the fields, using the composer it is given. Both mode
 * branches are identical and the incoming flags value is ignored.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentLambda implements Function2 {

    public final int mode;

    public TextStyle style;
    public String title;
    public long color;
    public Modifier modifier;
    public TextStyle bodyStyle;
    public List items;
    public int changed;
    public int defaults;

    public ContentLambda(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer comp = (Composer) composer;
        ((Integer) flags).intValue();

        switch (this.mode) {
            case 0:
                // OR-ing 1 into changed sets the force bit so StatLine does not skip itself during
                // the restart, while defaults keeps the record of which parameters were left at
                // their defaults.
                StatComponents.StatLine(
                        this.items, this.style, this.color, this.modifier, this.title, this.bodyStyle,
                        comp, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                StatComponents.StatLine(
                        this.items, this.style, this.color, this.modifier, this.title, this.bodyStyle,
                        comp, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }

        return Unit.INSTANCE;
    }
}
