/*
 * Holds a database and a cache reference, both null after either constructor.
 */
package app.bridge;

public final class PreferenceDao {
    public Object database;
    public Object cache;

    public PreferenceDao() {
        this.database = null;
        this.cache = null;
    }

    public PreferenceDao(int unused) {
    }
}
