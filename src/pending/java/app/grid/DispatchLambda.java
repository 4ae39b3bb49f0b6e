/*
 * One Function1 class serves many unrelated small callbacks. The kind given to the constructor
 * picks a branch of invoke, which casts the argument to the type that branch expects and returns a
 * key, a transformed value, a transition, a disposable or Unit. Branches cover view relayout,
 * navigation-argument setup, list item keys, integer negation, package-name forwarding, a
 * disposable effect, an animated-content transition and a grid span. An argument of any other type
 * makes the cast throw ClassCastException.
 */
package app.grid;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.DisposableEffectScope;

import app.core.GlobalDependencyContainer;
import app.launcher.ComposeUtils;
import app.launcher.NotificationItem;
import app.model2.AppInfo;
import app.service.Singleton;
import app.ui.screens.AppDrawerTab;
import app.ui.screens.InputServiceDisposable;
import app.ui.screens.SectionInfo;
import app.widget.ServiceRecord;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import java.util.Map;

import jr.brian.home.service.AppNotificationListenerService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rss.model.RssItem;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.AnimatedContentTransitionScopeImpl;

import androidx.navigation.NavType;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavArgument;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public final class DispatchLambda implements Function1 {
    /**
     * Fixed at construction and selects the invoke branch. Any value outside 0–28 falls through to
     * the default branch.
     */
    public final int kind;

    public DispatchLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object arg) {
        // StringType is read once here and shared by cases 3, 5 and 6.
        NavType a = NavType.StringType;
        Unit unit2 = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                View view = (ViewGroup) arg;
                // Calling getClass() on the argument works as a null check and throws
                // NullPointerException on null. The same idiom recurs in most branches.
                view.getClass();
                view.requestLayout();
                return unit2;
            case 1:
                ServiceRecord it = (ServiceRecord) arg;
                it.getClass();
                // The key joins the record's info name, an underscore and the provider's class
                // name.
                return ComposeUtils.concatThree(it.info.name, "_", it.entry.resolveInfo.provider.getClassName());
            case 2:
                NavArgumentBuilder it2 = (NavArgumentBuilder) arg;
                it2.getClass();
                // Each navigation case sets the type on the builder held in the argument's field
                // a. Cases 4–6 also set a default value and set the builder's b flag.
                NavArgument.Builder selectionRange = it2.a;
                selectionRange.getClass();
                selectionRange.setType(NavType.IntType);
                return unit2;
            case 3:
                NavArgumentBuilder it3 = (NavArgumentBuilder) arg;
                it3.getClass();
                NavArgument.Builder selectionRange2 = it3.a;
                selectionRange2.getClass();
                selectionRange2.setType(a);
                return unit2;
            case 4:
                NavArgumentBuilder it4 = (NavArgumentBuilder) arg;
                it4.getClass();
                NavArgument.Builder selectionRange3 = it4.a;
                selectionRange3.getClass();
                selectionRange3.setType(NavType.BoolType);
                selectionRange3.setDefaultValue(Boolean.FALSE);
                selectionRange3.b = true;
                return unit2;
            case 5:
                NavArgumentBuilder it5 = (NavArgumentBuilder) arg;
                it5.getClass();
                NavArgument.Builder selectionRange4 = it5.a;
                selectionRange4.getClass();
                selectionRange4.setType(a);
                selectionRange4.setDefaultValue("");
                selectionRange4.b = true;
                return unit2;
            case 6:
                NavArgumentBuilder it6 = (NavArgumentBuilder) arg;
                it6.getClass();
                NavArgument.Builder selectionRange5 = it6.a;
                selectionRange5.getClass();
                selectionRange5.setType(a);
                selectionRange5.setDefaultValue("");
                selectionRange5.b = true;
                return unit2;
            case 7:
                NotificationItem it7 = (NotificationItem) arg;
                it7.getClass();
                return it7.getKey();
            case 8:
                // Negation turns 120 into -120, but Integer.MIN_VALUE overflows back to itself.
                return -((Integer) arg).intValue();
            case 9:
                return -((Integer) arg).intValue();
            case 10:
                Boolean bool = (Boolean) arg;
                float f = AppDrawerTab.drawerWidth;
                return unit2;
            case 11:
                AppInfo it8 = (AppInfo) arg;
                it8.getClass();
                // Cases 11 and 12 key AppInfo items by package name, so two entries with the same
                // package get the same key.
                return it8.getPackageName();
            case 12:
                AppInfo it9 = (AppInfo) arg;
                it9.getClass();
                return it9.getPackageName();
            case 13:
                Integer num4 = (Integer) arg;
                num4.intValue();
                // The boxed Integer is returned unchanged; unboxing it first throws on null.
                return num4;
            case 14:
                String it10 = (String) arg;
                it10.getClass();
                AppNotificationListenerService appNotificationListenerService = AppNotificationListenerService.Companion.getInstance();
                v8.a_2.e(it10);
                return unit2;
            case 15:
                String packageName4 = (String) arg;
                packageName4.getClass();
                AppNotificationListenerService appNotificationListenerService2 = AppNotificationListenerService.Companion.getInstance();
                v8.a_2.e(packageName4);
                return unit2;
            case 16:
                AppInfo it11 = (AppInfo) arg;
                it11.getClass();
                return unit2;
            case 17:
                ((Float) arg).floatValue();
                return unit2;
            case 18:
                ((Integer) arg).intValue();
                return unit2;
            case 19:
                String pkg = (String) arg;
                pkg.getClass();
                AppNotificationListenerService appNotificationListenerService3 = AppNotificationListenerService.Companion.getInstance();
                v8.a_2.e(pkg);
                return unit2;
            case 20:
                String packageName5 = (String) arg;
                packageName5.getClass();
                AppNotificationListenerService appNotificationListenerService4 = AppNotificationListenerService.Companion.getInstance();
                v8.a_2.e(packageName5);
                return unit2;
            case 21:
                ((DisposableEffectScope) arg).getClass();
                GlobalDependencyContainer globalDependencyContainer = Singleton.instance;
                // Singleton.initialize runs each time this effect starts. The returned
                // InputServiceDisposable(0) is the result handed back to the DisposableEffect for
                // later disposal.
                Singleton.initialize();
                return new InputServiceDisposable(0);
            case 22:
                String pkg2 = (String) arg;
                pkg2.getClass();
                AppNotificationListenerService appNotificationListenerService5 = AppNotificationListenerService.Companion.getInstance();
                v8.a_2.e(pkg2);
                return unit2;
            case 23:
                RssItem it12 = (RssItem) arg;
                it12.getClass();
                // For example, an id of 42 gives history_42; case 24 uses a different prefix and
                // also includes the feed URL.
                return "history_".concat(it12.getId());
            case 24:
                RssItem it13 = (RssItem) arg;
                it13.getClass();
                String feedUrl = it13.getFeedUrl();
                String id = it13.getId();
                // Both parts are null-checked before concatenation, so feed f with id 7 gives
                // mixed_f_7.
                feedUrl.getClass();
                id.getClass();
                return "mixed_" + feedUrl + "_" + id;
            case 25:
                String packageName6 = (String) arg;
                packageName6.getClass();
                AppNotificationListenerService appNotificationListenerService6 = AppNotificationListenerService.Companion.getInstance();
                v8.a_2.e(packageName6);
                return unit2;
            case 26:
                AnimatedContentTransitionScope state = (AnimatedContentTransitionScope) arg;
                state.getClass();
                // With a non-null target state, content enters with a 220 ms fade-in while scaling
                // up from 0.96, and leaves with a 180 ms fade-out while scaling to 1.02. With a
                // null target the two scale values swap. All four animations use FastOutSlowIn
                // easing with no delay.
                return ((AnimatedContentTransitionScopeImpl) state).getTargetState() != null
                        ? AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null).plus(EnterExitTransitionKt.scaleIn_L8ZKh_E$default(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0.96F, 0L, 4, null)), EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null).plus(EnterExitTransitionKt.scaleOut_L8ZKh_E$default(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 1.02F, 0L, 4, null)))
                        : AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null).plus(EnterExitTransitionKt.scaleIn_L8ZKh_E$default(AnimationSpecKt.tween(220, 0, EasingKt.getFastOutSlowInEasing()), 1.02F, 0L, 4, null)), EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null).plus(EnterExitTransitionKt.scaleOut_L8ZKh_E$default(AnimationSpecKt.tween(180, 0, EasingKt.getFastOutSlowInEasing()), 0.96F, 0L, 4, null)));
            case 27:
                ((LazyGridItemSpanScope) arg).getClass();
                // Makes the item span two grid columns.
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(2));
            case 28:
                SectionInfo it14 = (SectionInfo) arg;
                it14.getClass();
                // Sections are keyed by their own getKey value.
                return it14.getKey();
            default:
                ((Map) arg).getClass();
                return unit2;
        }
    }
}
