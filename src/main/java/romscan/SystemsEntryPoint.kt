package romscan

import app.library2.SystemRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** How the ROM folders' scans reach the library's systems (each system's extensions). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SystemsEntryPoint {
    fun systemRepository(): SystemRepository
}
