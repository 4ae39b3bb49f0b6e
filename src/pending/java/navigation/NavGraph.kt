/*
 * Models a navigation graph as a NavDestination that can also be iterated over its child
 * destinations, keeping its state in a NavGraphImpl whose c field points back to this graph.
 * Deep-link matching, iteration, toString, equals and hashCode all read that shared graphState.
 * findNodeByRoute walks the tree recursively, comparing the graph's own route match with matches
 * from its children and, when allowed, from thisGraph.d. It returns the highest-ranked
 * DeepLinkMatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package navigation

import app.collect.i1
import androidx.navigation.Navigator
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.internal.NavGraphImpl
import androidx.collection.valueIterator

public class NavGraph(navigator: Navigator<out NavGraph>) : NavDestination(navigator), Iterable<NavDestination> {
    /**
     * Set up together with the object, so every later call sees c already pointing to this graph.
     */
    public val graphState: NavGraphImpl = NavGraphImpl(0).also {
        it.c = this
        it.d = i1(0)
    }

    override fun matchDeepLink(navDeepLinkRequest: NavDeepLinkRequest): DeepLinkMatch? {
        // Passes the superclass match, false and this graph to graphState.s, whereas
        // matchDeepLinkFrom passes true and a candidate chosen by the caller.
        return graphState.s(super.matchDeepLink(navDeepLinkRequest), navDeepLinkRequest, false, graphState.c as NavGraph)
    }

    public fun matchDeepLinkFrom(navDeepLinkRequest: NavDeepLinkRequest, candidate: NavDestination): DeepLinkMatch? {
        return graphState.s(super.matchDeepLink(navDeepLinkRequest), navDeepLinkRequest, true, candidate)
    }

    public override fun iterator(): MutableIterator<NavDestination> {
        val graph = graphState
        // The returned object reads from graphState and starts with b at -1.
        val iterator = b3.k()
        iterator.d = graph
        iterator.b = -1
        return iterator as MutableIterator<NavDestination>
    }

    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString())
        val startRoute = graphState.f as String?
        var startDest = if (!startRoute.isNullOrBlank()) {
            graphState.p(startRoute, true)
        } else {
            null
        }
        if (startDest == null) {
            startDest = graphState.o(graphState.b)
        }
        sb.append(" startDestination=")
        if (startDest == null) {
            val startRouteStr = graphState.f as String?
            if (startRouteStr != null) {
                sb.append(startRouteStr)
            } else {
                val startIdStr = graphState.e as String?
                if (startIdStr != null) {
                    sb.append(startIdStr)
                } else {
                    // When no destination is found and neither text value is set, the id prints as
                    // hex, so b = 255 gives "0xff".
                    sb.append("0x" + Integer.toHexString(graphState.b))
                }
            }
        } else {
            sb.append("{")
            sb.append(startDest.toString())
            sb.append("}")
        }
        return sb.toString()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is NavGraph || !super.equals(other)) return false
        val nodes = graphState.d as i1
        val otherNodes = other.graphState.d as i1
        // Same size and start destination, and every child equals the other graph's child under the same id
        return (nodes.e() == otherNodes.e() &&
                graphState.b == other.graphState.b &&
                nodes.valueIterator().asSequence().all { node ->
                    val destination = node as NavDestination
                    destination == otherNodes.b(destination.c.b)
                })
    }

    public override fun hashCode(): Int {
        // Starting from graphState.b, folds in each index's key and the hash of its value with
        // multiplier 31; with no entries the hash is just graphState.b.
        var result = graphState.b
        val nodes = graphState.d as i1
        for (i in 0 until nodes.e()) {
            result = 31 * result + nodes.c(i)
            result = 31 * result + nodes.f(i).hashCode()
        }
        return result
    }

    // Best route match among this graph, its children (except the one searched from) and, if allowed, its parent
    public fun findNodeByRoute(route: String, includeGraphs: Boolean, currentGraph: NavDestination?): DeepLinkMatch? {
        val thisGraph = graphState.c as NavGraph
        val found = thisGraph.c.m(route)
        val children = ArrayList<DeepLinkMatch>()
        for (child in thisGraph) {
            var match: DeepLinkMatch? = null
            // Skipping currentGraph stops a child graph from searching back into the graph that
            // called it, and child graphs get includeGraphs false so they never climb upward.
            if (child != currentGraph) {
                match = if (child is NavGraph) {
                    child.findNodeByRoute(route, false, thisGraph)
                } else {
                    child.c.m(route)
                }
            }
            if (match != null) {
                children.add(match)
            }
        }
        val bestChild = children.maxOrNull() as DeepLinkMatch?
        val parent = thisGraph.d
        // The search of thisGraph.d gets thisGraph as currentGraph, so it does not descend back
        // into this graph. listOfNotNull drops absent matches, so the result is null when there
        // are none. maxOrNull keeps the first of equal candidates, so ties favour this graph's own
        // match, then the best child, then the search of thisGraph.d.
        val candidates = listOfNotNull(
            found,
            bestChild,
            if (parent != null && includeGraphs && parent != currentGraph) parent.findNodeByRoute(route, true, thisGraph) else null
        )
        return candidates.maxOrNull() as DeepLinkMatch?
    }

    public companion object {
        public const val ROOT_ID: Int = 0
    }
}
