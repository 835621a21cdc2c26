/*
 * Serves two separate roles through the untyped holder and source fields, and the constructor used
 * decides which methods can run. Built with a context source and a key, lookupCachedValue reads a
 * string value through a ContentResolver and keeps results in process-wide maps on
 * TriggerContract, guarded by the TriggerContract class lock. Built with a scheduler and a
 * listener, handleRegisterFailure resets the scheduler's trigger state. A generation object in
 * TriggerContract is replaced on every reset, so a value fetched outside the lock is stored only
 * if no reset happened during the query. Calling the method that does not match the constructor
 * fails with a ClassCastException.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import app.measurement.EventScheduler;
import app.measurement.EventListener;

import java.util.HashMap;
import java.util.Set;

public final class CachedValueLookup {
    /**
     * Holds the key String or the EventScheduler, depending on the constructor.
     */
    public Object holder;
    /**
     * Holds the ContextSource or the EventListener, depending on the constructor.
     */
    public Object source;

    /**
     * Use this form before calling lookupCachedValue.
     */
    public CachedValueLookup(ContextSource source, String key) {
        this.source = source;
        this.holder = key;
    }

    /**
     * Use this form before calling handleRegisterFailure.
     */
    public CachedValueLookup(EventScheduler scheduler, EventListener listener) {
        this.holder = scheduler;
        this.source = listener;
    }

    /**
     * checkOnWorkerThread runs first, so the flag change and reset happen only on the scheduler's
     * worker thread. Clearing triggerRegistered before reset leaves the scheduler marked
     * unregistered.
     */
    public final void handleRegisterFailure(Throwable throwable) {
        ((EventScheduler) this.holder).checkOnWorkerThread();
        ((EventScheduler) this.holder).triggerRegistered = false;
        ((EventScheduler) this.holder).reset();
        ((EventScheduler) this.holder).getLogger().error.log(throwable, "registerTriggerAsync failed with throwable");
    }

    public final Object lookupCachedValue() {
        ContentResolver resolver = ((ContextSource) this.source).context.getContentResolver();
        String keyString = (String) this.holder;
        Uri triggerUri = TriggerContract.TRIGGER_URI;
        String result;
        Object cacheGen;
        // The cache check, the reset and any bulk load all run under this lock, so two callers
        // never load or clear at the same time.
        synchronized (TriggerContract.class) {
            HashMap<String, String> currentCache = TriggerContract.cache;
            result = null;
            // On the first call the cache is created and the observer is registered, once for the
            // process.
            if (currentCache == null) {
                TriggerContract.invalidated.set(false);
                TriggerContract.cache = new HashMap<>(16, 1.0F);
                TriggerContract.generation = new Object();
                TriggerContract.loaded = false;
                resolver.registerContentObserver(TriggerContract.TRIGGER_URI, true, new CacheInvalidationObserver());
            } else if (TriggerContract.invalidated.getAndSet(false)) {
                TriggerContract.cache.clear();
                TriggerContract.overrideA.clear();
                TriggerContract.overrideB.clear();
                TriggerContract.overrideC.clear();
                TriggerContract.overrideD.clear();
                TriggerContract.generation = new Object();
                TriggerContract.loaded = false;
            }
            // Captured under the lock and compared after the unlocked query below.
            cacheGen = TriggerContract.generation;
            // A key stored with a null value is a cached miss, so null is returned without a new
            // query.
            if (TriggerContract.cache.containsKey(keyString)) {
                String cached = TriggerContract.cache.get(keyString);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
            // Keys that start with a known prefix are answered only from the bulk load and never
            // reach the per-key query. For example, if the bulk load has already run and the key
            // is absent, null is returned.
            for (String prefix : TriggerContract.KEY_PREFIXES) {
                if (keyString.startsWith(prefix)) {
                    if (!TriggerContract.loaded) {
                        // The prefixes go in as selection arguments. Each row gives the key in
                        // column 0 and the value in column 1.
                        Cursor prefixCursor = resolver.query(TriggerContract.PREFIX_URI, null, null, TriggerContract.KEY_PREFIXES, null);
                        HashMap<String, String> loadedCache;
                        if (prefixCursor == null) {
                            loadedCache = null;
                        } else {
                            loadedCache = new HashMap<>(prefixCursor.getCount(), 1.0F);
                            try {
                                while (prefixCursor.moveToNext()) {
                                    loadedCache.put(prefixCursor.getString(0), prefixCursor.getString(1));
                                }
                            } finally {
                                prefixCursor.close();
                            }
                        }
                        // A null cursor leaves loaded false, so the next prefixed lookup retries
                        // the bulk query.
                        if (loadedCache != null) {
                            if (!loadedCache.isEmpty()) {
                                Set<String> loadedKeys = loadedCache.keySet();
                                // Keys found in any override map are dropped from the bulk result,
                                // so the merge never adds them to the cache.
                                loadedKeys.removeAll(TriggerContract.overrideA.keySet());
                                loadedKeys.removeAll(TriggerContract.overrideB.keySet());
                                loadedKeys.removeAll(TriggerContract.overrideC.keySet());
                                loadedKeys.removeAll(TriggerContract.overrideD.keySet());
                            }
                            if (!loadedCache.isEmpty()) {
                                // When the cache is empty, the loaded map replaces it instead of
                                // being copied into it.
                                if (TriggerContract.cache.isEmpty()) {
                                    TriggerContract.cache = loadedCache;
                                } else {
                                    TriggerContract.cache.putAll(loadedCache);
                                }
                            }
                            // Set even when no rows came back, so an empty bulk result is not
                            // queried again until the next reset.
                            TriggerContract.loaded = true;
                        }
                        if (TriggerContract.cache.containsKey(keyString)) {
                            String cached = TriggerContract.cache.get(keyString);
                            if (cached != null) {
                                result = cached;
                            }
                            return result;
                        }
                    }
                    return result;
                }
            }
        }
        // This query runs outside the lock, so a slow provider does not block other lookups. Only
        // the first row is read.
        Cursor cursor = resolver.query(TriggerContract.TRIGGER_URI, null, null, new String[]{keyString}, null);
        if (cursor != null) {
            String value;
            try {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(1);
                } else {
                    // Cache the miss only if the cache was not reset in the meantime.
                    synchronized (TriggerContract.class) {
                        // If there are no rows, the miss is cached as a null value, but only while
                        // the generation is unchanged.
                        if (cacheGen == TriggerContract.generation) {
                            TriggerContract.cache.put(keyString, null);
                        }
                    }
                    return result;
                }
            } finally {
                cursor.close();
            }
            if (value != null && value.equals(null)) {
                value = null;
            }
            synchronized (TriggerContract.class) {
                if (cacheGen == TriggerContract.generation) {
                    TriggerContract.cache.put(keyString, value);
                }
                if (value != null) {
                    result = value;
                }
            }
        }
        // A null cursor gives null and caches nothing, so the next call queries again.
        return result;
    }
}
