/*
 * Composable icon content for size adjust buttons, chosen by kind: 0 and 2 draw a minus icon, 1
 * and any other kind a plus icon. The icon takes the theme colour while size is within its range
 * and turns gray at the limit. The lower limit is 32; the upper is 128 for kind 1 and 256
 * otherwise. Kinds 0 and 1 give the icon a content description, the others pass null. The size
 * field must be set before the lambda runs, since invoke reads it once.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.launcher.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.RemoveKt;

public final class ResizePreviewContent implements Function2 {
    /**
     * Value being edited; it is compared against the limits only when content is drawn, so a
     * change shows on the next invocation.
     */
    public float size;
    public final int kind;

    public ResizePreviewContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        float size = this.size;
        Composer composer = (Composer) obj;
        // The second argument carries the Compose changed flags as a boxed Integer.
        int changed = (Integer) obj2;
        switch (i) {
            case 0:
                // When the low two bits equal 2 the inputs are unchanged and the composer may
                // allow skipping; a skipped call jumps to the group end instead of drawing.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace markers are emitted only while a composition trace is running, and
                    // start and end are paired around the icon.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-58669975, changed, -1, "com.example.home.ui.components.apps.AppResizePreview.<anonymous>.<anonymous>.<anonymous> (AppResizePreview.kt:81)");
                    }
                    ImageVector icon = RemoveKt.getRemove(Icons.Filled.INSTANCE);
                    long tint;
                    // Strictly greater: at exactly 32 the minus icon is already gray, e.g. size 33
                    // is themed and 32 is not.
                    if (size > 32.0f) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup(composer, composer, -547264966);
                    } else {
                        // An empty replace group with its own key marks the gray branch in the
                        // composition, keeping the group structure of the two tint branches
                        // distinct.
                        composer.startReplaceGroup(-547264051);
                        composer.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    IconKt.Icon_ww6aTOc(icon, "Decrease size", null, tint, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-974898400, changed, -1, "com.example.home.ui.components.apps.AppResizePreview.<anonymous>.<anonymous>.<anonymous> (AppResizePreview.kt:102)");
                    }
                    ImageVector icon = AddKt.getAdd(Icons.Filled.INSTANCE);
                    long tint;
                    // At 128 or more the plus icon turns gray; 127.5 is still themed.
                    if (size < 128.0f) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup(composer, composer, -574485775);
                    } else {
                        composer.startReplaceGroup(-574484860);
                        composer.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    IconKt.Icon_ww6aTOc(icon, "Increase size", null, tint, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(455319760, changed, -1, "com.example.home.ui.components.dialog.RomResizePreview.<anonymous>.<anonymous>.<anonymous> (PinnedRomOptionsDialog.kt:427)");
                    }
                    ImageVector icon = RemoveKt.getRemove(Icons.Filled.INSTANCE);
                    long tint;
                    // Same lower limit of 32 as kind 0.
                    if (size > 32.0f) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup(composer, composer, -524369023);
                    } else {
                        composer.startReplaceGroup(-524368108);
                        composer.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    // No content description is passed here, unlike kinds 0 and 1.
                    IconKt.Icon_ww6aTOc(icon, null, null, tint, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1709601977, changed, -1, "com.example.home.ui.components.dialog.RomResizePreview.<anonymous>.<anonymous>.<anonymous> (PinnedRomOptionsDialog.kt:443)");
                    }
                    ImageVector icon = AddKt.getAdd(Icons.Filled.INSTANCE);
                    long tint;
                    // This variant allows up to 256 before the plus icon turns gray.
                    if (size < 256.0f) {
                        tint = ComposeUtils.INSTANCE.themeColorInGroup(composer, composer, 2044980216);
                    } else {
                        composer.startReplaceGroup(2044981131);
                        composer.endReplaceGroup();
                        tint = Color.Companion.getGray_0d7_KjU();
                    }
                    IconKt.Icon_ww6aTOc(icon, null, null, tint, composer, 48, 4);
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
