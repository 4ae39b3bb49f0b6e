/*
 * Supplies the current wall-clock time, in epoch milliseconds, as a function object.
 */
package app.layout

object CurrentTimeSupplier : () -> Long {

    override fun invoke() = System.currentTimeMillis()
}
