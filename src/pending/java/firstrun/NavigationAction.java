/*
 * Callback that turns its fixed variant into one navigation call on the FirstRunController host
 * and returns Unit.
 */
package firstrun;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigationAction implements Function0 {
    public FirstRunController host;
    public final int variant;

    public NavigationAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        FirstRunController host = this.host;
        // Variant 0 finishes the Esde step, and 1 and 2 request Context and SwitchScreen with 0.
        // Variants 3 and 4 pass Tabs with -1 and +1, and 5 and the default pass OtherTabs with -1
        // and +1, so for example variant 9 requests OtherTabs with +1.
        switch (variant) {
            case 0:
                host.onStepFinished(FirstRunStep.Esde);
                break;
            case 1:
                host.requestSwitch(ArtChooserWidgets.Context, 0);
                break;
            case 2:
                host.requestSwitch(ArtChooserWidgets.SwitchScreen, 0);
                break;
            case 3:
                host.requestSwitch(ArtChooserWidgets.Tabs, -1);
                break;
            case 4:
                host.requestSwitch(ArtChooserWidgets.Tabs, 1);
                break;
            case 5:
                host.requestSwitch(ArtChooserWidgets.OtherTabs, -1);
                break;
            default:
                host.requestSwitch(ArtChooserWidgets.OtherTabs, 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
