package app.artwork2

import app.systems.SystemCatalog
import app.systems.SystemDef
import appstate.AppSingletons
import brian.home.ApplicationComponentImpl2
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * ScreenScraper's system ids by system name, as the program's system catalog holds them: each
 * system's id and folder aliases, lower case, to its screenScraperSystemId. A system the catalog
 * gives no id is left out, so its search goes without one.
 */
object ConfigHash {
    val systemIds: Map<String, Int>
        get() {
            val component = (AppSingletons.appContext as GeneratedComponentManagerHolder).generatedComponent()
            val catalog = (component as ApplicationComponentImpl2).systemCatalogProvider.get() as SystemCatalog
            @Suppress("UNCHECKED_CAST")
            return (catalog.allSystems as List<SystemDef>).flatMap { system ->
                val id = system.screenScraperSystemId ?: return@flatMap emptyList()
                (listOf(system.id) + system.folderAliases).map { it.lowercase() to id }
            }.toMap()
        }
}
