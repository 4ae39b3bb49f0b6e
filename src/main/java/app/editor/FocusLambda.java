/*
 * Serves as a Compose restart block: invoke(composer, flags) calls ModalsKt.JarnModal again with
 * the arguments held in the public fields, so the modal can be recomposed on its own. Every field,
 * content included, must be filled before the object is handed over. Both mode branches make the
 * same call, and the flags argument is read but not used.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class FocusLambda implements Function2 {

    public final int mode;

    public boolean enabled;
    public FocusRequester focusRequester;
    public int changed;
    public Function0 onClick;
    public Alignment alignment;
    public FocusRequester nextFocusRequester;
    public RoundedCornerShape shape;
    public Function0 onDismissRequest;
    public Modifier modifier;
    public int defaults;

    public FocusLambda(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer comp = (Composer) composer;
        ((Integer) flags).intValue();

        switch (this.mode) {
            case 0:
                // OR-ing 1 into the saved changed bits sets the force bit so the modal runs
                // instead of skipping, and updateChangedFlags prepares those bits for a restart;
                // defaults is passed on as saved so omitted parameters keep their default values.
                ModalsKt.JarnModal(this.enabled, this.onClick, this.focusRequester, this.nextFocusRequester,
                        this.alignment, this.shape, this.modifier, this.onDismissRequest, this.content, comp,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                ModalsKt.JarnModal(this.enabled, this.onClick, this.focusRequester, this.nextFocusRequester,
                        this.alignment, this.shape, this.modifier, this.onDismissRequest, this.content, comp,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }

        return Unit.INSTANCE;
    }

    public Function3 content;
}
