package app.audio;

import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

/**
 * Validators for GitHub `Owner/Repo` references, GitHub URLs, audio file
 * names and lowercase slugs.
 */
public abstract class RepoNames {

    /** `Owner/Repo` shorthand: the owner starts with a letter or digit and is
     *  at most 39 chars of letters, digits and hyphens; the repo is 1 to 100
     *  chars of letters, digits, `.`, `_` and `-`. */
    public static final Regex REPO_PATTERN =
            new Regex("^[A-Za-z0-9][A-Za-z0-9-]{0,38}/[A-Za-z0-9._-]{1,100}$");

    /** Matches an `https://github.com/` (or `www.`) prefix, ignoring case.
     *  Used to detect and strip the GitHub URL form during normalisation. */
    public static final Regex GITHUB_URL_PATTERN =
            new Regex("^https://(?:www\\.)?github\\.com/", RegexOption.IGNORE_CASE);

    /** Legal slug charset: 1 to 32 lowercase letters, digits, `_` or `-`. */
    public static final Regex SLUG_PATTERN = new Regex("^[a-z0-9_-]{1,32}$");

    /** True if the trimmed input is a single non-empty path-safe filename of at
     *  most 64 chars (not `.` or `..`, no `/`, `\`, or control chars). */
    public static boolean isValidFileName(String s) {
        // Trim first, so surrounding whitespace neither counts toward the 64-char limit nor fails
        // the control-char check. For example, "  a.mp3 " is checked as "a.mp3".
        String v = StringsKt.trim(s).toString();
        if (v.length() == 0 || v.length() > 64) return false;
        if (v.equals(".") || v.equals("..")) return false;
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c == '/' || c == '\\' || Character.isISOControl(c)) return false;
        }
        return true;
    }

    /**
     * Normalise a GitHub paste into `Owner/Repo` shorthand, or `null` if the
     * input doesn't resolve to a valid repo. Accepts bare `Owner/Repo` or an
     * `https://github.com/Owner/Repo` URL, with trailing `/` and a `.git`
     * suffix stripped. Inputs with a query string or fragment, URLs on any
     * other host, and all-dots repo names are rejected.
     */
    public static String normalizeRepoPath(String input) {
        String v = StringsKt.trim(input).toString();
        boolean hasScheme = StringsKt.contains(v, "://", false);
        if (hasScheme && !GITHUB_URL_PATTERN.containsMatchIn(v)) return null;
        if (v.contains("?") || v.contains("#")) return null;
        String stripped = StringsKt.trimEnd(GITHUB_URL_PATTERN.replace(v, ""), '/');
        String repo = StringsKt.removeSuffix(stripped, ".git");
        if (!REPO_PATTERN.matches(repo)) return null;
        // Reject all-dots repo names.
        String trailing = StringsKt.substringAfterLast(repo, '/', repo);
        if (trailing.equals(".") || trailing.equals("..")) return null;
        return repo;
    }

    /** Common audio file extensions. */
    public static final Set<String> AUDIO_EXTENSIONS =
            ArraysKt.toSet(new String[]{"mp3", "ogg", "flac", "m4a", "wav", "aac", "opus"});
}
