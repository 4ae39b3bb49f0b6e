/*
 * Row content for a lazy list of widget providers. Given the item scope, a row index, a Composer
 * and change flags, it looks up the provider at that index and draws a WidgetPickerRow whose click
 * action is a WidgetBinder. The binder is kept with remember and rebuilt only when one of its
 * inputs changes, so an unchanged row reuses the same click object across recompositions. The
 * public fields are read on each call and must be set before the list composes.
 */
package canvas.ui;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import widget.model.WidgetProviderInfo;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class WidgetItemContent implements Function4 {
    public ArrayList items;
    public Context context;
    public AppWidgetHost widgetHost;
    public AppWidgetManager widgetManager;
    public Function2 onBound;
    public String providerName;
    public MutableState pendingItem;
    public MutableState pendingWidgetId;
    public Function0 onClick;
    public ManagedActivityResultLauncher launcher;

    @Override
    public final Object invoke(Object scope, Object delegate, Object inc, Object intValue) {
        LazyItemScope values = (LazyItemScope) scope;
        int key = ((Number) delegate).intValue();
        Composer c = (Composer) inc;
        int guard = ((Number) intValue).intValue();
        ManagedActivityResultLauncher launcher = this.launcher;
        Function0 accent = this.onClick;
        Function2 check = this.onBound;
        AppWidgetManager widgetManager = this.widgetManager;
        String hash = this.providerName;
        Context blob = this.context;
        AppWidgetHost widgetHost = this.widgetHost;
        int changed = guard;
        // A slot of 0 means unknown, so the scope and index are compared here; 4 marks changed and
        // 2 marks unchanged.
        if ((guard & 6) == 0) {
            Object item = values;
            changed |= c.changed(item) ? 4 : 2;
        }
        if ((guard & 48) == 0) {
            int i = key;
            changed |= c.changed(i) ? 32 : 16;
        }
        // Mask 147 keeps bit 0 and the low bit of the first three slots. The row is skipped only
        // when they read 146, meaning all unchanged and not forced.
        if (c.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // ArrayList.get throws IndexOutOfBoundsException unless key is below items.size().
            WidgetProviderInfo widgetItem = (WidgetProviderInfo) items.get(key);
            c.startReplaceGroup(-523192228);
            boolean widgetIntent = c.changedInstance(widgetHost);
            boolean provider = widgetIntent | c.changedInstance(blob);
            boolean providerInfo = provider | c.changed(hash);
            // The scope test reuses the incoming flag. With slot value 4, (4 ^ 6) = 2 is not above
            // 4, but (4 & 6) == 4 gives true without a new comparison. With 2, (2 ^ 6) = 4 is not
            // above 4 and (2 & 6) = 2, giving false. Only other values reach c.changed(values).
            boolean widgetId = providerInfo | ((changed & 14 ^ 6) > 4 && c.changed(values) || (changed & 6) == 4);
            boolean provider2 = widgetId | c.changedInstance(widgetManager);
            boolean info = provider2 | c.changedInstance(widgetItem);
            boolean selectedKey = info | c.changed(check);
            boolean selectedSet = selectedKey | c.changed(accent);
            boolean layoutMode = selectedSet | c.changedInstance(launcher);
            Object last = c.rememberedValue();
            // The binder is rebuilt when any key differs, or on first composition when the slot
            // still holds the Empty marker.
            if (layoutMode || last == Composer.Companion.getEmpty()) {
                MutableState widgetState = this.pendingItem;
                MutableState nextUpState = this.pendingWidgetId;
                WidgetBinder widgetBinder = new WidgetBinder();
                widgetBinder.widgetHost = widgetHost;
                widgetBinder.context = blob;
                // providerName becomes the binder's toast text, which is shown when widgetHost is
                // null.
                widgetBinder.errorMessage = hash;
                widgetBinder.onBound = check;
                widgetBinder.item = widgetItem;
                widgetBinder.onSuccess = accent;
                widgetBinder.launcher = launcher;
                widgetBinder.widgetManager = widgetManager;
                widgetBinder.pendingItem = widgetState;
                widgetBinder.pendingWidgetId = nextUpState;
                // The fence publishes the filled binder before it is remembered and handed to the
                // row.
                VarHandle.storeStoreFence();
                last = widgetBinder;
                c.updateRememberedValue(last);
            }
            Function0 callback = (Function0) last;
            int localTag = 0;
            // Flags of 0 carry no change information, so WidgetPickerRow compares its own
            // arguments.
            CanvasWidgetPickerDialogKt.WidgetPickerRow(widgetItem, callback, c, localTag);
            c.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
