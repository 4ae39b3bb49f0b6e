/*
 * Holds the arguments of a FolderComponents.folderItem call and replays it when invoked with a
 * Composer and an int, the restart pattern Compose uses for a composable.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher4.JingleLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ObstacleOverlayLambda implements Function2 {
    public ArrayList obstacleList;

    public float offsetX;

    public float offsetY;

    public FocusRequester focusRequester;

    public float scale;

    public boolean enabled;

    public JingleLoader holder;

    public String label;

    /**
     * A boxed Integer that is passed on without unboxing, so a null value reaches folderItem as
     * null.
     */
    public Integer count;

    public String title;

    public Function0 onClick;

    public Function2 content;

    public Function0 leadingContent;

    public Function0 trailingContent;

    public Function0 topContent;

    public Function0 bottomContent;

    /**
     * Gets bit 0 set before updateChangedFlags on each invoke.
     */
    public int changedFlags;

    /**
     * Also goes through updateChangedFlags, but without the extra bit.
     */
    public int extraFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArrayList obstacleList = this.obstacleList;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        FocusRequester focusRequester = this.focusRequester;
        float scale = this.scale;
        boolean enabled = this.enabled;
        JingleLoader holder = this.holder;
        String label = this.label;
        Integer count = this.count;
        String title = this.title;
        Function0 onClick = this.onClick;
        Function2 content = this.content;
        Function0 leadingContent = this.leadingContent;
        Function0 trailingContent = this.trailingContent;
        Function0 topContent = this.topContent;
        Function0 bottomContent = this.bottomContent;
        int changedFlags = this.changedFlags;
        int extraFlags = this.extraFlags;
        ((Number) obj2).intValue();
        // The Composer comes from the first argument and the second is unboxed and ignored. The
        // fields are read into locals first, so every argument reflects the field values at the
        // moment of the call.
        FolderComponents.folderItem(obstacleList, offsetX, offsetY, focusRequester, scale, enabled, holder, label, count, title, onClick, content, leadingContent, trailingContent, topContent, bottomContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(extraFlags));
        return Unit.INSTANCE;
    }
}
