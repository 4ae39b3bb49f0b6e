package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ActionCallbackHolder {
    /**
     * The action callback provided to the tree. Unlike the other provider locals, reading it with
     * no provider gives null (MissingProviderFactory kind 17) instead of throwing.
     */
    public static final ProvidableCompositionLocal callbackLocal = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(17));
}
