/*
 * Restart lambda that calls LayoutComposer.Content again with the same captured list, divider flag
 * and callbacks when Compose recomposes that scope. The three int fields carry the changed-flag
 * words of the original call, and each is passed through updateChangedFlags. The first word is
 * also ORed with 1, which sets bit 0, the bit Compose treats as a forced recomposition. Only arg0,
 * the Composer, is used, and arg1 is ignored.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        LayoutComposer.Content(this.items, this.callbackC, this.callbackD, this.callbackE, this.callbackF, this.callbackG, this.callbackH, this.callbackI, this.callbackJ, this.callbackK, this.callbackL, this.callbackM, this.callbackN, this.callbackO, this.showDivider, this.callbackQ, this.callbackR, this.callbackS, this.callbackT, this.callbackU, this.callbackV, this.callbackW, this.callbackX, this.callbackY, this.callbackZ, composer, RecomposeScopeImplKt.updateChangedFlags(widthFlags | 1), RecomposeScopeImplKt.updateChangedFlags(heightFlags), RecomposeScopeImplKt.updateChangedFlags(modifierFlags));
        return Unit.INSTANCE;
    }

    /**
     * The creator must set these words, in the same order as the original call, before invoke.
     * Only the first word has bit 0 forced on.
     */
    public int widthFlags;
    public int heightFlags;
    public int modifierFlags;
    public List items;
    public Function0 callbackC;
    public Function0 callbackD;
    public Function0 callbackE;
    public Function0 callbackF;
    public Function0 callbackG;
    public Function0 callbackH;
    public Function0 callbackI;
    public Function0 callbackJ;
    public Function0 callbackK;
    public Function0 callbackL;
    public Function0 callbackM;
    public Function0 callbackN;
    public Function0 callbackO;
    public boolean showDivider;
    public Function0 callbackQ;
    public Function0 callbackR;
    public Function0 callbackS;
    public Function0 callbackT;
    public Function0 callbackU;
    public Function0 callbackV;
    public Function0 callbackW;
    public Function0 callbackX;
    public Function0 callbackY;
    public Function0 callbackZ;
}
