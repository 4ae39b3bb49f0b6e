/*
 * Declares the notification count manager composition local; an unprovided read throws via
 * MissingProviderFactory kind 18.
 */
package app.providers;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class NotificationCountLocals {
    public static final ProvidableCompositionLocal notificationCountManager = CompositionLocalKt.staticCompositionLocalOf(new MissingProviderFactory(18));
}
