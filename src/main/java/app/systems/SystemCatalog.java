/*
 * Builds a lookup of system definitions from the JSON files in the systems asset folder, keyed by
 * lower-case id, and serves a sorted listing, an id lookup and an alias lookup from it. Each of
 * the three lookups goes through getCatalog, which runs loadSystemsFromAssets at most once per
 * instance and keeps the result in the volatile cache field. Files that fail to decode, or whose
 * declared id differs from the filename stem, are logged and left out, so one bad file does not
 * empty the catalog.
 */
package app.systems;

import app.library.ComposeHelpers;
import app.library.CommonKt;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import app.ui.search.SearchActionLambda;

import app.work.KeyComparator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import brirevan.helpers.HomeUtils;

import kotlinx.serialization.json.Json;

import app.shell.util.ComposeUiHelpers;

import kotlin.text.Charsets;
import text.StringUtils;
import kotlin.text.StringsKt;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import collections.ListUtils;

import kotlinx.serialization.DeserializationStrategy;

public final class SystemCatalog {
    public final Context context;
    public final Json json;
    /**
     * Null until the first getCatalog call, then the loaded map; volatile so a thread on the
     * unlocked fast path sees a fully published map.
     */
    public volatile Object cache;

    public SystemCatalog(Context context) {
        // A null context throws NullPointerException here, before any field is set.
        context.getClass();
        this.context = context;
        // Built once and reused for every file decode.
        this.json = HomeUtils.createJsonWriter(new SearchActionLambda(20));
    }

    public final List getAllSystems() {
        // The values are put in KeyComparator(2) order because HashMap iteration order is
        // unspecified.
        return ListUtils.sortedWith((Iterable) this.getCatalog().values(), new KeyComparator(2));
    }

    public final Map loadSystemsFromAssets() {
        Context context = this.context;
        AssetManager assetManager = context.getAssets();
        List fileNames;
        try {
            // A null listing and a folder with no JSON files both end in an empty catalog, as does
            // an IOException.
            String[] names = assetManager.list("systems");
            if (names != null) {
                ArrayList jsonFiles = new ArrayList();
                fileNames = jsonFiles;
                for (String name : names) {
                    name.getClass();
                    // Only names ending in .json, compared case-sensitively, are decoded; other
                    // files in the folder are ignored.
                    if (StringsKt.endsWith(name, ".json", false)) {
                        jsonFiles.add(name);
                    }
                }
            } else {
                fileNames = null;
            }
            if (fileNames == null) {
                fileNames = EmptyList.INSTANCE;
            }
        } catch (IOException e) {
            Log.w("AssetSystemCatalog", "No systems asset directory present; catalog is empty", e);
            return MapsKt.emptyMap();
        }
        // The file count is the initial capacity; skipped files just leave the map smaller.
        HashMap map = new HashMap(fileNames.size());
        for (String fileName : (List<String>) fileNames) {
            String path = ComposeHelpers.concat("systems/", fileName);
            SystemDef systemDef;
            try {
                InputStream stream = context.getAssets().open(path);
                try {
                    InputStreamReader reader = new InputStreamReader(stream, Charsets.UTF_8);
                    // Reads the whole file as UTF-8 text through an 8192-character buffer, then
                    // decodes that text as a SystemDef.
                    systemDef = (SystemDef) this.json.decodeFromString((DeserializationStrategy) SystemDef.Companion.serializer(), ComposeUiHelpers.readText(new BufferedReader(reader, 8192)));
                } catch (Throwable t) {
                    // Close the stream while keeping the decode failure as the primary error.
                    CommonKt.closeSuppressed(stream, t);
                    throw t;
                }
                // Reached only on success; the failure path has already closed the stream before
                // rethrowing.
                stream.close();
            } catch (Exception e) {
                // Any exception from opening, reading or decoding skips just this file instead of
                // failing the whole load.
                Log.w("AssetSystemCatalog", "Failed to decode system catalog file ".concat(path), e);
                systemDef = null;
            }
            if (systemDef == null) {
                continue;
            }
            String id = systemDef.getId();
            fileName.getClass();
            String stem = StringUtils.removeSuffix(fileName, ".json");
            // The id must equal the file name minus .json, ignoring case: id NES in nes.json
            // passes, but id snes in nes.json is logged and skipped.
            if (!StringsKt.equals(id, stem, true)) {
                Log.w("AssetSystemCatalog", ComposeHelpers.buildFiveParts("Catalog file ", fileName, " declares id='", id, "' which does not match the filename stem '").append(stem).append("' — skipping; rename the file or fix the id").toString());
                continue;
            }
            // Locale.ROOT keeps keys the same on every device locale; if two files yield the same
            // lower-case id, the one listed later replaces the earlier.
            String lowerCase = id.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            map.put(lowerCase, systemDef);
        }
        return map;
    }

    // Looks up by id first, then falls back to a case-insensitive alias match.
    public final SystemDef findSystem(String str) {
        // A null argument throws NullPointerException here.
        str.getClass();
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        Map map = this.getCatalog();
        SystemDef systemDef = (SystemDef) map.get(lowerCase);
        if (systemDef != null) {
            return systemDef;
        }
        // Definitions are scanned in HashMap order, so when two systems share an alias, which one
        // is returned depends on that order; null or empty alias lists are passed over.
        Iterator iterator = ((Iterable) map.values()).iterator();
        while (iterator.hasNext()) {
            SystemDef candidate = (SystemDef) iterator.next();
            List aliases = candidate.getFolderAliases();
            if (aliases == null || aliases.isEmpty()) {
                continue;
            }
            Iterator aliasIterator = aliases.iterator();
            while (aliasIterator.hasNext()) {
                if (StringsKt.equals((String) aliasIterator.next(), lowerCase, true)) {
                    return candidate;
                }
            }
        }
        // Null when neither an id nor any alias matches.
        return null;
    }

    public final SystemDef getSystemById(String str) {
        // Matches ids only, never aliases; input is lower-cased the same way, so Nes and NES both
        // find the key nes.
        str.getClass();
        Map map = this.getCatalog();
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return (SystemDef) map.get(lowerCase);
    }

    // Loads the catalog once, double-checked under the instance lock.
    public final Map getCatalog() {
        Map map;
        // Once cache is set, readers return here without taking the lock.
        Object cached = cache;
        if (cached != null) {
            return (Map) cached;
        }
        synchronized (this) {
            // Re-read under the lock so a thread that waited while another loaded does not load
            // again.
            map = (Map) cache;
            if (map == null) {
                map = this.loadSystemsFromAssets();
                // loadSystemsFromAssets never returns null, so cache stays set after the first
                // load.
                cache = map;
            }
        }
        return map;
    }
}
