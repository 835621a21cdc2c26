/*
 * Key-value store contract: lookup, snapshot, fetch and insert return a Result, while read,
 * delete, contains and update act directly.
 */
package app.core;

public interface ValueStore {
    Result lookup(Object path);

    Result snapshot();

    Result fetch(Object key);

    Object read(Object key);

    void delete(Object key);

    boolean contains(Object key);

    void update(Object key, Object value);

    Result insert(Object value0, Object value1);
}
