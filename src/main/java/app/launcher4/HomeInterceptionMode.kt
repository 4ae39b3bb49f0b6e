package app.launcher4

/** Turns HOME interception on or off, as the HOME interception setting names it. */
fun HomeInterceptionStore.setInterceptionMode(active: Boolean) = setHomeInterception(active)
