/*
 * Composable that lays out a full-width shelf preview. It records which arguments changed since
 * the last composition, resolves defaulted arguments, and hands the resolved values to a
 * ShelfPreviewContent lambda inside BoxWithConstraints. When nothing changed it skips its body,
 * and when the composer returns a restart scope it registers a RestartLambda so the composer can
 * call it again with the same arguments.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.restart.RestartLambda;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class LibraryShelfPreview {
    /**
     * changed holds a three-bit slot per argument starting at bit 1. In defaults, 0x10 marks an
     * omitted style, 0x20 an omitted blend and 0x40 an omitted itemContent.
     */
    public static final void LibraryShelfPreview(List items, ShelfKind library, Function1 onAction, float scale, LibraryShelfGeometry style, boolean blend, Function4 itemContent, Function4 library2, Composer composer, int changed, int defaults) {
        // getClass throws on null, so items, onAction and library2 must be non-null.
        items.getClass();
        onAction.getClass();
        library2.getClass();
        Composer current = composer.startRestartGroup(730234582);
        int dirty;
        // When the caller left a slot at zero, the composer is asked, and 4 (changed) or 2 (same)
        // is written into that slot; items counts as changed when a different instance arrives.
        if ((changed & 6) == 0) {
            dirty = (current.changedInstance(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.changed(library.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.changedInstance(onAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= current.changed(scale) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // An omitted style is marked unchanged without consulting the composer, since it will
            // be replaced by the kind's default.
            dirty |= (defaults & 0x10) == 0 && current.changed(style) ? 16384 : 8192;
        }
        int blendDefault = defaults & 0x20;
        if (blendDefault != 0) {
            // An omitted blend, like an omitted itemContent below, gets both bits of its slot set
            // without a composer check.
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= current.changed(blend) ? 131072 : 65536;
        }
        int itemContentDefault = defaults & 0x40;
        Function4 resolvedItemContent;
        if (itemContentDefault != 0) {
            dirty |= 0x180000;
            resolvedItemContent = itemContent;
        } else if ((0x180000 & changed) == 0) {
            resolvedItemContent = itemContent;
            dirty |= current.changedInstance(itemContent) ? 1048576 : 524288;
        } else {
            resolvedItemContent = itemContent;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= current.changedInstance(library2) ? 8388608 : 4194304;
        }
        LibraryShelfGeometry shelfStyle;
        // The first argument is false only when every argument slot carries its same bit and the
        // low force bit is clear; in that case the composer may skip the body.
        if (current.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            current.startDefaults();
            // With bit 0 of changed set and the defaults still valid, the values from the earlier
            // run stand, so the defaults group is skipped and the passed style is kept.
            if ((changed & 1) != 0 && !current.getDefaultsInvalid()) {
                current.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                shelfStyle = style;
            } else {
                // Missing style falls back to the one of the shelf kind
                if ((defaults & 0x10) != 0) {
                    shelfStyle = library.defaultStyle;
                    dirty &= ~0xe000;
                } else {
                    shelfStyle = style;
                }
                if (blendDefault != 0) {
                    // An omitted blend becomes false, and an omitted itemContent becomes null.
                    blend = false;
                }
                if (itemContentDefault != 0) {
                    resolvedItemContent = null;
                }
            }
            current.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(730234582, dirty, -1, "com.example.frontend.library.LibraryShelfPreview (LibraryShelfPreview.kt:44)");
            }
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The content lambda captures the resolved style, blend and item content along with
            // the other arguments, so BoxWithConstraints composes it with the current values.
            ShelfPreviewContent rowContent = new ShelfPreviewContent();
            rowContent.style = shelfStyle;
            rowContent.scale = scale;
            rowContent.blend = blend;
            rowContent.items = items;
            rowContent.onAction = onAction;
            rowContent.itemContent = resolvedItemContent;
            rowContent.library2 = library2;
            VarHandle.storeStoreFence();
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, ComposableLambdaKt.rememberComposableLambda(-1366134848, true, rowContent, current, 54), current, 3078, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
            shelfStyle = style;
        }
        // A null scope means there is nothing to restart. Otherwise the RestartLambda re-runs this
        // composable with the original changed and defaults values.
        ScopeUpdateScope scopeUpdateScope = current.endRestartGroup();
        if (scopeUpdateScope != null) {
            RestartLambda restartLambda = new RestartLambda(1);
            restartLambda.items = items;
            restartLambda.library = library;
            restartLambda.onAction = onAction;
            restartLambda.scale = scale;
            // After a run this is the resolved style; when the body was skipped, it is the
            // caller's style.
            restartLambda.style = shelfStyle;
            restartLambda.blend = blend;
            restartLambda.itemContent = resolvedItemContent;
            restartLambda.library2 = library2;
            restartLambda.changed = changed;
            restartLambda.defaults = defaults;
            VarHandle.storeStoreFence();
            scopeUpdateScope.updateScope(restartLambda);
        }
    }
}
