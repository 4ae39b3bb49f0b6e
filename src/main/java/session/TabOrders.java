package session;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.settings3.DeckTab;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.storage.AppUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The deck's tab order, kept in the settings' deck tab order. */
public final class TabOrders {
    private TabOrders() {
    }

    /**
     * Reads the saved order into {@link DeckTabs} (once per context, the tabs it lacks after it) and gives the deck's save
     * of a new order: {@link DeckTabs} takes it, and the settings store keeps it as {@code write} puts it in the settings.
     */
    public static Function1<List<DeckTab>, Unit> rememberTabOrder(Composer composer, Function2<SettingsState, List<DeckTab>, SettingsState> write) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean changed = composer.changed(context);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            SettingsStore store = AppUtils.settingsStore(context);
            Set<DeckTab> order = new LinkedHashSet<>(store.currentTileSettings().deckTabOrder);
            order.addAll(ArraysKt.asList(DeckTab.values()));
            DeckTabs.order.setValue(CollectionsKt.toList(order));
            Function1<List<DeckTab>, Unit> save = tabs -> {
                DeckTabs.order.setValue(tabs);
                store.updateTileSettings(settings -> write.invoke(settings, tabs));
                return Unit.INSTANCE;
            };
            remembered = save;
            composer.updateRememberedValue(remembered);
        }
        @SuppressWarnings("unchecked")
        Function1<List<DeckTab>, Unit> save = (Function1<List<DeckTab>, Unit>) remembered;
        return save;
    }
}
