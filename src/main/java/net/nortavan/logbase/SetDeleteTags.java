/*
 * Collects pending tag changes as a name-to-value map of tags to set and a set of names to delete.
 * Each mutator removes the name from the other collection, so a name is in at most one and the
 * last call wins: setTag(a, x) followed by deleteTag(a) leaves tags empty and deleteTags holding
 * a. The mutators are synchronized, while the getters return the live internal collections.
 */
package net.nortavan.logbase;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores tag data to be changed
 */
final class SetDeleteTags {
    private final Map<String, Object> tags = new HashMap<>();
    private final Set<String> deleteTags = new HashSet<>();

    public Map<String, Object> getTags() {
        return tags;
    }

    public Set<String> getDeleteTags() {
        return deleteTags;
    }

    synchronized void setTag(String name, String value) {
        this.tags.put(name, value);
        this.deleteTags.remove(name);
    }

    synchronized void setTag(String name, Date value) {
        this.tags.put(name, value);
        this.deleteTags.remove(name);
    }

    synchronized void deleteTag(String name) {
        this.deleteTags.add(name);
        this.tags.remove(name);
    }

    synchronized void clear() {
        this.tags.clear();
        this.deleteTags.clear();
    }

    synchronized boolean isEmpty() {
        return this.tags.isEmpty() && this.deleteTags.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SetDeleteTags) {
            final SetDeleteTags compared = (SetDeleteTags) obj;
            return this.tags.equals(compared.tags) && this.deleteTags.equals(compared.deleteTags);
        }
        return false;
    }

}
