/*
 * Holds a page number and tab type, returned unchanged through PageTarget's getters.
 */
package config

data class ClearIfReadable(
        @JvmField val page: Int,
        @JvmField val tabType: String,
) : PageTarget {
    override fun getPage(): Int = page

    override fun getTabType(): String = tabType
}
