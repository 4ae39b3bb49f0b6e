package app.cysalin;

import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;

/**
 * **[TagModifierKt.java]**
 * <p>
 *     Modifier helper that attaches an anchor element keyed by the given id.
 * </p>
 */
public abstract class TagModifierKt {
    public static final Modifier withTag(Modifier modifier, String anchorId) {
        JarnDepthAnchorElement element = new JarnDepthAnchorElement(anchorId);
        // Publishes the anchorId write before the element is handed to then() and shared.
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }
}
