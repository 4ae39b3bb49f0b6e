package app.functions

/**
 * A one-argument function object. Frame callbacks, map lookups and the sort-list transforms
 * implement it, so Kotlin and Java callers invoke it like any (Any?) -> Any? function.
 */
interface UnaryFunction : (Any?) -> Any?
