package app.network

import i4.e_2

/**
 * This uses the runtime class, so nested classes lose their outer name.
 */
val classNameMapper: (e_2) -> String = { item -> item.javaClass.simpleName }
