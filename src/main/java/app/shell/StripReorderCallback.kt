package app.shell

/**
 * The tab strip's reorder callback: takes the committed order, the tabs' former positions in their
 * new order (as the reorder state hands it on commit), and passes [onReorder] the tabs in that order.
 */
class StripReorderCallback(private val tabs: List<Any?>, private val onReorder: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(order: Any?) {
        onReorder((order as List<*>).map { tabs[it as Int] })
    }
}
