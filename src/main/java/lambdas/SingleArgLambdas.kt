package lambdas

/**
 * One-argument lambda picked by kind. Kind 29, the only one built, turns a command and its
 * description into one bullet line of the search help, e.g. "@hidden" and "Hidden games" give
 * "• @hidden — Hidden games".
 */
class SingleArgLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val pair = p1 as Pair<*, *>
        return "• " + (pair.first as String) + " — " + (pair.second as String)
    }
}
