/*
 * Holds the result of a tag query: a last id and a SetDeleteTags that carries the tag values and
 * the tag names to delete. createEmpty() starts with id 0. isFull() reports true once either
 * collection reaches 10 entries, for example 10 tags with no delete tags.
 */
package net.nortavan.logbase;

import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.Value;

@AllArgsConstructor
@Value
@ToString
@EqualsAndHashCode
final class QueryResult {

    private final int lastId;
    private final SetDeleteTags setDeleteTags;

    public final static int MAX_TAGS_SIZE = 10;
    public final static int MAX_DELETE_TAGS_SIZE = 10;

    static QueryResult createEmpty() {
        return new QueryResult(0, new SetDeleteTags());
    }

    Map<String, Object> getTags() {
        return this.setDeleteTags.getTags();
    }

    Set<String> getDeleteTags() {
        return this.setDeleteTags.getDeleteTags();
    }

    boolean isEmpty() {
        return this.setDeleteTags.isEmpty();
    }

    boolean isFull() {
        return this.getTags().size() >= MAX_TAGS_SIZE || this.getDeleteTags().size() >= MAX_DELETE_TAGS_SIZE;
    }
}
