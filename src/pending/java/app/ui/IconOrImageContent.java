/*
 * Acts as a restart callback that re-invokes one of two composables with arguments stored in its
 * fields. Kind 0 draws PoweredOffContent, and any other kind draws ShadeOptionRow. The fields
 * change meaning by kind: icon, label and content are cast to different types in each branch, so
 * they must be filled to match the kind.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.keyboard.ShadeCustomizePageKt;
import app.launcher4.NowPlayingInfo;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconOrImageContent implements Function2 {
    public final int kind;
    public long color;
    public Object icon;
    public Function content;
    public Modifier modifier;
    public Object label;
    public Function0 action;
    public int flags;

    public IconOrImageContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Composer composer = (Composer) receiver;
        ((Integer) argument).getClass();
        // The integer argument is only cast, so a null or non-Integer value throws. flags | 1 sets
        // the lowest changed bit, which Compose uses to force the call to run instead of skipping
        // it.
        switch (this.kind) {
            case 0:
                PoweredOffScreenKt.PoweredOffContent(color, (NowPlayingInfo) icon, action, (Function0) label, (Function0) content, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                ShadeCustomizePageKt.ShadeOptionRow((ImageVector) icon, color, (String) label, action, (Function2) content, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
