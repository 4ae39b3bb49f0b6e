/*
 * Restarts the grid layout when its recompose scope is invalidated. Every argument of
 * GridLayoutSupport.layoutGrid is kept in a field and passed back, with the Composer taken from
 * the first argument. The call lists the fields in the same order as layoutGrid's parameters, so
 * adding or reordering a parameter there means updating both the fields and this call.
 */
package app.folder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

    public final class GridLayoutRecompose implements Function2 {
        public int rows;
        public int cols;
        public List itemList;
        public Modifier modifier;
        public SnapshotStateMap requesters;
        public Function1 onSelect;
        public Function0 onPress;
        public Function0 onRelease;
        public Function1 onFocus;
        public Function1 onBlur;
        public Function1 onScroll;
        public List headers;
        public List footers;
        public Function1 content;
        public boolean enabledFlag;
        public float itemWidth;
        public float itemHeight;
        public PaddingValues gridConfig;
        public boolean showLabels;
        public boolean animated;
        public LazyGridState gridStateHolder;
        public boolean selected;
        public int changedFlags1;
        public int changedFlags2;
        public int changedFlags3;
        public int flags;

        public Object invoke(Object o, Object o2) {
            int rows = this.rows;
            int cols = this.cols;
            List itemList = this.itemList;
            Modifier modifier = this.modifier;
            SnapshotStateMap requesters = this.requesters;
            Function1 onSelect = this.onSelect;
            Function0 onPress = this.onPress;
            Function0 onRelease = this.onRelease;
            Function1 onFocus = this.onFocus;
            Function1 onBlur = this.onBlur;
            Function1 onScroll = this.onScroll;
            List headers = this.headers;
            List footers = this.footers;
            Function1 content = this.content;
            boolean enabledFlag = this.enabledFlag;
            float itemWidth = this.itemWidth;
            float itemHeight = this.itemHeight;
            PaddingValues gridConfig = this.gridConfig;
            boolean showLabels = this.showLabels;
            boolean animated = this.animated;
            LazyGridState gridStateHolder = this.gridStateHolder;
            boolean selected = this.selected;
            int flags1 = this.changedFlags1;
            int flags2 = this.changedFlags2;
            int flags3 = this.changedFlags3;
            int flags = this.flags;

            // Setting bit 0 before updateChangedFlags makes the first flags word ask for the body
            // to run instead of skipping, since shouldExecute reads flags & 1; the other two words
            // are passed without that bit.
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags1 | 1);
            // This only checks the second argument for null; its value is not used, because the
            // flags come from the captured fields.
            o2.getClass();
            // The last value, flags, is passed as stored, without updateChangedFlags, unlike the
            // three change-flag words before it.
            GridLayoutSupport.layoutGrid( rows,  cols, itemList, modifier, requesters, onSelect, onPress, onRelease, onFocus, onBlur, onScroll, headers, footers, content, enabledFlag, itemWidth, itemHeight, gridConfig, showLabels, animated, gridStateHolder, selected, (Composer) o, changed, RecomposeScopeImplKt.updateChangedFlags(flags2), RecomposeScopeImplKt.updateChangedFlags(flags3), flags);
            return Unit.INSTANCE;
        }
    }
