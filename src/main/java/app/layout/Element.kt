/*
 * Value holding a view, a key and a string property map; toString labels it EsdeElement.
 */
package app.layout

data class Element(val view: ImportTarget, val key: EsdeElementKey, val props: Map<String, String>) {
    override fun toString(): String = "EsdeElement(view=$view, key=$key, props=$props)"
}
