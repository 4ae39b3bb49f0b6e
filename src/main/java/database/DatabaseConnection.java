/*
 * Connection handle that reports whether it is open and compiles SQL text into cursors.
 */
package database;

public interface DatabaseConnection extends AutoCloseable {

    boolean isOpen();

    SqlCursor prepare(String sql);
}
