package romscan

import app.library2.GameDao
import app.library2.SystemRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** How the ROM folders' scans reach the library's systems (each system's extensions), and the library stage its games. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SystemsEntryPoint {
    fun systemRepository(): SystemRepository

    /** The library's games DAO, under the component's name for it. */
    val secondDao: GameDao
}
