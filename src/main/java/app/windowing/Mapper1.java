/*
 * A Function1 whose kind, fixed at construction, picks one conversion. The conversions cover file
 * names, stable keys for items, sections and RSS entries, negated integers, package names, a
 * Compose content transition and a fixed grid span. Several kinds only check that the argument is
 * non-null and return Unit.
 */
package app.windowing;


import app.launcher.model2.AppInfo;
import app.launcher4.Item;
import app.rss.RssItem;
import app.ui.SectionInfo;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;


import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function1;


import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.AnimatedContentTransitionScopeImpl;

import kotlin.Unit;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

/**
 * One mapping function per kind, with kinds 1 to 22 handled explicitly (5, 8, 10 and 13 to 17
 * are taken out) and anything else falling to the Map check. Each getClass call makes the branch
 * throw NullPointerException on a null argument instead of returning null.
 */
public final class Mapper1 implements Function1 {
    public final int kind;

    public Mapper1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
                return ((File) obj).getName();
            case 2:
                Item item = (Item) obj;
                item.getClass();
                return item.getKey();
            case 3:
                // Negates the value, so 5 gives -5. Integer.MIN_VALUE overflows and negates to
                // itself.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 4:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 6:
                AppInfo appInfo = (AppInfo) obj;
                appInfo.getClass();
                return appInfo.getPackageName();
            case 7:
                AppInfo appInfo2 = (AppInfo) obj;
                appInfo2.getClass();
                return appInfo2.getPackageName();
            case 9:
                AppInfo appInfo3 = (AppInfo) obj;
                appInfo3.getClass();
                // Kinds 9, 11 and 12 only null-check and cast-check the argument and then return
                // Unit.
                return unit;
            case 11:
                ((Float) obj).getClass();
                return unit;
            case 12:
                ((Integer) obj).getClass();
                return unit;
            case 18:
                RssItem rssItem = (RssItem) obj;
                rssItem.getClass();
                String str7 = rssItem.getId();
                // Gives a "history_" key from the id: id "a1" gives "history_a1". A null id throws
                // before the concatenation.
                str7.getClass();
                return "history_" + str7;
            case 19:
                RssItem rssItem2 = (RssItem) obj;
                rssItem2.getClass();
                String str8 = rssItem2.getFeedUrl();
                String str9 = rssItem2.getId();
                // Both parts are checked, feed URL first, before building "mixed_<feedUrl>_<id>".
                // A null in either throws rather than producing the text "null".
                str8.getClass();
                str9.getClass();
                return "mixed_" + str8 + "_" + str9;
            case 20:
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) obj;
                scope.getClass();
                // With a non-null target state, the new content fades in over 220 ms while scaling
                // up from 0.96, and the old content fades out over 180 ms while scaling to 1.02.
                // With a null target the two scales swap, so the new content enters from 1.02 and
                // the old exits to 0.96. All four use fast-out-slow-in easing.
                return ((AnimatedContentTransitionScopeImpl) scope).getTargetState() != null
                        ? AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null).plus(EnterExitTransitionKt.scaleIn_L8ZKh_E$default(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0.96f, 0L, 4, null)), EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null).plus(EnterExitTransitionKt.scaleOut_L8ZKh_E$default(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 1.02f, 0L, 4, null)))
                        : AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null).plus(EnterExitTransitionKt.scaleIn_L8ZKh_E$default(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 1.02f, 0L, 4, null)), EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null).plus(EnterExitTransitionKt.scaleOut_L8ZKh_E$default(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0.96f, 0L, 4, null)));
            case 21:
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                spanScope.getClass();
                // Every grid item spans 2 columns, whatever the scope reports.
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(2));
            case 22:
                SectionInfo sectionInfo = (SectionInfo) obj;
                sectionInfo.getClass();
                return sectionInfo.getKey();
            default:
                ((Map) obj).getClass();
                return unit;
        }
    }
}
