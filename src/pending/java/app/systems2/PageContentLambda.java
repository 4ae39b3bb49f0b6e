/*
 * Restart lambda that redraws either the emulator rows (kind 0) or the system action rows (any
 * other kind) for the saved system, repository, modifier and onAction. changedFlags holds the
 * caller's original mask.
 */
package app.systems2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.emulator.GameFolderRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PageContentLambda implements Function2 {
    public JarnManagedSystem system;
    public GameFolderRepository repository;
    public Modifier modifier;
    public Function0 onAction;
    public int changedFlags;

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).getClass();

        // Setting bit 0 forces the rows to recompose on restart instead of skipping.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.kind) {
            case 0:
                SystemEditorRows.EmulatorRows(this.system, this.repository, this.modifier, this.onAction, composer2, $changed);
                break;
            default:
                SystemEditorRows.SystemActionRows(this.system, this.repository, this.modifier, this.onAction, composer2, $changed);
                break;
        }
        return Unit.INSTANCE;

    }
    public final int kind;
    public PageContentLambda(int kind) { this.kind = kind; }

}
