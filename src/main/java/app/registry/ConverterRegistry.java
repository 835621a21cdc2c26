/*
 * Keeps converter entries grouped under string keys and reports which output classes can be
 * produced from a given input class. getOrCreateList registers a key in the ordered keys list and
 * lazily creates the list that callers then fill with entries. findConvertibles walks the keys in
 * insertion order and collects matching output types. Both methods synchronize on the registry
 * instance.
 */
package app.registry;

import app.codec.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConverterRegistry {
    /**
     * Holds key order; findConvertibles iterates this list, so entries under earlier keys are
     * examined first.
     */
    public final ArrayList<String> keys = new ArrayList<>();
    public final HashMap<String, List<ConverterEntry<?, ?>>> listsByKey = new HashMap<>();

    public static final class ConverterEntry<T, R> {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final ResourceDecoder<T, R> converter;

        public ConverterEntry(Class<T> cls, Class<R> cls2, ResourceDecoder<T, R> converter) {
            this.inputType = cls;
            this.outputType = cls2;
            this.converter = converter;
        }
    }

    public final synchronized List<ConverterEntry<?, ?>> getOrCreateList(String key) {
        List<ConverterEntry<?, ?>> list;

        // The contains check keeps each key listed once, even when the same key is requested
        // repeatedly.
        if (!keys.contains(key)) {
            keys.add(key);
        }

        list = listsByKey.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listsByKey.put(key, list);
        }

        return list;
    }

    /**
     * An entry matches when its input type equals or is a supertype of inputType and its output
     * type is assignable to outputType; for example, an entry Object to String matches the query
     * (Integer, CharSequence). Output classes come back in first-seen order, and the list is empty
     * when nothing matches.
     */
    public final synchronized ArrayList findConvertibles(Class inputType, Class outputType) {
        ArrayList result = new ArrayList();

        for (String str : keys) {
            List<ConverterEntry<?, ?>> entries = listsByKey.get(str);

            // Skips a listed key that has no list in the map.
            if (entries == null) continue;

            for (ConverterEntry<?, ?> converterEntry : entries) {
                boolean isMatch =
                        converterEntry.inputType.isAssignableFrom(inputType) &&
                                outputType.isAssignableFrom(converterEntry.outputType);


                // Duplicates are checked against collected output classes, so two converters with
                // the same output add it once.
                if (isMatch && !result.contains(converterEntry.outputType)) {
                    result.add(converterEntry.outputType);
                }
            }
        }
        return result;
    }
}
