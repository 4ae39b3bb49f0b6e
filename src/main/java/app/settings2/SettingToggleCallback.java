/*
 * Turns a Boolean toggle value into a settings update. Each call wraps the stored key and the new
 * value in a SemanticsStateLambda and passes it to SettingsStore.updateTileSettings, and tag picks
 * that lambda's variant.
 */
package app.settings2;

import app.settings3.SettingsStore;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingToggleCallback implements Function1 {
    public String key;
    public SettingsStore viewModel;
    public final int tag;

    public SettingToggleCallback(int i) {
        this.tag = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.tag;
        Unit unit = Unit.INSTANCE;
        SettingsStore settingsStore = this.viewModel;
        String str = this.key;
        // The argument must be a non-null Boolean, or this line throws a cast or null-pointer
        // exception before the store is touched.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        // Tag 0 builds SemanticsStateLambda(0) and every other tag builds SemanticsStateLambda(1);
        // apart from that the branches match.
        switch (i) {
            case 0:
                SemanticsStateLambda updateAction = new SemanticsStateLambda(0);
                updateAction.value = str;
                updateAction.checked = zBooleanValue;
                VarHandle.storeStoreFence();
                settingsStore.updateTileSettings(updateAction);
                break;
        default:
                SemanticsStateLambda updateAction2 = new SemanticsStateLambda(1);
                updateAction2.value = str;
                updateAction2.checked = zBooleanValue;
                VarHandle.storeStoreFence();
                settingsStore.updateTileSettings(updateAction2);

        }
        return unit;
    }
}
