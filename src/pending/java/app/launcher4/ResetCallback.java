package app.launcher4;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetCallback implements ie.e_2 {
    public ShellServiceManager panel;

    @Override
    public void a() {
        ShellServiceManager ShellServiceManager = this.panel;
        // panel must be set before a() runs. Both flows go false before shellService is cleared.
        MutableStateFlow mutableStateFlow = ShellServiceManager.rootFlow;
        Boolean bool = Boolean.FALSE;
        mutableStateFlow.setValue(bool);
        MutableStateFlow shellFlow = ShellServiceManager.shellFlow;
        shellFlow.setValue(bool);
        ShellServiceManager.shellService = null;
    }
}
