/*
 * A Function0 that first puts a fresh SystemColor into stateHolder and then writes a copy of
 * config under the item's id through applyMetadata.
 */
package app.systems2;

import app.emulator.GameFolderRepository;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Resets the captured color state and stores a copy of the appearance for the system.
public final class ResetLambda implements Function0 {
    public final int kind;
    public ResetLambda(int kind) { this.kind = kind; }

    public app.emulator.GameFolderRepository state;
    public JarnManagedSystem item;
    public JarnSystemAppearance config;
    public androidx.compose.runtime.MutableState stateHolder;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                GameFolderRepository store = this.state;
                JarnManagedSystem configItem = this.item;
                JarnSystemAppearance configConfig = this.config;
                // SystemColor(7) leaves mask bit 8 clear, so this reset color has hue 0,
                // saturation 0, brightness 1 and alpha 0.
                stateHolder.setValue(new SystemColor(7));
                store.applyMetadata(configItem.getId(), JarnSystemAppearance.copy$default(configConfig, null, null, false, 0L, 7, null));
                return Unit.INSTANCE;
            }
            default: {
                GameFolderRepository store = this.state;
                JarnManagedSystem configItem = this.item;
                JarnSystemAppearance configConfig = this.config;
                // Mask 15 sets bit 8, which gives the same color with alpha 1; the copy differs
                // from kind 0 only by null in place of 0L.
                stateHolder.setValue(new SystemColor(15));
                store.applyMetadata(configItem.getId(), JarnSystemAppearance.copy$default(configConfig, null, null, false, null, 7, null));
                return Unit.INSTANCE;
            }
        }
    }
}
