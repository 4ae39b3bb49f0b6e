/*
 * Serves one cursor-style interface over SQLite, with kind choosing how each call is handled. Kind
 * 0 forwards everything to a StatementWrapper and, on step, switches write-ahead logging on or off
 * from the first column's text. Kind 1 compiles the SQL at construction and executes it on step,
 * producing no rows, so its column reads fail. Other kinds hold an enum in delegate whose ordinal
 * picks a transaction action on step. Kinds other than 0 check the inherited closed state before
 * binds and column reads.
 */
package app.engine;

import kotlin.NoWhenBranchMatchedException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import checks.Check;

import app.instance.StateCollector;

import base.LazyValue;

import java.io.IOException;
import java.lang.reflect.Method;

import storage.DatabaseHelper;
import storage.SqlStatement;

public final class CursorWrapper extends BaseCursor {
    /**
     * 0 means a wrapped statement, 1 a compiled statement, anything else transaction control;
     * fixed for the instance's life.
     */
    public final int kind;
    /**
     * Typed by kind: StatementWrapper for 0, SqlStatement for 1, a GameImageType value otherwise;
     * it is cast on every use, so a mismatch fails with ClassCastException.
     */
    public Object delegate;

    /**
     * Kind 1 constructor: the SQL is compiled right away, so an invalid statement fails here
     * rather than on step.
     */
    public CursorWrapper(DatabaseHelper databaseHelper, String str) {
        super(databaseHelper, str);
        this.kind = 1;
        // The getClass calls act as null checks: a null helper or SQL string throws
        // NullPointerException here.
        databaseHelper.getClass();
        str.getClass();
        SQLiteStatement statement = databaseHelper.database.compileStatement(str);
        statement.getClass();
        SqlStatement sqlStatement = new SqlStatement();
        // The same compiled statement is stored in both fields; close and execute go through this
        // wrapper.
        sqlStatement.program = statement;
        sqlStatement.statement = statement;
        this.delegate = sqlStatement;
    }

    @Override
    public final void bindText(int i, String value) {
        switch (this.kind) {
            case 0:
                value.getClass();
                ((StatementWrapper) this.delegate).bindText(i, value);
                break;
            case 1:
                value.getClass();
                throwIfClosed();
                ((SqlStatement) this.delegate).bindString(i, value);
                break;
            // Transaction-control kinds take no parameters, so any bind reports out of range after
            // the closed check; throw null makes sure the branch never returns normally.
            default:
                value.getClass();
                throwIfClosed();
                StateCollector.throwError(25, "column index out of range");
                throw null;
        }
    }

    @Override
    public boolean isClosed() {
        switch (this.kind) {
            case 0:
                // Kind 0 reports the wrapped statement's state; other kinds use the inherited flag
                // that close sets.
                return ((StatementWrapper) this.delegate).isClosed();
            default:
                return super.isClosed();
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                ((StatementWrapper) this.delegate).close();
                break;
            // The compiled statement is closed before closure is recorded, so the flag is set only
            // after close returns.
            case 1:
                ((SqlStatement) this.delegate).close();
                this.closed = true;
                break;
            // Transaction-control kinds have nothing to release here; closing only records the
            // flag.
            default:
                this.closed = true;
                break;
        }
    }

    @Override
    public final String getText(int i) {
        switch (this.kind) {
            case 0:
                return ((StatementWrapper) this.delegate).getText(i);
            // Kinds 1 and above never have a current row, so every column read reports no row once
            // the closed check passes.
            case 1:
                throwIfClosed();
                StateCollector.throwError(21, "no row");
                throw null;
            default:
                throwIfClosed();
                StateCollector.throwError(21, "no row");
                throw null;
        }
    }

    @Override
    public void reset() {
        switch (this.kind) {
            case 0:
                ((StatementWrapper) this.delegate).reset();
                break;
            // Kind 0 resets the wrapped statement; all other kinds use the base implementation.
            default:
                super.reset();
                break;
        }
    }

    @Override
    public final int getColumnCount() {
        switch (this.kind) {
            case 0:
                return ((StatementWrapper) this.delegate).getColumnCount();
            case 1:
                throwIfClosed();
                break;
            default:
                throwIfClosed();
                break;
        }
        // Kinds other than 0 have no result columns, so the count is 0 after the closed check.
        return 0;
    }

    @Override
    public final String getColumnName(int i) {
        switch (this.kind) {
            case 0:
                return ((StatementWrapper) this.delegate).getColumnName(i);
            case 1:
                throwIfClosed();
                StateCollector.throwError(21, "no row");
                throw null;
            default:
                throwIfClosed();
                StateCollector.throwError(21, "no row");
                throw null;
        }
    }

