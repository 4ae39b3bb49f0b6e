/*
 * Composable body for one library entry that uses change flags to decide whether to recompose. It
 * then builds a remembered inner lambda over the entry and repository. That lambda goes, with the
 * scope, size, centre flag and captured width, to LibraryCardFileCard.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.collections.EmptyList;

// Card content for one entry of the systems tab card file.
public final class CardFileContentLambda2 implements Function6 {

    public Float maxWidth;
    public LibraryRepository cardFile;

    @Override
    public final Object invoke(Object cardScope, Object entry, Object size, Object isCenter, Object composer, Object changed) {
        Float maxWidth = this.maxWidth;
        LibraryRepository cardFile = this.cardFile;
        BoxScope cardScope2 = (BoxScope) cardScope;
        LibraryEntry entry2 = (LibraryEntry) entry;
        CardFileCardSize size2 = (CardFileCardSize) size;
        final boolean isCenter2 = (Boolean) isCenter;
        final Composer $composer = (Composer) composer;
        int changed2 = (Integer) changed;
        int dirty;
        // Each argument has a two-bit slot in changed, and slot 0 means unknown, so the composer
        // is asked: 4 or 2 (changed or not) in the first slot, then 0x20/0x10, 0x100/0x80 and
        // 0x800/0x400.
        if ((changed2 & 0x6) == 0) {
            dirty = ($composer.changed(cardScope2) ? 4 : 2) | changed2;
        } else {
            dirty = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            dirty |= $composer.changed(entry2) ? 0x20 : 0x10;
        }
        if ((changed2 & 0x180) == 0) {
            dirty |= $composer.changed(size2) ? 0x100 : 0x80;
        }
        if ((changed2 & 0xC00) == 0) {
            dirty |= $composer.changed(isCenter2) ? 0x800 : 0x400;
        }
        // The body is skipped only when the bits under 0x2493 equal 0x2492, which needs all four
        // argument slots marked unchanged, bit 0x2000 set and bit 0x1 clear.
        if ($composer.shouldExecute((dirty & 0x2493) != 0x2492, dirty & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1676348949, dirty, -1,
                        "com.example.calvivio.library.rememberSystemsTabCardFileContent.<anonymous>.<anonymous> (LibrarySystemsCollections.kt:174)");
            }
            CardLambda1 cardLambda1 = new CardLambda1(0);
            cardLambda1.entry = entry2;
            cardLambda1.cardFile = cardFile;
            // Publishes the captured fields before the lambda is shared.
            VarHandle.storeStoreFence();
            final ComposableLambda aggregator2 =
                    ComposableLambdaKt.rememberComposableLambda(449480751, true, cardLambda1, $composer, 54);

            // Shifting by three moves the size slot (0x180) into the callee's second slot (0x70)
            // and the centre-flag slot (0xC00) into its third (0x380), so a changed size, 0x100,
            // becomes 0x20.
            int shifted = dirty >> 3;
            CardFileCards.LibraryCardFileCard(cardScope2, size2, isCenter2, EmptyList.INSTANCE, null, null,
                    maxWidth, null, aggregator2, $composer,
                    dirty & 0xE | 0x6036C00 | shifted & 0x70 | shifted & 0x380, 64);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The card from the last composition stays in place.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
