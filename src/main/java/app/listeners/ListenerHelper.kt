package app.listeners

/** A listener that is told of a changed value by key and can be reset; [app.util.AppHelpers] implements it. */
interface ListenerHelper {
    fun reset()

    fun onChanged(key: Int, newValue: Any)
}
