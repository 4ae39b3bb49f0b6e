/*
 * Navigates the held NavHostController to a route built from the system string passed in: lambdaId
 * 0 goes to "games/<system>", and any other id goes to "customize/<system>".
 */
package ui.frontend;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NavPathLambda implements Function1 {
    public NavHostController $backStack;
    public final int lambdaId;

    public NavPathLambda(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object obj) {
        String system = (String) obj;
        switch (this.lambdaId) {
            case 0:
                // The system string must not be null, since String.concat throws on a null
                // argument; the mask 6 makes navigate use its own defaults in place of the two
                // nulls.
                NavController.navigate$default(this.$backStack, "games/".concat(system), null, null, 6, null);
                return Unit.INSTANCE;
            default:
                NavController.navigate$default(this.$backStack, "customize/".concat(system), null, null, 6, null);
                return Unit.INSTANCE;
        }
    }
}
