package app.datastore

/**
 * The state of a data store's cached value, as its read flow sees it (DataStore keeps its own such
 * states internal): a read value, a failed read with its exception, or a state with no value.
 */
sealed class DataStoreResult {
    /** The value the last read produced. */
    class Result<T>(val value: T) : DataStoreResult()

    /** The last read failed with exception; a collector rethrows it. */
    class FailureResult(val exception: Throwable) : DataStoreResult()

    // The three states below hold no readable value; a read flow that meets one reports a bug.
    object ClearedResult : DataStoreResult()

    object ReplacedResult : DataStoreResult()

    object EmptyResult : DataStoreResult()
}
