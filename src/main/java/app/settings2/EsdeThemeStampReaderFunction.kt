/*
 * Wraps EsdeStorage.readEsdeThemeStamp as one shared function-reference object, so callers can
 * pass INSTANCE wherever a (File) -> Any? reader is expected. invoke forwards the file unchanged.
 */
package app.settings2

import app.theme4.EsdeStorage
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl

class EsdeThemeStampReaderFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (File) -> Any? {

    override fun invoke(file: File): Any? = EsdeStorage.readEsdeThemeStamp(file)

    companion object {
        // Arity 1 matches invoke's single File argument. Owner, name and signature describe the
        // referenced function for reflection and equality checks.
        @JvmField
        val INSTANCE = EsdeThemeStampReaderFunction(
            1,
            EsdeStorage::class.java,
            "readEsdeThemeStamp",
            "readEsdeThemeStamp(Ljava/io/File;)Ljr/brian/frontend/look/themes/EsdeThemeStamp;",
            1,
        )
    }
}
