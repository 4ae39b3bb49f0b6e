package app.theme4

import app.theme5.JarnThemeSpec
import java.io.File

/** The theme was installed as [name] in [dir]; [spec] is its manifest after its asset paths were rewritten, [assetCount] the assets kept. */
data class ImportSucceeded(val name: String, val dir: File, val spec: JarnThemeSpec, val assetCount: Int) : ImportResult
