/*
 * Re-invokes one of two composables with captured arguments when Compose calls it with a Composer;
 * the second argument is unused. Several fields hold different types per variant, so whoever fills
 * them must match the variant: variant 0 draws a feed card for an RssFeed, any other variant draws
 * the RSS feed filter menu. A mismatched type surfaces as ClassCastException at invoke.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Set;

import rss.model.RssFeed;
import app.rss.ui.RssToolbarKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;

public final class ComposableListAction implements Function2 {
    public boolean firstFlag;
    public boolean secondFlag;
    public Function1 onChange;
    public int changed;
    // An RssFeed for variant 0, a List otherwise.
    public Object feedOrList;
    // A Function0 for variant 0, a Set otherwise.
    public Object actionOrSet;
    /**
     * Cast to Function0 for variant 0 and to Function1 otherwise.
     */
    public Function callback;
    // A Modifier for variant 0, a Function1 otherwise.
    public Object modifierOrCallback;
    // Selects which composable this instance renders.
    public final int variant;

    public ComposableListAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (variant) {
            case 0:
                {
                    RssFeed feed = (RssFeed) this.feedOrList;
                    boolean firstFlag = this.firstFlag;
                    boolean secondFlag = this.secondFlag;
                    Function0 action = (Function0) this.actionOrSet;
                    Function0 callback = (Function0) this.callback;
                    Function1 onChange = this.onChange;
                    Modifier modifier = (Modifier) this.modifierOrCallback;
                    int changed = this.changed;
                    Composer composer = (Composer) o1;
                    // changed gets its lowest bit set and goes through updateChangedFlags;
                    // arguments follow feedCard's order, with the modifier after the callbacks and
                    // the composer and flags last.
                    RssSettingsScreenKt.feedCard(feed, firstFlag, secondFlag, action, callback, onChange, modifier,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            default:
                {
                    List key = (List) this.feedOrList;
                    Set enabled = (Set) this.actionOrSet;
                    boolean firstFlag = this.firstFlag;
                    boolean secondFlag = this.secondFlag;
                    Function1 onChange = this.onChange;
                    Function1 setter = (Function1) this.callback;
                    Function1 action = (Function1) this.modifierOrCallback;
                    int changed = this.changed;
                    Composer composer = (Composer) o1;
                    // Here the List and Set come first, then the two flags and the three Function1
                    // callbacks, ending with the composer and the adjusted flags.
                    RssToolbarKt.rssFeedFilterMenu(key, enabled, firstFlag, secondFlag, onChange,
                        setter, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
