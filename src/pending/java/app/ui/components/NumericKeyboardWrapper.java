/*
 * Calls shadeCard again with every captured argument. The change argument given to invoke is only
 * unboxed, and the stored change masks are passed instead.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.NowPlayingInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class NumericKeyboardWrapper implements Function2 {
    public NowPlayingInfo shadeState;
    public long shadeColorStart;
    public long shadeColorEnd;
    public float shadeElevation;
    public Function0 onBack;
    public Function0 onClose;
    public Function0 onCancel;
    public Function1 onRowSelected;
    public Function1 onPin;
    public Function0 onConfirm;
    public Function0 onDismiss;
    public List sectionItems;
    public Function1 onSectionSelect;
    public Function0 onDelete;
    public Function0 onClear;
    public int selectedTab;
    public Function1 onSectionDismiss;
    /**
     * Passed with its lowest bit forced on through updateChangedFlags, while changedFlags2 goes
     * through the same function unaltered.
     */
    public int changedFlags;  // $changed
    public int changedFlags2;  // $changed1

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // The arguments must stay in shadeCard's parameter order. Several neighbours share the
        // type Function0, so a swap would still compile but would wire up the wrong callbacks.
        NotificationShadeKt.shadeCard(
            shadeState,
            shadeColorStart,
            shadeColorEnd,
            shadeElevation,
            onBack,
            onClose,
            onCancel,
            onRowSelected,
            onPin,
            onConfirm,
            onDismiss,
            sectionItems,
            onSectionSelect,
            onDelete,
            onClear,
            selectedTab,
            onSectionDismiss,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
            RecomposeScopeImplKt.updateChangedFlags(changedFlags2)
        );

        return Unit.INSTANCE;
    }
}
