/*
 * Function that takes an Imported font entry and returns the font loaded from the controller's
 * ThemeStore by its SHA-256 hash. Kind 0 loads with no callback. Any other kind passes an
 * ActionInvoker2 that carries the controller and the entry.
 */
package app.commandpanel;

import java.lang.invoke.VarHandle;

import app.launcher3.ThemeStore;
import app.ui.ActionInvoker2;

import kotlin.jvm.functions.Function1;

public final class FontLookupFunction implements Function1 {
    /**
     * This must be set before invoke, for either kind, or a NullPointerException follows.
     */
    public FontThemeController controller;
    public final int kind;

    public FontLookupFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Imported imported = (Imported) obj;
                return this.controller.store.loadFont(imported.sha256Hash, null);
            }
            default: {
                Imported imported2 = (Imported) obj;
                FontThemeController fontThemeController = this.controller;
                ThemeStore themeStore = fontThemeController.store;
                String str = imported2.sha256Hash;
                ActionInvoker2 actionInvoker2 = new ActionInvoker2(20);
                actionInvoker2.first = fontThemeController;
                actionInvoker2.second = imported2;
                // The fence orders the two field writes before the invoker is handed to loadFont.
                VarHandle.storeStoreFence();
                return themeStore.loadFont(str, actionInvoker2);
            }
        }
    }
}
