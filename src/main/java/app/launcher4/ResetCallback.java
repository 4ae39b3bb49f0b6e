package app.launcher4;

import kotlinx.coroutines.flow.MutableStateFlow;
import rikka.shizuku.Shizuku;

public final class ResetCallback implements Shizuku.OnBinderDeadListener {
    public ShellServiceManager panel;

    @Override
    public void onBinderDead() {
        ShellServiceManager ShellServiceManager = this.panel;
        // panel must be set before onBinderDead() runs. Both flows go false before shellService is cleared.
        MutableStateFlow mutableStateFlow = ShellServiceManager.rootFlow;
        Boolean bool = Boolean.FALSE;
        mutableStateFlow.setValue(bool);
        MutableStateFlow shellFlow = ShellServiceManager.shellFlow;
        shellFlow.setValue(bool);
        ShellServiceManager.shellService = null;
    }
}
