package app.theme4

import app.theme5.JarnThemeSpec
import java.io.File

/** The theme was installed as [name] in [dir]; [spec] is its manifest after its asset paths were rewritten, [dropped] the asset references the check removed from it. */
data class ImportSucceeded(val name: String, val dir: File, val spec: JarnThemeSpec, val dropped: Int) : ImportResult
