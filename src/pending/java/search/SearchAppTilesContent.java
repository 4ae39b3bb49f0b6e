/*
 * Composable body that renders one app tile in the search results for a given DockApp and
 * modifier. It folds the app and modifier change state into the flags, may skip when neither
 * changed, and otherwise builds two remembered callbacks: a tap action over holder, app and
 * callback, and a ValueCallback that sends the app's package name to packageCallback.
 */
package search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.options.AppsDrawerKt;
import app.options.ItemHolder;
import dock.DockApp;
import app.ui.ActionInvoker;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.Unit;

public final class SearchAppTilesContent implements Function4 {
    public int index;
    public boolean enabled;
    public ItemHolder holder;
    public Function1 callback;
    public Function1 packageCallback;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int flags = ((Integer) p4).intValue();
        DockApp app = (DockApp) p1;
        Modifier modifier = (Modifier) p2;
        Composer composer = (Composer) p3;
        app.getClass();
        modifier.getClass();
        // Bits of mask 6 describe the app and bits of mask 48 the modifier; when the caller left
        // them clear, the composer is asked, adding 4 or 32 if changed and 2 or 16 if not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(app) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(modifier) ? 32 : 16;
        }
        // With incoming flags 128 and both arguments unchanged, the flags become 146 and the body
        // may be skipped; any changed argument breaks that equality.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(995173136, flags, -1, "jr.brian.calvivio.search.SearchAppTiles.<anonymous> (JarnSearchApps.kt:85)");
            }
            Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
            // (flags & 14) == 4 means the app itself changed. The rememberedValue calls read slots
            // in order, so the two remember blocks must keep their order across compositions.
            boolean invalid = composer.changedInstance(this.holder) | ((flags & 14) == 4) | composer.changed(this.callback);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                ActionInvoker actionInvoker = new ActionInvoker(19);
                actionInvoker.firstArg = this.holder;
                actionInvoker.secondArg = app;
                actionInvoker.thirdArg = this.callback;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(actionInvoker);
                remembered = actionInvoker;
            }
            Function0 onTap = (Function0) remembered;
            boolean invalid2 = composer.changed(this.packageCallback) | ((flags & 14) == 4);
            Object remembered2 = composer.rememberedValue();
            if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
                ValueCallback valueCallback = new ValueCallback(0);
                valueCallback.callback = this.packageCallback;
                valueCallback.holder = app;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(valueCallback);
                remembered2 = valueCallback;
            }
            // Only the app's bits are forwarded as the tile's change flags.
            AppsDrawerKt.appTile(app, this.index, this.enabled, fillModifier, onTap, (Function0) remembered2, composer, flags & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
