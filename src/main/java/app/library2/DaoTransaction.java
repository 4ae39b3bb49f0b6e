/*
 * Performs one game write on the SQLite connection passed to invoke: kind 0 inserts and returns
 * the id it yields, and any other kind updates and returns Unit.
 */
package app.library2;

import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class DaoTransaction implements Function1 {
    public final int kind;
    /**
     * Both dao and game must be assigned before invoke runs.
     */
    public GameDao dao;
    public GameEntity game;

    public DaoTransaction(int i) {
        this.kind = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return this.dao.insertionAdapter.insertAndReturnId((SQLiteConnection) obj, this.game);
            default:
                this.dao.updateAdapter.handle((SQLiteConnection) obj, this.game);
                return Unit.INSTANCE;
        }
    }
}
