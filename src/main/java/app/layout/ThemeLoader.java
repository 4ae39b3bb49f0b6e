/*
 * Loads theme XML files into XmlNode trees under size and path limits, reporting each problem
 * through errorHandler as an EsdeParseIssue instead of throwing. loadTheme checks the file against
 * a per-file size cap and a running total cap, reads it as UTF-8, refuses document type
 * declarations, then hands the text to parseXml. Results are cached per file, including failed
 * ones stored as null. totalBytes is shared across all loads on one instance, so the order files
 * are loaded decides which one hits the total cap. resolvePath canonicalises referenced paths and,
 * like buildIssue, relies on isInsideThemeFolder to judge them against themeFolder.
 */
package app.layout;

import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.functions.Function0;
import kotlin.collections.IntIterator;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class ThemeLoader {

    /**
     * Per-file cap of 524288 bytes, checked against File.length before the file is read.
     */
    private static final long MAX_THEME_BYTES = 524288L;
    /**
     * Only a total above this cap is refused. Sixteen files of exactly 524288 bytes reach 8388608
     * and still pass, so a seventeenth non-empty file is refused.
     */
    private static final long MAX_TOTAL_THEME_BYTES = 8388608L;

    /**
     * Sum of the lengths of files that passed both size checks. It grows before reading, so a file
     * that later fails to read or parse still counts.
     */
    public long totalBytes;
    /**
     * Root that loaded files and resolved paths are judged against; it must be set before any load
     * or resolve.
     */
    public File themeFolder;

    /**
     * Parsed XML cache keyed by file.
     */
    public HashMap<File, XmlNode> cache;

    /**
     * Issue sink.
     */
    public Function1 errorHandler;

    /** Creates parsers. */
    public Function0 parserFactory;

    /**
     * Whether file is the theme folder itself or a path beneath it. The
     * separator after the folder path keeps a sibling folder that shares the
     * name as a prefix from matching.
     */
    public final boolean isInsideThemeFolder(File file) {
        String root = themeFolder.getPath();
        String path = file.getPath();
        // The comparison is case-sensitive and works on the path strings as given, with no
        // canonicalisation here, so a path holding ".." segments is judged by its text.
        return file.equals(themeFolder) || StringsKt.startsWith(path, root + File.separator, false);
    }

    /**
     * A parse issue for file, named relative to the theme folder when it lies
     * inside it, with a non-positive line turned to null.
     */
    public final EsdeParseIssue buildIssue(
        IssueType type,
        File file,
        String message,
        Integer line
    ) {
        String name = isInsideThemeFolder(file)
            ? FilesKt.getInvariantSeparatorsPath(FilesKt.relativeTo(file, themeFolder))
            : file.getName();
        return new EsdeParseIssue(type, name, message, line == null || line <= 0
            ? null : line, null);
    }

    /** Parses XML text into an [XmlNode] tree. */
    public final XmlNode parseXml(String xml)
        throws IOException, XmlPullParserException {
        // A fresh parser is made for each call, so separate parses share no parser state.
        XmlPullParser parser = (XmlPullParser) parserFactory.invoke();
        try {
            // DOCTYPE processing is switched off before input is set. A parser that rejects the
            // feature throws here; the error goes to ResultKt.createFailure and parsing goes on without it.
            parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-docdecl", false);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        parser.setInput(new StringReader(xml));
        // Each open element is a TranslationState frame on this stack. The frame is popped and
        // turned into an XmlNode when its end tag arrives, then attached to the frame below it.
        ArrayDeque stack = new ArrayDeque();
        XmlNode root = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            switch (event) {
                case XmlPullParser.START_TAG: {
                    TranslationState frame = new TranslationState();
                    frame.name = parser.getName();
                    frame.line = parser.getLineNumber();
                    // Attributes are copied in the parser's order into a LinkedHashMap sized for
                    // at least 16 entries, so the node keeps document order.
                    IntProgression range = RangesKt.until(0, parser.getAttributeCount());
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(range, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap map = new LinkedHashMap(capacity);
                    Iterator iterator = range.iterator();
                    while (iterator.hasNext()) {
                        int index = ((IntIterator) iterator).nextInt();
                        map.put(parser.getAttributeName(index), parser.getAttributeValue(index));
                    }
                    frame.attributes = map;
                    frame.buffer = new StringBuilder();
                    frame.children = new ArrayList();
                    stack.addLast(frame);
                    break;
                }
                case XmlPullParser.TEXT: {
                    // Text with no open element finds no frame and is dropped. Text around child
                    // elements lands in the parent's single buffer, so "<a>x<b/>y</a>" gives a the
                    // text "xy".
                    TranslationState top = (TranslationState) stack.lastOrNull();
                    StringBuilder buffer = top == null ? null : top.buffer;
                    if (buffer != null) {
                        buffer.append(parser.getText());
                    }
                    break;
                }
                case XmlPullParser.END_TAG: {
                    TranslationState frame = (TranslationState) stack.removeLast();
                    String name = frame.name;
                    LinkedHashMap map = frame.attributes;
                    // Only leading and trailing whitespace is trimmed from the joined text; inner
                    // spacing stays.
                    String text = StringsKt.trim(frame.buffer.toString()).toString();
                    List children = CollectionsKt.toList(frame.children);
                    int line = frame.line;
                    XmlNode node = new XmlNode(name, map, text, children, line);
                    TranslationState parent = (TranslationState) stack.lastOrNull();
                    if (parent == null) {
                        // The element that closes with no open parent becomes the result; input
                        // holding no elements returns null.
                        root = node;
                    } else {
                        parent.children.add(node);
                    }
                    break;
                }
            }
        }
        return root;
    }

    /**
     * Reads and parses a theme file, or null when the file is unreadable,
     * unsafe, or malformed: each case reports through [errorHandler].
     * Results are cached by file.
     */
    public final XmlNode loadTheme(File file) {
        // A failed load stores null, and containsKey tells a stored null from a miss, so the file
        // is checked, reported and added to totalBytes only once.
        XmlNode cached = cache.get(file);
        if (cached == null && !cache.containsKey(file)) {
            Function1 handler = errorHandler;
            // Checks run in a fixed order: not a file, over the per-file cap, over the total cap,
            // read failure, declaration present, parse failure. The first one that fails is the
            // single issue reported for this file.
            if (!file.isFile()) {
                handler.invoke(
                    buildIssue(IssueType.Unreadable, file, "Not a file", null)
                );
            } else {
                long length = file.length();
                if (length > MAX_THEME_BYTES) {
                    handler.invoke(
                        buildIssue(IssueType.FileTooLarge, file, "File is " + length + " bytes", null)
                    );
                } else {
                    // A file refused for the total leaves totalBytes unchanged, so a smaller file
                    // loaded afterwards can still fit.
                    long newTotal = totalBytes + length;
                    if (newTotal > MAX_TOTAL_THEME_BYTES) {
                        handler.invoke(
                            buildIssue(
                                IssueType.TotalSizeExceeded,
                                file,
                                "Theme passed " + MAX_TOTAL_THEME_BYTES + " bytes",
                                null
                            )
                        );
                    } else {
                        totalBytes = newTotal;
                        XmlNode parsed = null;
                        String xml = null;
                        try {
                            // A leading byte order mark is dropped, and matches of
                            // XmlSanitizer.bareAmpersand become "&amp;" before any check, so both
                            // the declaration test and the parser see the rewritten text.
                            xml = XmlSanitizer.bareAmpersand.replace(
                                    StringsKt.removePrefix(FilesKt.readText(file, Charsets.UTF_8), "\uFEFF"),
                                    "&amp;"
                                );
                        } catch (Exception e) {
                            // The Kotlin reader declares no checked exceptions; only IO failures are reported.
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            String message = e.getMessage();
                            handler.invoke(
                                buildIssue(
                                    IssueType.Unreadable,
                                    file,
                                    message == null ? "Read failed" : message,
                                    null
                                )
                            );
                            xml = null;
                        }
                        if (xml != null) {
                            // This is a case-insensitive substring search over the whole text, so
                            // "<!doctype" is caught too, even when it appears inside a comment or
                            // text content.
                            if (StringsKt.contains(xml, "<!DOCTYPE", true)
                                || StringsKt.contains(xml, "<!ENTITY", true)) {
                                handler.invoke(
                                    buildIssue(
                                        IssueType.DocTypeRefused,
                                        file,
                                        "Document type declarations aren't read",
                                        null
                                    )
                                );
                            } else {
                                try {
                                    // parseXml can also return null for text with no elements;
                                    // that null is cached with no issue reported.
                                    parsed = parseXml(xml);
                                } catch (XmlPullParserException e) {
                                    String message = e.getMessage();
                                    handler.invoke(
                                        buildIssue(
                                            IssueType.Malformed,
                                            file,
                                            message == null ? "Malformed XML" : message,
                                            e.getLineNumber()
                                        )
                                    );
                                } catch (IOException e) {
                                    String message = e.getMessage();
                                    handler.invoke(
                                        buildIssue(
                                            IssueType.Malformed,
                                            file,
                                            message == null ? "Malformed XML" : message,
                                            null
                                        )
                                    );
                                }
                            }
                        }
                        cached = parsed;
                    }
                }
            }
            cache.put(file, cached);
        }
        return cached;
    }

    /**
     * Resolves path against base and canonicalises it. When the result can't
     * be canonicalised or leaves the theme folder, an issue is reported and
     * null is returned.
     */
    public final File resolvePath(
        File base,
        String path,
        File file,
        Integer line
    ) {
        // An absolute path ignores base. A relative one such as "../art/bg.png" is joined to base,
        // then canonicalised, which resolves ".." and symbolic links before the folder check.
        File candidate = new File(path).isAbsolute() ? new File(path) : new File(base, path);
        File canonical;
        try {
            canonical = candidate.getCanonicalFile();
        } catch (IOException ex) {
            // A canonicalisation failure is reported the same way as a path that leaves the
            // folder.
            canonical = null;
        }
        if (canonical == null || !isInsideThemeFolder(canonical)) {
            errorHandler.invoke(
                buildIssue(
                    IssueType.PathOutsideTheme,
                    file,
                    "Path leaves the theme folder: " + path,
                    line
                )
            );
            return null;
        }
        // The canonical form is returned, so a file reached by different relative paths yields one
        // File value.
        return canonical;
    }
}
