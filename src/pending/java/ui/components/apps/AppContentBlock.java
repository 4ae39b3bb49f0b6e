/*
 * Holds the arguments of one LauncherUtils.AppOptionsMenu call and replays that call when Compose
 * invokes it with a composer, so the menu can be drawn again when its scope restarts. The class
 * has no constructor, so every field must be assigned before invoke runs. invoke copies the fields
 * into locals and passes them through unchanged, except for the two flag words.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.LauncherUtils;
import app.launcher.model2.AppInfo;
import app.launcher4.DisplayTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppContentBlock implements Function2 {
    public String title;
    public DisplayTarget style;
    public AppInfo theme;
    public boolean enabled;
    public float alpha;
    public Function0 onClick;
    public Function0 onLongClick;
    public Function1 onDismiss;
    public Function1 onConfirm;
    public Function0 onCancel;
    public Function0 onShow;
    public Function0 onHide;
    public Function0 onSelect;
    public boolean expanded;
    public Function1 content;
    /**
     * Changed flags of the original call; bit 0 is set before updateChangedFlags so the replayed
     * call runs instead of skipping.
     */
    public int changedBits;
    public int extraFlags;
    public int groupKey;

    @Override
    public final Object invoke(Object o, Object o1) {
        String title = this.title;
        DisplayTarget style = this.style;
        AppInfo theme = this.theme;
        boolean enabled = this.enabled;
        float alpha = this.alpha;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        Function1 onDismiss = this.onDismiss;
        Function1 onConfirm = this.onConfirm;
        Function0 onCancel = this.onCancel;
        Function0 onShow = this.onShow;
        Function0 onHide = this.onHide;
        Function0 onSelect = this.onSelect;
        boolean expanded = this.expanded;
        Function1 content = this.content;
        int changedBits = this.changedBits;
        int extraFlags = this.extraFlags;
        int groupKey = this.groupKey;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // extraFlags also goes through updateChangedFlags, but without bit 0 forced.
        LauncherUtils.AppOptionsMenu(title, style, theme, enabled, alpha, onClick, onLongClick, onDismiss, onConfirm, onCancel, onShow, onHide, onSelect, expanded, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(extraFlags), groupKey);
        return Unit.INSTANCE;
    }
}
