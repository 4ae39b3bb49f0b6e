/*
 * Restarts the ShadeCard composable with the arguments captured from its last call. invoke copies
 * every field to a local and forwards them in the same order to NotificationShadeKt.ShadeCard,
 * followed by the composer and three changed-flag words. The composer's own changed argument is
 * unboxed and dropped. tintIndex, colorIndex and shapeIndex supply the flags instead, and only the
 * first of these gets its lowest bit set before passing through updateChangedFlags.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;

import app.launcher4.NowPlayingInfo;
import kotlin.Unit;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShadeContentLambda implements Function2 {
    public NowPlayingInfo settings;
    public long shadeWidth;
    public long shadeHeight;
    public float shadeOffset;
    public Function0 onSelect;
    public Function0 onDismiss;
    public Function0 onConfirm;
    public Function1 headerState;
    public Function1 bodyState;
    public Function0 onLeading;
    public Function0 onTrailing;
    public List items;
    public Function1 footerState;
    public Function0 onToggle;
    public Function0 onDrag;
    public int columnCount;
    public Function1 onRelease;
    public long pressColor;
    public Function1 onPress;
    public int rowCount;
    public Function1 onAccent;
    public float cornerRadius;
    public Function1 onLongPress;
    public long accentValue;
    public Function1 onHighlight;
    /**
     * Passed to ShadeCard as its first changed-flags word with bit 0 forced on, so a stored 6 is
     * sent as updateChangedFlags(7).
     */
    public int tintIndex;
    /**
     * colorIndex and shapeIndex are the second and third flag words. Unlike tintIndex, they pass
     * through updateChangedFlags without the extra bit.
     */
    public int colorIndex;
    public int shapeIndex;


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        NowPlayingInfo settings = this.settings;
        long shadeWidth = this.shadeWidth;
        long shadeHeight = this.shadeHeight;
        float shadeOffset = this.shadeOffset;

        Function0 onSelect = this.onSelect;
        Function0 onDismiss = this.onDismiss;
        Function0 onConfirm = this.onConfirm;

        Function1 headerState = this.headerState;
        Function1 bodyState = this.bodyState;
        Function0 onLeading = this.onLeading;
        Function0 onTrailing = this.onTrailing;
        List items = this.items;
        Function1 footerState = this.footerState;
        Function0 onToggle = this.onToggle;
        Function0 onDrag = this.onDrag;

        int columnCount = this.columnCount;
        Function1 onRelease = this.onRelease;
        long pressColor = this.pressColor;
        Function1 onPress = this.onPress;
        int rowCount = this.rowCount;

        Function1 onAccent = this.onAccent;
        float cornerRadius = this.cornerRadius;
        Function1 onLongPress = this.onLongPress;
        long accentValue = this.accentValue;
        Function1 onHighlight = this.onHighlight;

        int tintIndex = this.tintIndex;
        int colorIndex = this.colorIndex;
        int shapeIndex = this.shapeIndex;


        Composer composer = (Composer) composerArg;
        // The cast throws ClassCastException if changedArg is not an Integer, and a null passes
        // the cast but fails at intValue.
        Integer number = (Integer) changedArg;

        number.intValue();

        // ShadeCard's parameter order must match this list exactly. Many neighbours share a type,
        // such as the Function0 and Function1 callbacks and the long colours, so a swap would
        // still compile but hand the wrong value to a parameter.
        NotificationShadeKt.ShadeCard(
                settings,
                shadeWidth,
                shadeHeight,
                shadeOffset,
                onSelect,
                onDismiss,
                onConfirm,
                headerState,
                bodyState,
                onLeading,
                onTrailing,
                items,
                footerState,
                onToggle,
                onDrag,
                columnCount,
                onRelease,
                pressColor,
                onPress,
                rowCount,
                onAccent,
                cornerRadius,
                onLongPress,
                accentValue,
                onHighlight,
                composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(tintIndex | 1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(colorIndex),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(shapeIndex)
        );

        return Unit.INSTANCE;
    }
}
