/*
 * A Compose restart lambda that calls LetterFormationBurst again with its captured arguments when
 * its recompose scope is invalidated. Every field must be filled in before the composer invokes
 * it. Both classId branches make the same call.
 */
package app.glyph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class GlyphContentLambda implements Function2 {
    public int changed;
    public int color;
    public List glyphs;
    public char letter;
    public Function0 onComplete;
    public long seed;
    public KonfettiType size;
    public int style;
    public final int classId;

    public GlyphContentLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of the saved flags forces the restarted call to run its body
                // instead of skipping.
                LetterFormationBurstKt.LetterFormationBurst(this.letter, this.glyphs, this.size, this.color, this.seed, this.style, this.onComplete, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LetterFormationBurstKt.LetterFormationBurst(this.letter, this.glyphs, this.size, this.color, this.seed, this.style, this.onComplete, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
