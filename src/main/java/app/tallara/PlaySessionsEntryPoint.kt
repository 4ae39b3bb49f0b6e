package app.tallara

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** How the ES-DE game events reach the process's one play-session store. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PlaySessionsEntryPoint {
    fun playSessionStore(): PlaySessionStore
}
