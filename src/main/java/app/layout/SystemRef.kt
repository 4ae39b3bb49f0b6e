package app.layout

/**
 * A system the translation covers: its [name], its display [fullName] (defaults to [name]), and its [theme] key
 * (defaults to [name]).
 */
data class SystemRef(val name: String, val fullName: String = name, val theme: String = name) {
    /**
     * Defaults come from `name` at construction; `copy(name = …)` keeps the old `fullName` and
     * `theme`.
     */
    override fun toString() = "EsdeSystemRef(name=$name, fullName=$fullName, theme=$theme)"
}
