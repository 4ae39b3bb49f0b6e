package navigation

/** An activity that acts when the displays change under it. */
interface NavigationHost {
    fun perform()
}
