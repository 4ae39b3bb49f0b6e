/*
 * A composable four-argument lambda with two variants that share one LibraryRepository. Variant 0
 * takes a BoxScope and a LibraryEntry and draws ShelfEntryCards.entryCard. Any other variant takes
 * a LibraryEntry and a LibraryCardConfig and draws a system card for SystemListItem or a framed
 * collection card for CollectionItem. Both variants fill in changed flags for their two parameters
 * and skip when Compose reports nothing changed.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;

import app.nodes.ComposeHelpers;

import calvivio.ui.util.JarnComposeUtilKt;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

public final class SystemsTabShelfLambda implements Function4 {
    public LibraryRepository musicRepo;

    public final int variant;

    public SystemsTabShelfLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        // Read once for both variants; musicRepo must be set before invoke.
        LibraryRepository repository = this.musicRepo;
        switch (this.variant) {
            case 0: {
                BoxScope scope = (BoxScope) obj;
                LibraryEntry libraryEntry = (LibraryEntry) obj2;
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                scope.getClass();
                libraryEntry.getClass();
                int i;
                // Each parameter has a three-bit slot. When the caller left a slot at zero, the
                // composer is asked, giving 4 or 2 for the first parameter and 32 or 16 for the
                // second.
                if ((intValue & 6) == 0) {
                    i = (composer.changed(scope) ? 4 : 2) | intValue;
                } else {
                    i = intValue;
                }
                if ((intValue & 48) == 0) {
                    i |= composer.changed(libraryEntry) ? 32 : 16;
                }
                // 146 is both parameter slots reporting unchanged (2 + 16) plus 128 in the next
                // slot. Mask 147 also covers bit 0, so a forced call always runs.
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(686289410, i, -1, "com.example.calvivio.library.systemsTabShelfContent.<anonymous> (LibrarySystemsCollections.kt:142)");
                    }
                    // i & 126 passes only the two parameter slots, bits 1–6. repository's slot
                    // stays zero, so entryCard checks it itself.
                    ShelfEntryCards.entryCard(scope, libraryEntry, repository, composer, i & 126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LibraryEntry libraryEntry = (LibraryEntry) obj;
                LibraryCardConfig cfg = (LibraryCardConfig) obj2;
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                libraryEntry.getClass();
                cfg.getClass();
                int i;
                if ((intValue & 6) == 0) {
                    i = (composer.changed(libraryEntry) ? 4 : 2) | intValue;
                } else {
                    i = intValue;
                }
                if ((intValue & 48) == 0) {
                    i |= composer.changed(cfg) ? 32 : 16;
                }
                // Same skip test as the first variant, applied to the entry and config slots.
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-464058643, i, -1, "com.example.calvivio.library.systemsTabShelfContent.<anonymous> (LibrarySystemsCollections.kt:144)");
                    }
                    // Each branch sits in its own replace group with a distinct key, so a change
                    // in the entry's type replaces the group instead of reusing its slots.
                    if (libraryEntry instanceof SystemListItem) {
                        composer.startReplaceGroup(716245623);
                        // i & 112 keeps cfg's slot at bits 4–6, which is also systemCard's
                        // second-parameter slot. The system slot stays zero, so systemCard checks
                        // it itself.
                        SystemShelfCards.systemCard(((SystemListItem) libraryEntry).system, cfg, false, composer, i & 112);
                        composer.endReplaceGroup();
                    } else {
                        if (!(libraryEntry instanceof CollectionItem)) {
                            // An entry of any other type throws the exception this helper returns.
                            throw ComposeHelpers.startReplaceGroupAndCreate(composer, 716243960);
                        }
                        composer.startReplaceGroup(716248662);
                        boolean z3 = JarnComposeUtilKt.shouldShowSystemFocusBorder(composer);
                        // The frame content is a variant-1 CollectionShelfLambda that captures the
                        // entry and repository. The fence orders these writes before the lambda is
                        // handed to rememberComposableLambda.
                        CollectionShelfLambda content = new CollectionShelfLambda(1);
                        content.entry = libraryEntry;
                        content.repository = repository;
                        VarHandle.storeStoreFence();
                        // rememberComposableLambda keeps one lambda per call site across
                        // recompositions. The flags move cfg's slot from bits 4–6 down to 1–3 for
                        // frame's first parameter, and 384 marks the content lambda's
                        // third-parameter slot as static.
                        ShelfCardFrame.frame(cfg, z3,
                                ComposableLambdaKt.rememberComposableLambda(-390340013, true, content, composer, 54),
                                composer, (i >> 3 & 14) | 384, 0);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
