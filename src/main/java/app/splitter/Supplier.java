/*
 * Single-method interface whose get returns an untyped Object, leaving any cast to the caller.
 */
package app.splitter;

public interface Supplier {

   Object get();
}
