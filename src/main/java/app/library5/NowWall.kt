/*
 * Pairs systemId with covers, a mutable list that allows nulls.
 */
package app.library5

data class NowWall(val systemId: String, val covers: ArrayList<Any?>)
