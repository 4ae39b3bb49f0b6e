/*
 * Applies a system edit through the repository, keyed by the bound system's id: kind 0 saves a new
 * appearance, and other kinds save a visibility choice.
 */
package app.systems2;

import app.emulator.GameFolderRepository;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleVisibilityLambda implements Function1 {
    public GameFolderRepository repository;
    public JarnManagedSystem system;

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                JarnSystemAppearance newAppearance = (JarnSystemAppearance) value;
                // A null appearance throws NullPointerException before the repository is touched.
                newAppearance.getClass();
                GameFolderRepository gameFolderRepository = this.repository;
                JarnManagedSystem system2 = this.system;
                String systemId = system2.getId();
                gameFolderRepository.applyMetadata(systemId, newAppearance);
                break;
            }
            default: {
                // A null value throws NullPointerException on unboxing.
                boolean hidden = (Boolean) value;
                GameFolderRepository gameFolderRepository = this.repository;
                JarnManagedSystem system2 = this.system;
                String systemId = system2.getId();
                // The selection stored is the inverse of hidden, so true here stores false.
                gameFolderRepository.applySelection(systemId, !hidden);
                break;
            }
        }
        return Unit.INSTANCE;
    }
    public final int kind;
    public ToggleVisibilityLambda(int kind) { this.kind = kind; }

}
