/*
 * Re-invokes one of two composables from stored fields when called with a Composer and an Integer.
 * Index 0 calls SettingsSectionPage, and any other index calls HeroEyebrowAndTitle. content is an
 * Object whose real type depends on the branch.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.zenlatro.ZenlaTroHeroKt;

public final class WeightedContentLambda implements kotlin.jvm.functions.Function2 {
    public float weight;
    public Modifier modifier;
    public int changed;
    /**
     * Must be a Function2 for index 0 and a String otherwise. The cast in invoke throws
     * ClassCastException on a mismatch, while null passes both casts.
     */
    public Object content;
    public final int index;

    public WeightedContentLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = this.changed | 1;
                // weight goes first to SettingsSectionPage but second to HeroEyebrowAndTitle. In
                // both branches changed gets bit 0 set and goes last through updateChangedFlags.
                SettingsRoute.SettingsSectionPage(this.weight, this.modifier, (kotlin.jvm.functions.Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = this.changed;
                ZenlaTroHeroKt.HeroEyebrowAndTitle((String) this.content, this.weight, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
