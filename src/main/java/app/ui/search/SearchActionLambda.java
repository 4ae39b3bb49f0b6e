/*
 * Turns one fixed kind number into one of several small callbacks, so a single Function1 class can
 * serve many call sites. The callbacks read a map entry's key, make a grid span that fills a whole
 * row, set options on a JsonBuilder, join a map entry holding a Pair into text, scale a graphics
 * layer, or read an AppInfo's package name. The kind is set once in the constructor and read on
 * every invoke. The argument must have the type that the chosen case casts to, or a
 * ClassCastException is thrown.
 */
package app.ui.search;

import kotlin.Pair;
import app.launcher.model2.AppInfo;
import app.ui.DisposeEffect;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

public final class SearchActionLambda implements Function1 {
    /**
     * Picks the branch in invoke. Values that have no case, such as 4, 9 or 27, make invoke throw
     * IllegalArgumentException.
     */
    public final int kind;

    public SearchActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        // Returned by the cases that only act on their argument and produce nothing.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) param;
                return entry.getKey();
            }
            // Uses the scope's maximum line span as the item span, so the item fills a whole row;
            // with 4 columns the span is 4. box_impl wraps the inline span value so it can be
            // returned as an Object. Cases 2 and 3 do the same.
            case 1: {
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(((LazyGridItemSpanScope) param).getMaxLineSpan()));
            }
            case 2: {
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(((LazyGridItemSpanScope) param).getMaxLineSpan()));
            }
            case 3: {
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(((LazyGridItemSpanScope) param).getMaxLineSpan()));
            }
            // Changes the caller's builder in place: unknown keys are ignored, lenient parsing is
            // on, and output is pretty-printed. Case 20 sets the first two options only.
            case 5: {
                JsonBuilder builder = (JsonBuilder) param;
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                builder.setPrettyPrint(true);
                return unit;
            }
            // For example, key "a" with Pair("b", "c") gives "a:::b:::c". A null key or a null
            // component is joined in as the text null.
            case 6: {
                Map.Entry entry = (Map.Entry) param;
                Object key = entry.getKey();
                // The entry value must be a Pair whose two components are Strings or null, or one
                // of the casts fails.
                String first = (String) ((Pair) entry.getValue()).getFirst();
                String second = (String) ((Pair) entry.getValue()).getSecond();
                // Serialised as key:::first:::second
                return key + ":::" + first + ":::" + second;
            }
            case 7: {
                // Changes the given layer scope so its content is drawn four times larger on both
                // axes.
                GraphicsLayerScope scope = (GraphicsLayerScope) param;
                scope.setScaleX(4.0F);
                scope.setScaleY(4.0F);
                return unit;
            }
            case 8: {
                // Ignores its argument and builds a new DisposeEffect with argument 3 on every
                // call.
                return new DisposeEffect(3);
            }
            // Cases 10, 22 and 28 accept any argument, including null, and do nothing.
            case 10: {
                return unit;
            }
            case 20: {
                JsonBuilder builder = (JsonBuilder) param;
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                return unit;
            }
            case 21: {
                // Cases 21 and 23 to 26 all map an AppInfo to its package name.
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 22: {
                return unit;
            }
            case 23: {
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 24: {
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 25: {
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 26: {
                AppInfo appInfo = (AppInfo) param;
                return appInfo.getPackageName();
            }
            case 28: {
                return unit;
            }
            default: {
                // The message includes the unknown kind value.
                throw new IllegalArgumentException("SearchActionLambda has no kind " + kind);
            }
        }
    }
}
