package app.launcher4

/**
 * The ui group of a ManagerContainer, handed in beside AppManagers, PageManagers, FeatureManagers
 * and SystemManagers; no file reads a member of it.
 */
class PrefStores
