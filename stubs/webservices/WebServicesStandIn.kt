/*
 * Stand-in for the web services the program calls and no machine here reaches: the GitHub API
 * (releases, a repository's contents, repository search) with its raw files and release
 * downloads, SteamGridDB (game search, image lists, its image files) and ScreenScraper (game
 * search with its media). One JDK HTTP server on 127.0.0.1 answers each service under
 * a path named by its host (http://127.0.0.1:PORT/api.github.com/repos/...), computing every
 * answer from the files of the data folder it is given:
 *   github/OWNER/REPO/releases/TAG/        the release's assets; notes.md is its body
 *   github/OWNER/REPO/branches/BRANCH/     the repository's files on that branch
 *   github/OWNER/REPO/description.txt      the repository's description, if any
 *   steamgriddb/keys.txt                   the API keys it accepts, one a line
 *   steamgriddb/games/TITLE/KIND/          a game's images, KIND one of grids, logos, heroes
 *   screenscraper/developers.txt           "devid:password", one a line
 *   screenscraper/users.txt                "user:password", one a line
 *   screenscraper/SYSTEMID/TITLE/TYPE.EXT  a game's media by ScreenScraper's type (box-2D, wheel, ss, ...)
 * pointProperties() sets the system properties, named by each host, that the program builds its
 * requests from.
 */
package webservices

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder

