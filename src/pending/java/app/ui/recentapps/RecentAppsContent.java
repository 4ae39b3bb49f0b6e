/*
 * Two-argument composable body whose behaviour depends on kind. Kind 0 lays out a display button's
 * contents as a padded, centered row holding a 16 dp icon, a 4 dp gap and 11 sp text. Any other
 * kind draws a selection handle, either inside a sized row or directly. The four mutable fields
 * are a shared slot that the caller fills per kind. Each branch that emits a row starts a node,
 * then sets its measure policy, composition locals, key hash and modifier in that order before
 * emitting children.
 */
package app.ui.recentapps;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnitKt;


import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;


import androidx.compose.foundation.text.selection.OffsetProvider;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

public final class RecentAppsContent implements Function2 {
    /**
     * Kind 0 uses this as the tint of the icon and the color of the text. The other kind treats it
     * as a packed DpSize.
     */
    public long packedValue;
    /**
     * Kind 0 uses it to choose semi-bold over normal label weight. The other kind aligns the row
     * to the right when it is true and also hands it to the handle icon.
     */
    public boolean selected;
    public final int kind;
    /**
     * Kind 0 expects an ImageVector here. The other kind expects the Modifier for the handle.
     */
    public Object content;
    /**
     * Kind 0 expects the label String. The other kind expects the OffsetProvider that the
     * remembered handle callback receives.
     */
    public Object value;