    @Override
    public final long getLong(int i) {
        switch (this.kind) {
            case 0:
                return ((StatementWrapper) this.delegate).getLong(i);
            case 1:
                throwIfClosed();
                StateCollector.throwError(21, "no row");
                throw null;
            default:
                throwIfClosed();
                StateCollector.throwError(21, "no row");
                throw null;
        }
    }

    @Override
    public final boolean isNull(int i) {
        switch (this.kind) {
            case 0:
                return ((StatementWrapper) this.delegate).isNull(i);
            case 1:
                throwIfClosed();
                StateCollector.throwError(21, "no row");
                throw null;
            default:
                throwIfClosed();
                StateCollector.throwError(21, "no row");
                throw null;
        }
    }

    @Override
    public final boolean step() {
        try {
            switch (this.kind) {
                case 0: {
                    StatementWrapper wrapper = (StatementWrapper) this.delegate;
                    boolean zK = wrapper.step();
                    // The first column of the current row decides the journal mode: a value
                    // matching wal in any case, such as WAL, enables write-ahead logging and
                    // anything else disables it.
                    boolean isWal = wrapper.getText(0).equalsIgnoreCase("wal");
                    DatabaseHelper databaseHelper = this.db;
                    if (isWal) {
                        databaseHelper.database.enableWriteAheadLogging();
                    } else {
                        databaseHelper.database.disableWriteAheadLogging();
                    }
                    // Returns the wrapped step result, not whether logging changed.
                    return zK;
                }
                case 1:
                    // Executes the compiled statement for its side effects; the method then
                    // returns false because no row is produced.
                    throwIfClosed();
                    ((SqlStatement) this.delegate).statement.execute();
                    break;
                default: {
                    DatabaseHelper databaseHelper = this.db;
                    // The enum's ordinal chooses the transaction action; ordinals beyond 4 throw
                    // NoWhenBranchMatchedException.
                    switch (((GameImageType) this.delegate).ordinal()) {
                        case 0:
                            // Ordinal 0 marks the transaction successful before ending it; ordinal
                            // 1 ends it without that mark.
                            databaseHelper.database.setTransactionSuccessful();
                            databaseHelper.endTransaction();
                            break;
                        case 1:
                            databaseHelper.endTransaction();
                            break;
                        case 2:
                            databaseHelper.beginTransaction();
                            break;
                        case 3:
                            // Ordinal 3 calls the database directly instead of going through the
                            // helper as ordinal 2 does.
                            databaseHelper.database.beginTransactionNonExclusive();
                            break;
                        case 4: {
                            // Begins the transaction through the reflected session methods when both
                            // resolve, otherwise falls back to a regular transaction.
                            Integer integer = 0;
                            SQLiteDatabase database = databaseHelper.database;
                            Object beginMethod = DatabaseHelper.beginMethod;
                            // Both lazily resolved methods must be non-null to take the reflective
                            // path.
                            if ((Method) ((LazyValue) beginMethod).getValue() != null) {
                                Object sessionMethod = DatabaseHelper.sessionMethod;
                                if ((Method) ((LazyValue) sessionMethod).getValue() != null) {
                                    Method begin = (Method) ((LazyValue) beginMethod).getValue();
                                    begin.getClass();
                                    Method getSession = (Method) ((LazyValue) sessionMethod).getValue();
                                    getSession.getClass();
                                    // The session is read from the database by reflection; a null
                                    // session goes to Check.fail instead of beginning.
                                    Object session = getSession.invoke(database, (Object[]) null);
                                    if (session != null) {
                                        begin.invoke(session, integer, null, integer, null);
                                        // Returns false at once, skipping the fallback
                                        // beginTransaction below.
                                        return false;
                                    }
                                    Check.fail("Required value was null.");
                                    return false;
                                }
                            }
                            databaseHelper.beginTransaction();
                            break;
                        }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    break;
                }
            }
            return false;
        } catch (Throwable th) {
            // sneakyThrow throws the original Throwable itself; the throw keyword only ends the
            // branch for the compiler, so callers see reflection and SQLite errors without another
            // exception wrapped around them.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void bindLong(int i, long value) {
        // Same dispatch as bindText: kind 0 forwards, kind 1 binds after the closed check, other
        // kinds report out of range.
        switch (this.kind) {
            case 0:
                ((StatementWrapper) this.delegate).bindLong(i, value);
                break;
            case 1:
                throwIfClosed();
                ((SqlStatement) this.delegate).bindLong(i, value);
                break;
            default:
                throwIfClosed();
                StateCollector.throwError(25, "column index out of range");
                throw null;
        }
    }

    /**
     * General constructor: compiles nothing and leaves delegate null, so the caller must assign a
     * delegate matching kind before step, bind or close.
     */
    public CursorWrapper(DatabaseHelper databaseHelper, String str, int i) {
        super(databaseHelper, str);
        this.kind = i;
    }

    // Rethrows checked exceptions from reflection without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
