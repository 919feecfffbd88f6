/*
 * Bundles a list of tags to set, a list of tag names to delete and a maximum id, built either
 * directly or through the nested Builder from a name-to-value map. Date values become date tags
 * and every other value becomes a string tag via toString. The constructor appends a
 * first-launch-time tag only while it is unsent; the Builder appends it whenever the time is
 * positive and can also append an SDK-version tag.
 */
package net.nortavan.logbase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A group of operations of {@link Tagger}.
 */
class Tags {
    static final String NAME_FIRST_LAUNCH_TIME = "first_launch_time";
    static final String NAME_SDK_VERSION = "logbase_sdk_version";

    /**
     * Shared instance with no tags, no deletes and maxId 0; isEmpty returns true for it.
     */
    private static Tags EMPTY = new Tags(0, Collections.<Tag> emptyList(),
            Collections.<String> emptyList());
    private final int maxId;
    private final List<Tag> tagList;
    private final List<String> deleteTagNameList;

    Tags(int maxId, Map<String, Object> tagMap, Set<String> deleteTagNameSet, long firstLaunchTime,
            boolean sent) {
        List<Tag> tagList = new ArrayList<>(tagMap.size());
        for (Map.Entry<String, Object> entry : tagMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Date) {
                tagList.add(new Tag(entry.getKey(), (Date) value));
            } else {
                // A null map value makes toString throw NullPointerException, so the map must hold
                // non-null values.
                tagList.add(new Tag(entry.getKey(), value.toString()));
            }
        }

        // Example: firstLaunchTime 0 or sent true adds nothing; a positive time with sent false
        // adds the tag after all map entries.
        if (firstLaunchTime > 0 && !sent) {
            tagList.add(new Tag(NAME_FIRST_LAUNCH_TIME, new Date(firstLaunchTime)));
        }

        this.maxId = maxId;
        this.tagList = tagList;
        // The list follows the set's iteration order.
        this.deleteTagNameList = new ArrayList<>(deleteTagNameSet);
    }

    /**
     * Stores both lists as given, without copying.
     */
    Tags(int maxId, List<Tag> tagList, List<String> deleteTagNameList) {
        this.maxId = maxId;
        this.tagList = tagList;
        this.deleteTagNameList = deleteTagNameList;
    }

    static Tags empty() {
        return EMPTY;
    }

    /**
     * maxId plays no part, so a Tags with maxId 5 and no tags still counts as empty.
     */
    boolean isEmpty() {
        return tagList.isEmpty() && deleteTagNameList.isEmpty();
    }

    /**
     * Linear search that returns the first match. If the map already held a first_launch_time
     * entry, that entry wins over the appended one because it comes earlier in the list.
     */
    @Nullable
    Tag findTagByName(@NonNull final String name) {
        for (final Tag tag : tagList) {
            if (name.equals(tag.getName())) {
                return tag;
            }
        }
        return null;
    }

    int getMaxId() {
        return maxId;
    }

    /**
     * Returns the internal list itself, so changes through it affect this object.
     */
    List<Tag> getTagList() {
        return tagList;
    }

    List<String> getDeleteTagNameList() {
        return deleteTagNameList;
    }

    static class Builder {
        private int maxId;
        private Map<String, Object> tagMap;
        private List<String> deleteTagNameList;
        private long firstLaunchTime;
        private String sdkVersion;


        /**
         * @param maxId                     maximum id in given tables
         */
        Builder(int maxId, Map<String, Object> tagMap, Set<String> deleteTagNameSet) {
            this.maxId = maxId;
            this.tagMap = tagMap;
            // The set is copied once here, and every Tags built by this Builder shares this same
            // list.
            this.deleteTagNameList = new ArrayList<>(deleteTagNameSet);
        }

        Builder addFirstLaunchTime(long firstLaunchTime) {
            this.firstLaunchTime = firstLaunchTime;
            return this;
        }

        Builder addSdkVersion(@NonNull String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * Each call makes a new tag list, but the delete list is the one created in the
         * constructor. Example: firstLaunchTime 0 and sdkVersion null give only the map's tags.
         */
        Tags build() {
            List<Tag> tagList = new ArrayList<>(tagMap.size());
            for (Map.Entry<String, Object> entry : tagMap.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Date) {
                    tagList.add(new Tag(entry.getKey(), (Date) value));
                } else {
                    tagList.add(new Tag(entry.getKey(), value.toString()));
                }
            }

            if (firstLaunchTime > 0) {
                tagList.add(new Tag(NAME_FIRST_LAUNCH_TIME, new Date(firstLaunchTime)));
            }
            if (sdkVersion != null) {
                tagList.add(new Tag(NAME_SDK_VERSION, sdkVersion));
            }

            return new Tags(maxId, tagList, deleteTagNameList);
        }
    }
}
