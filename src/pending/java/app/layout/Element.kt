package app.layout

data class Element(val view: View, val key: SelectedElementKey, val props: Map<String, String>) {
    /**
     * Logged with the EsdeElement prefix rather than the class name.
     */
    override fun toString(): String = "EsdeElement(view=$view, key=$key, props=$props)"
}
