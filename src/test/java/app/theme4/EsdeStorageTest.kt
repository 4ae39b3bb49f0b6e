/*
 * Tests EsdeStorage on temporary theme folders. The stamp it reads carries the commit that HEAD
 * resolves to and a hash of capabilities.xml. The import record is written to and read back from
 * esde-import.json. Each test builds its own directory, so no state is shared between them.
 */
package app.theme4

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EsdeStorageTest {

    private fun themeDir(): File = Files.createTempDirectory("esde-theme").toFile()

    @Test
    fun stampFollowsHeadThroughLooseAndPackedRefs() {
        val dir = themeDir()
        File(dir, "capabilities.xml").writeText("abc")
        File(dir, ".git/refs/heads").mkdirs()
        File(dir, ".git/HEAD").writeText("ref: refs/heads/main\n")
        // The loose ref points on to another ref rather than a commit, so resolution continues.
        // release has no loose file and is found in packed-refs, giving 2222; the comment line,
        // the other branch and the ^ peeled line must not be taken.
        File(dir, ".git/refs/heads/main").writeText("ref: refs/heads/release\n")
        File(dir, ".git/packed-refs").writeText("# pack-refs\n1111 refs/heads/other\n2222 refs/heads/release\n^3333\n")

        val stamp = EsdeStorage.readEsdeThemeStamp(dir)!!

        assertEquals("2222", stamp.gitCommit)
        // capabilities.xml holds exactly "abc", so this digest is fixed; there is no theme.xml,
        // hence the null modified time.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", stamp.capabilitiesXmlSha256)
        assertNull(stamp.themeXmlModifiedMs)
    }

    @Test
    fun refsThatLeaveGitOrAreMissingGiveNoCommit() {
        val dir = themeDir()
        File(dir, ".git").mkdirs()
        // A ref climbing out of .git with .. yields no commit, yet a stamp is still returned.
        File(dir, ".git/HEAD").writeText("ref: ../../outside")
        assertNull(EsdeStorage.readEsdeThemeStamp(dir)!!.gitCommit)

        File(dir, ".git/HEAD").writeText("ref: refs/heads/gone")
        assertNull(EsdeStorage.readEsdeThemeStamp(dir)!!.gitCommit)
        // Only a missing theme folder gives no stamp at all.
        assertNull(EsdeStorage.readEsdeThemeStamp(File(dir, "missing")))
    }

    @Test
    fun importRecordRoundTripsAndAnUnreadableOneIsAbsent() {
        val dir = themeDir()
        val record = EsdeImportRecord("/sdcard/ES-DE/themes/x", "v", null, "16:9", EsdeThemeStamp(1L, null, 2L, "c", null), 5L)

        EsdeStorage.writeImportRecord(dir, record)

        assertEquals(record, EsdeStorage.readImportRecord(dir))
        // Corrupt JSON reads as no record rather than throwing.
        File(dir, "esde-import.json").writeText("{not json")
        assertNull(EsdeStorage.readImportRecord(dir))
    }
}
