/*
 * Computes where a popup goes: an offset from offsetProvider is added to the anchor's top-left
 * corner, and each axis is then adjusted against the popup and window sizes by the Compose
 * context-menu alignment helper. The same object also listens for particle systems ending, and
 * calls the same provider when the system with id 0 ends. Both roles read offsetProvider, so it
 * must be assigned before either is used.
 */
package app.ui.screens;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupPositionProvider;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProviderKt;
import kotlin.jvm.functions.Function0;
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener;
import nl.dionsegijn.konfetti.core.PartySystem;

public final class AnchoredPopupPositioner implements OnParticleSystemUpdateListener, PopupPositionProvider {
    /**
     * For positioning, invoke must return an IntOffset, or the cast below fails; the particle
     * listener ignores the return value.
     */
    public Function0 offsetProvider;

    @Override // OnParticleSystemUpdateListener
    public void onParticleSystemEnded(PartySystem party, int partyId) {
        // Only the system with id 0 triggers the provider; other ids are ignored.
        if (partyId == 0) {
            this.offsetProvider.invoke();
        }
    }

    @Override // androidx.compose.ui.window.PopupPositionProvider
    public long calculatePosition_llwVHH4(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        // Compose passes window and popup sizes as packed longs, with width in the high 32 bits
        // and height in the low 32 bits, so the shifts and masks below pull them apart; for
        // example, a 1080 by 2400 window packs as 1080 << 32 | 2400.
        long offset = ((IntOffset) this.offsetProvider.invoke()).unbox_impl();
        int left = anchorBounds.getLeft();
        // The last argument is true only for left-to-right layouts, so horizontal alignment can
        // follow layout direction; the vertical call below always passes true.
        int x = ContextMenuPopupPositionProviderKt.alignPopupAxis(IntOffset.getX_impl(offset) + left, (int) (popupContentSize >> 32), (int) (windowSize >> 32), layoutDirection == LayoutDirection.Ltr);
        int top = anchorBounds.getTop();
        // packs the clamped y into the low 32 bits and x into the high 32 bits
        return IntOffset.constructor_impl(ContextMenuPopupPositionProviderKt.alignPopupAxis(IntOffset.getY_impl(offset) + top, (int) (popupContentSize & 4294967295L), (int) (windowSize & 4294967295L), true) & 4294967295L | (long) x << 32);
    }
}
