package ui.frontend;

import navigation.DialogController;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NavPathLambda implements Function1 {
    public DialogController $backStack;
    public final int lambdaId;

    public NavPathLambda(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Builds "games/<system>" for id 0 and "customize/<system>" otherwise, matching the routes
        // that take a system argument. A null system throws in concat.
        String system = (String) obj;
        switch (this.lambdaId) {
            case 0:
                DialogController.navigateTo(this.$backStack, "games/".concat(system));
                return Unit.INSTANCE;
            default:
                DialogController.navigateTo(this.$backStack, "customize/".concat(system));
                return Unit.INSTANCE;
        }
    }
}