    public RecentAppsContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object obj = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ImageVector imageVector = (ImageVector) this.content;
                long j = this.packedValue;
                boolean z = this.selected;
                String str = (String) this.value;
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                // When the low two bits of the changed value are anything but 2, the body must
                // run. Otherwise shouldExecute may allow skipping, and the else branch then skips
                // to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are emitted only while a trace is recording. Each start is
                        // matched by an end after the body.
                        ComposerKt.traceEventStart(-1830224940, intValue, -1, "com.example.home.ui.screens.recentapps.DisplayButton.<anonymous> (RecentAppsComponents.kt:57)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // This pads the row by 6 dp horizontally and 8 dp vertically.
                    Modifier paddingHV = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(6), Dp.constructor_impl(8));
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    // Children are centered on both axes within the row.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), vertical, composer, 54);
                    int i2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierComposed = ComposedModifierKt.materializeModifier(composer, paddingHV);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0 constructor = companion2.getConstructor();
                    // Without an applier no layout node can be attached, so invalidApplier is
                    // called before any node is emitted.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition a new layout node is built from the constructor. On
                    // recomposition the existing node is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer);
                    // These setters must run after the node is started and before its children.
                    // That way the measure policy, locals, key hash and modifier apply to this
                    // row.
                    Updater.set_impl(composerConstructor_impl, rowMeasurePolicy, companion2.getSetMeasurePolicy());
                    Updater.set_impl(composerConstructor_impl, persistentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
                    Updater.set_impl(composerConstructor_impl, i2, companion2.getSetCompositeKeyHash());
                    Updater.set_impl(composerConstructor_impl, modifierComposed, companion2.getSetModifier());
                    Modifier modifierWidth = SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(4));
                    // The icon has no content description, a fixed 16 dp size, and the packed
                    // color as its tint.
                    IconKt.Icon_ww6aTOc(imageVector, null, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(16)), j, composer, 432, 0);
                    // The spacer adds a fixed 4 dp gap between the icon and the label.
                    SpacerKt.Spacer(modifierWidth, composer, 6);
                    // The label is 11 sp in the same color as the icon. Its weight is semi-bold
                    // when selected and normal otherwise.
                    TextKt.Text__4IGK_g(str, null, j, TextUnitKt.getSp(11), null, z ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262058);
                    // Ending the node here makes the icon, spacer and text the row's only
                    // children.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the content composed last time when the inputs are reported
                    // unchanged.
                    composer.skipToGroupEnd();
                }
                return obj;
            default:
                long j2 = this.packedValue;
                boolean z2 = this.selected;
                Modifier modifier = (Modifier) this.content;
                OffsetProvider handleState = (OffsetProvider) this.value;
                Composer composer2 = (Composer) p0;
                int intValue2 = (Integer) p1;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1260045569, intValue2, -1, "androidx.compose.foundation.text.selection.SelectionHandle.<anonymous>.<anonymous> (AndroidSelectionHandles.android.kt:86)");
                    }
                    // the packed value is DpSize.Unspecified when no size was given
                    if (j2 != 9205357640488583168L) {
                        // Each path opens a replace group with its own key. Switching between
                        // sized and unsized handles therefore replaces the content instead of
                        // reusing the other path's slots.
                        composer2.startReplaceGroup(3458246);
                        // A selected handle sits at the row's right edge. Otherwise it sits at the
                        // left.
                        Arrangement.Horizontal arrangement = z2 ? Arrangement.Absolute.INSTANCE.getRight() : Arrangement.Absolute.INSTANCE.getLeft();
                        // The packed width and height become required minimum sizes on the
                        // caller's modifier. The maximum bounds are left at their defaults.
                        Modifier modifierSize = SizeKt.requiredSizeIn_qDBjuR0$default(modifier, DpSize.getWidth_D9Ej5fM(j2), DpSize.getHeight_D9Ej5fM(j2), 0.0f, 0.0f, 12, null);
                        MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), composer2, 0);
                        int i3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap persistentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                        Modifier modifierComposed2 = ComposedModifierKt.materializeModifier(composer2, modifierSize);
                        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                        Function0 constructor2 = companion3.getConstructor();
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor2);
                        } else {
                            composer2.useNode();
                        }
                        Composer composerConstructor_impl2 = Updater.constructor_impl(composer2);
                        Updater.set_impl(composerConstructor_impl2, rowMeasurePolicy2, companion3.getSetMeasurePolicy());
                        Updater.set_impl(composerConstructor_impl2, persistentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
                        Updater.set_impl(composerConstructor_impl2, i3, companion3.getSetCompositeKeyHash());
                        Updater.set_impl(composerConstructor_impl2, modifierComposed2, companion3.getSetModifier());
                        Modifier.Companion companion4 = Modifier.Companion;
                        // The handle callback is rebuilt only when the offset provider instance
                        // changes or nothing has been stored yet. Recompositions otherwise pass
                        // the same callback object to the icon.
                        boolean zChanged = composer2.changedInstance(handleState);
                        Object object = composer2.rememberedValue();
                        if (zChanged || object == Composer.Companion.getEmpty()) {
                            w0.d_2 handleDragCallback = new w0.d_2(0);
                            object = handleDragCallback;
                            handleDragCallback.c = handleState;
                            // The fence makes the field write visible before the callback is
                            // published to the composition's remembered slot.
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(object);
                        }
                        // The handle gets a plain Modifier here, because the caller's modifier has
                        // already been applied to the surrounding row.
                        AndroidSelectionHandles_androidKt.SelectionHandleIcon(companion4, (Function0) object, z2, composer2, 6);
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        // With no size given, there is no wrapping row, and the handle is drawn
                        // directly with the caller's modifier.
                        composer2.startReplaceGroup(4389176);
                        boolean zChanged2 = composer2.changedInstance(handleState);
                        Object object2 = composer2.rememberedValue();
                        if (zChanged2 || object2 == Composer.Companion.getEmpty()) {
                            // This path caches a separately constructed callback, built with
                            // argument 1 rather than 0. It gets the same offset provider in its
                            // field and is invalidated under the same rule.
                            w0.d_2 handleDragCallback2 = new w0.d_2(1);
                            object2 = handleDragCallback2;
                            handleDragCallback2.c = handleState;
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(object2);
                        }
                        AndroidSelectionHandles_androidKt.SelectionHandleIcon(modifier, (Function0) object2, z2, composer2, 0);
                        composer2.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return obj;
        }
    }
}