class WebServicesStandIn(private val root: File) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    val base: String get() = "http://127.0.0.1:${server.address.port}"

    private class Reply(val status: Int, val body: ByteArray, val type: String) {
        constructor(status: Int, json: Any) : this(status, json.toString().toByteArray(), "application/json")
    }

    fun start(): WebServicesStandIn {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    fun pointProperties() {
        for (host in HOSTS) System.setProperty(host, "$base/$host")
    }

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            val parts = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
            val rest = parts.drop(1)
            when (parts.firstOrNull()) {
                "api.github.com" -> gitHub(rest, query)
                "github.com" -> if (rest.size == 6 && rest[2] == "releases" && rest[3] == "download") {
                    file(File(root, "github/${rest[0]}/${rest[1]}/releases/${rest[4]}/${rest[5]}"))
                } else null
                "raw.githubusercontent.com" -> if (rest.size >= 4) {
                    file(File(root, "github/${rest[0]}/${rest[1]}/branches/" + rest.drop(2).joinToString("/")))
                } else null
                "www.steamgriddb.com" -> steamGridDb(rest, exchange.requestHeaders.getFirst("Authorization"))
                "cdn2.steamgriddb.com" -> file(File(root, "steamgriddb/games/" + rest.joinToString("/")))
                "api.screenscraper.fr" -> screenScraper(rest, query)
                else -> null
            } ?: Reply(404, JSONObject().put("message", "Not Found"))
        } catch (e: Exception) {
            Reply(500, JSONObject().put("message", e.toString()))
        }
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    // ---- GitHub ----

    private fun gitHub(parts: List<String>, query: Map<String, String>): Reply? {
        if (parts == listOf("search", "repositories")) return searchRepositories(query)
        if (parts.size < 4 || parts[0] != "repos") return null
        val (owner, repo) = parts[1] to parts[2]
        val releases = releases(owner, repo)
        return when {
            // Every release comes back in one array with no paging, whereas GitHub's list gives 30
            // a page unless per_page asks otherwise.
            parts.size == 4 && parts[3] == "releases" -> Reply(200, JSONArray(releases))
            // Here "latest" is the tag whose numbers rank highest under compareVersions, not
            // GitHub's latest release, which is the newest by creation date that is neither a
            // draft nor a prerelease.
            parts.size == 5 && parts[3] == "releases" && parts[4] == "latest" -> releases.firstOrNull()?.let { Reply(200, it) }
            // Without a ref this reads the branch folder named main, whereas GitHub uses the
            // repository's default branch. A path naming a file gives 404 here, where GitHub
            // answers with that file's object.
            parts[3] == "contents" -> contents(owner, repo, query["ref"] ?: "main", parts.drop(4).joinToString("/"))
            else -> null
        }
    }

    /** The repository's releases, newest version first. */
    private fun releases(owner: String, repo: String): List<JSONObject> {
        val tags = File(root, "github/$owner/$repo/releases").listFiles { f -> f.isDirectory }.orEmpty()
        return tags.sortedWith { a, b -> compareVersions(b.name, a.name) }.map { tag ->
            val notes = File(tag, "notes.md")
            val assets = tag.listFiles { f -> f.isFile && f.name != "notes.md" }.orEmpty().sortedBy { it.name }
            JSONObject()
                .put("tag_name", tag.name)
                .put("body", if (notes.isFile) notes.readText() else "")
                .put("html_url", "$base/github.com/$owner/$repo/releases/tag/${tag.name}")
                .put("assets", JSONArray(assets.map { asset ->
                    JSONObject()
                        .put("name", asset.name)
                        .put("size", asset.length())
                        .put("browser_download_url", "$base/github.com/$owner/$repo/releases/download/${tag.name}/${asset.name}")
                }))
        }
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = Regex("\\d+").findAll(a).map { it.value.toLong() }.toList()
        val y = Regex("\\d+").findAll(b).map { it.value.toLong() }.toList()
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return a.compareTo(b)
    }

    /** A folder's entries (the program asks for folders only). */
    private fun contents(owner: String, repo: String, ref: String, path: String): Reply? {
        val target = File(root, "github/$owner/$repo/branches/$ref/$path").takeIf { it.isDirectory } ?: return null
        return Reply(200, JSONArray(target.listFiles().orEmpty().sortedBy { it.name }.map { f ->
            JSONObject()
                .put("name", f.name)
                .put("type", if (f.isDirectory) "dir" else "file")
                .put("size", if (f.isDirectory) 0 else f.length())
        }))
    }

    /** Repositories whose name holds every word of the query that is no qualifier (such as in:name). */
    private fun searchRepositories(query: Map<String, String>): Reply {
        // Words are matched only against the repository's name, and qualifiers are dropped. GitHub
        // by default also searches descriptions and readmes, and it applies qualifiers such as
        // in:name. The items are ordered by owner/name, not by best match, and the reply carries
        // no total_count.
        val words = (query["q"] ?: "").split(' ').filter { it.isNotBlank() && ':' !in it }
        val repos = File(root, "github").listFiles { f -> f.isDirectory }.orEmpty()
            .flatMap { owner -> owner.listFiles { f -> f.isDirectory }.orEmpty().toList() }
            .filter { repo -> words.all { repo.name.contains(it, ignoreCase = true) } }
            .sortedBy { "${it.parentFile!!.name}/${it.name}" }
        val items = repos.take(query["per_page"]?.toIntOrNull() ?: 30).map { repo ->
            val description = File(repo, "description.txt")
            JSONObject()
                .put("full_name", "${repo.parentFile!!.name}/${repo.name}")
                .put("description", if (description.isFile) description.readText().trim() else JSONObject.NULL)
        }
        return Reply(200, JSONObject().put("items", JSONArray(items)))
    }

    // ---- SteamGridDB ----

    private fun steamGridDb(parts: List<String>, authorization: String?): Reply? {
        if (parts.take(2) != listOf("api", "v2")) return null
        val keys = File(root, "steamgriddb/keys.txt").takeIf { it.isFile }?.readLines()?.map { it.trim() }.orEmpty()
        val key = authorization?.removePrefix("Bearer ")?.trim()
        if (key.isNullOrEmpty() || key !in keys) {
            return Reply(401, JSONObject().put("success", false).put("errors", JSONArray(listOf("Invalid API key"))))
        }
        val games = File(root, "steamgriddb/games").listFiles { f -> f.isDirectory }.orEmpty().sortedBy { it.name }
        val rest = parts.drop(2)
        if (rest.size == 3 && rest[0] == "search" && rest[1] == "autocomplete") {
            val found = games.withIndex().filter { it.value.name.contains(rest[2].trim(), ignoreCase = true) }
            // The ids are 1-based positions in the alphabetical list of game folders, which the
            // image lookup below reads back, not SteamGridDB's own game ids. Each hit carries only
            // its id, without the game's name.
            return success(found.map { JSONObject().put("id", it.index + 1) })
        }
        if (rest.size == 3 && rest[0] in IMAGE_KINDS && rest[1] == "game") {
            val game = rest[2].toIntOrNull()?.let { games.getOrNull(it - 1) }
                ?: return Reply(404, JSONObject().put("success", false).put("errors", JSONArray(listOf("Game not found"))))
            val images = File(game, rest[0]).listFiles { f -> f.isFile }.orEmpty().sortedBy { it.name }
            return success(images.map { image ->
                JSONObject()
                    .put("url", "$base/cdn2.steamgriddb.com/${encode(game.name)}/${rest[0]}/${encode(image.name)}")
                    .put("mime", MIME_TYPES[image.extension.lowercase()] ?: "application/octet-stream")
            })
        }
        return null
    }

    private fun success(data: List<JSONObject>) = Reply(200, JSONObject().put("success", true).put("data", JSONArray(data)))

    // ---- ScreenScraper ----

    private fun screenScraper(parts: List<String>, query: Map<String, String>): Reply? {
        if (parts.size == 4 && parts[0] == "media") {
            return file(File(root, "screenscraper/${parts[1]}/${parts[2]}/${parts[3]}"))
        }
        if (parts.size != 2 || parts[0] != "api2") return null
        if (!listed("developers.txt", query["devid"], query["devpassword"])) {
            return text(403, "Erreur de login : Vérifier vos identifiants développeur !")
        }
        val ssid = query["ssid"].orEmpty()
        if (ssid.isNotEmpty() && !listed("users.txt", ssid, query["sspassword"])) {
            return text(401, "Erreur de login : Vérifier vos identifiants utilisateur !")
        }
        if (parts[1] != "jeuInfos.php") return null
        return findGame(query)?.let { Reply(200, JSONObject().put("response", JSONObject().put("jeu", it))) }
            ?: text(404, "Erreur : Rom/Iso/Dossier non trouvée !")
    }

    /** The game whose title is the ROM's name without its extension and tags, in the given system if any. */
    private fun findGame(query: Map<String, String>): JSONObject? {
        val title = (query["romnom"] ?: return null).substringBeforeLast('.')
            .replace(Regex("\\([^)]*\\)|\\[[^]]*]"), "").replace('_', ' ').trim().replace(Regex("\\s+"), " ")
        val systems = File(root, "screenscraper").listFiles { f -> f.isDirectory }.orEmpty()
            .filter { query["systemeid"].isNullOrEmpty() || it.name == query["systemeid"] }
        val game = systems.sortedBy { it.name }.asSequence()
            .flatMap { it.listFiles { f -> f.isDirectory }.orEmpty().sortedBy { f -> f.name }.asSequence() }
            .firstOrNull { it.name.equals(title, ignoreCase = true) } ?: return null
        val system = game.parentFile!!.name
        val medias = game.listFiles { f -> f.isFile }.orEmpty().sortedBy { it.name }.map { media ->
            JSONObject()
                .put("type", media.nameWithoutExtension)
                .put("format", media.extension)
                .put("url", "$base/api.screenscraper.fr/media/$system/${encode(game.name)}/${encode(media.name)}")
        }
        return JSONObject().put("medias", JSONArray(medias))
    }

    private fun listed(fileName: String, id: String?, password: String?): Boolean =
        File(root, "screenscraper/$fileName").takeIf { it.isFile }?.readLines()
            ?.any { it.trim().split(':').let { line -> line.size >= 2 && line[0] == id && line[1] == password } } == true

    private fun text(status: Int, message: String) = Reply(status, message.toByteArray(), "text/plain; charset=utf-8")

    private fun file(file: File): Reply? =
        if (file.isFile) Reply(200, file.readBytes(), MIME_TYPES[file.extension.lowercase()] ?: "application/octet-stream") else null

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

    companion object {
        /** The hosts whose base addresses the program reads from system properties of these names. */
        val HOSTS = listOf("api.github.com", "raw.githubusercontent.com", "www.steamgriddb.com", "api.screenscraper.fr")
        private val IMAGE_KINDS = setOf("grids", "logos", "heroes")
        private val MIME_TYPES = mapOf(
            "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "webp" to "image/webp",
            "gif" to "image/gif", "mp4" to "video/mp4", "json" to "application/json", "md" to "text/markdown",
        )
    }
}
