/*
 * Draws the minus or plus icon of a size stepper during composition. kind chooses the icon, the
 * bound and whether the icon gets an accessibility label. Each branch greys the icon once size
 * reaches the same bound that ResizeStepAction checks, so the tint shows whether a press would
 * change anything. Kinds 0 and 2 share the lower bound of 32, kind 1 stops at 128 and the
 * remaining kinds stop at 256. size is read once per invoke, so it must be set before composition
 * runs this lambda.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material3.IconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.RemoveKt;
import app.launcher.ComposeUtils;

public final class ResizePreviewContent implements Function2 {
    public final int kind;
    /**
     * Current size, in the units that ResizeStepAction steps by 8; it decides the tint on each
     * invoke.
     */
    public float size;

    public ResizePreviewContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Icon tint; gray once the size has reached its bound
        long tint;
        int kind = this.kind;
        float size = this.size;
        Composer composer = (Composer) o;
        // Compose changed flags from the caller: when the low two bits equal 2, no input changed,
        // so shouldExecute may let the composer skip the body, and bit 0 forces it to run.
        int intValue = ((Integer) o1).intValue();
        switch (kind) {
            case 0: {
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-58669975, intValue, -1, "com.example.home.ui.components.apps.AppResizePreview.<anonymous>.<anonymous>.<anonymous> (AppResizePreview.kt:81)");
                    }
                    ImageVector vector = RemoveKt.getRemove(Icons.Filled.INSTANCE);
                    // Decrease stays enabled while the size is above 32, so at exactly 32 the icon
                    // turns grey, matching the step action, which stops subtracting there.
                    if (size > 32.0f) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup(composer, composer, -547264966);
                    } else {
                        // The empty group under its own key gives this branch a group shape
                        // distinct from the themed branch, keeping the slot table consistent when
                        // the branch taken changes between recompositions.
                        composer.startReplaceGroup(-547264051);
                        composer.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    // The label names the action for accessibility; kinds 2 and 3 pass null here,
                    // so their icons carry no description.
                    IconKt.Icon_ww6aTOc(vector, "Decrease size", null, tint, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // The composer is skipping and nothing changed, so the icon emitted earlier is
                    // kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-974898400, intValue, -1, "com.example.home.ui.components.apps.AppResizePreview.<anonymous>.<anonymous>.<anonymous> (AppResizePreview.kt:102)");
                    }
                    ImageVector vector2 = AddKt.getAdd(Icons.Filled.INSTANCE);
                    // Increase stays enabled below 128: size 120 is themed and 128 is grey.
                    if (size < 128.0f) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup(composer, composer, -574485775);
                    } else {
                        composer.startReplaceGroup(-574484860);
                        composer.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    IconKt.Icon_ww6aTOc(vector2, "Increase size", null, tint, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(455319760, intValue, -1, "com.example.home.ui.components.dialog.RomResizePreview.<anonymous>.<anonymous>.<anonymous> (PinnedRomOptionsDialog.kt:587)");
                    }
                    ImageVector vector3 = RemoveKt.getRemove(Icons.Filled.INSTANCE);
                    if (size > 32.0f) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup(composer, composer, -524369023);
                    } else {
                        composer.startReplaceGroup(-524368108);
                        composer.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    IconKt.Icon_ww6aTOc(vector3, null, null, tint, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1709601977, intValue, -1, "com.example.home.ui.components.dialog.RomResizePreview.<anonymous>.<anonymous>.<anonymous> (PinnedRomOptionsDialog.kt:603)");
                    }
                    ImageVector vector4 = AddKt.getAdd(Icons.Filled.INSTANCE);
                    // This kind allows growth up to 256, twice the limit of kind 1.
                    if (size < 256.0f) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup(composer, composer, 2044980216);
                    } else {
                        composer.startReplaceGroup(2044981131);
                        composer.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    IconKt.Icon_ww6aTOc(vector4, null, null, tint, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
