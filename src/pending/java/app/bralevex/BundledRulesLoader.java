package app.bralevex;

import app.ui.settings.FunctionAdapter;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.util.Map;

import brirevan.helpers.HomeUtils;

import kotlin.jvm.functions.Function1;

import util.CloseUtils;

import kotlin.Result;
import kotlin.Result;

import kotlin.collections.MapsKt;

/**
 * Both maps are volatile so that a map published by one thread is fully visible to readers on
 * other threads.
 */
public final class BundledRulesLoader {
    
    //region ============ Fields & Constants ============
    
    public static volatile Map bundledSystems;
    public static volatile Map findRules = null;
    
    public static final BundledRulesLoader INSTANCE = new BundledRulesLoader();
    
    //endregion
    
    // Parses an asset with the given parser; on any failure logs it and yields an empty map.
    public static Map readAsset(Context context, String assetPath, Function1 parser) {
        
        Object result;
        
        try {
            
            // Any exception from open, from the parser, or from close lands in the outer catch and
            // becomes a wrapped failure.
            Closeable stream = context.getAssets().open(assetPath);
            stream.getClass();
            Object parsed;
            try {
                parsed = parser.invoke(stream);
                
            } catch (Throwable t) {
                
                // The stream is closed on the error path before the exception is rethrown. The
                // rethrown error then reaches the outer catch.
                CloseUtils.closeAfterError(stream, t);
                throw t;
                
            }
            // Reached only after a successful parse, so the stream is closed exactly once on each
            // path.
            stream.close();
            result = (Map) parsed;
        } catch (Throwable throwable) {
            
            result = HomeUtils.wrapFailure(throwable);
        }
        
        // Only a non-null value from Result.exceptionOrNull_impl is logged. The log tag stays fixed no matter which
        // asset is read.
        Throwable exception2 = Result.exceptionOrNull_impl(result);
        if (exception2 != null) {
            Log.e("BundledEsdeSystems", "Could not read ".concat(assetPath), exception2);
        }
        
        // When the result is a Result.Failure, an empty map is returned in its place, so callers get that map and
        // never Result.Failure.
        if (result instanceof Result.Failure) {
            
            return MapsKt.emptyMap();
        }
        return (Map) result;
        
    }
    
    public final Map getFindRules(Context context) {
        
        // Throws NullPointerException on a null context before any lock is taken.
        context.getClass();
        
        // Reading the volatile field into a local lets the common path do one volatile read and no
        // locking.
        Map findRules = BundledRulesLoader.findRules;
        
        if (findRules == null) {
            
            // The lock is on this instance, so the single parse holds only while every caller goes
            // through INSTANCE.
            synchronized (this) {
                
                findRules = BundledRulesLoader.findRules;
                
                // Checked again under the lock, because another thread may have finished loading
                // while this one waited.
                if (findRules == null) {
                    
                    findRules = readAsset(context, "esde/android/es_find_rules.xml",
                            new FunctionAdapter(1, LazyItemsFactory.INSTANCE, LazyItemsFactory.class,
                                    "parseRules",
                                    "parseRules(Ljava/io/InputStream;)Ljava/util/Map;", 0, 15));
                    // Whatever readAsset returned is published, including the map given after a
                    // failed read. A non-null value here means the asset is never read again.
                    BundledRulesLoader.findRules = findRules;
                    
                }
            }
            return findRules;
            
        }
        return findRules;
        
    }
}
