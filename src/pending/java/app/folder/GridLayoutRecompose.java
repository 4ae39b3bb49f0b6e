package app.folder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;

import c0.k2_2;

import grid.h0_2;

import java.util.List;

import jc.a_2;
import jc.c_2;
import jc.e_2;

import kotlin.Unit;

    /**
     * Restart lambda: when this scope recomposes on its own, it calls layoutGrid again with the
     * arguments captured on the last run.
     */
    public final class GridLayoutRecompose implements e_2 {
        public int rows;
        public int cols;
        public List itemList;
        public Modifier modifier;
        public SnapshotStateMap requesters;
        public c_2 onSelect;
        public a_2 onPress;
        public a_2 onRelease;
        public c_2 onFocus;
        public c_2 onBlur;
        public c_2 onScroll;
        public List headers;
        public List footers;
        public c_2 content;
        public boolean enabledFlag;
        public float itemWidth;
        public float itemHeight;
        public k2_2 gridConfig;
        public boolean showLabels;
        public boolean animated;
        public h0_2 gridStateHolder;
        public boolean selected;
        public int changedFlags1;
        public int changedFlags2;
        public int changedFlags3;
        public int flags;

        /**
         * The fields must be passed in layoutGrid's parameter order. Swapping two fields of the
         * same type still compiles but wires the wrong value.
         */
        public Object invoke(Object o, Object o2) {
            int rows = this.rows;
            int cols = this.cols;
            List itemList = this.itemList;
            Modifier modifier = this.modifier;
            SnapshotStateMap requesters = this.requesters;
            c_2 onSelect = this.onSelect;
            a_2 onPress = this.onPress;
            a_2 onRelease = this.onRelease;
            c_2 onFocus = this.onFocus;
            c_2 onBlur = this.onBlur;
            c_2 onScroll = this.onScroll;
            List headers = this.headers;
            List footers = this.footers;
            c_2 content = this.content;
            boolean enabledFlag = this.enabledFlag;
            float itemWidth = this.itemWidth;
            float itemHeight = this.itemHeight;
            k2_2 gridConfig = this.gridConfig;
            boolean showLabels = this.showLabels;
            boolean animated = this.animated;
            h0_2 gridStateHolder = this.gridStateHolder;
            boolean selected = this.selected;
            int flags1 = this.changedFlags1;
            int flags2 = this.changedFlags2;
            int flags3 = this.changedFlags3;
            int flags = this.flags;

            // Setting bit 1 in the first changed word forces the restarted call to run its body
            // instead of skipping.
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags1 | 1);
            // Throws NullPointerException when no change mask object is passed.
            o2.getClass();
            // The second and third changed words go through the same conversion without the forced
            // bit. The defaults mask flags goes through unchanged.
            GridLayoutSupport.layoutGrid( rows,  cols, itemList, modifier, requesters, onSelect, onPress, onRelease, onFocus, onBlur, onScroll, headers, footers, content, enabledFlag, itemWidth, itemHeight, gridConfig, showLabels, animated, gridStateHolder, selected, (Composer) o, changed, RecomposeScopeImplKt.updateChangedFlags(flags2), RecomposeScopeImplKt.updateChangedFlags(flags3), flags);
            return Unit.INSTANCE;
        }
    }
