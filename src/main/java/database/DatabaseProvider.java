/*
 * Opens database connections from a path string and reports whether a backend can be used.
 */
package database;

public interface DatabaseProvider {

    DatabaseConnection open(String path);

    boolean isAvailable();
}
