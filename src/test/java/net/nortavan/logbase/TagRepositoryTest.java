/*
 * Checks that TagRepositoryImpl.deletes removes only the set and delete tags contained in the Tags
 * it is given. All database work runs inside Host.offMain, in a fixed order: a tag and a deletion
 * are stored, read into sent, a third tag is added, and then sent is deleted.
 */
package net.nortavan.logbase;

import static org.junit.Assert.assertEquals;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting sent tags keeps the rows written after they were read. */
@RunWith(RobolectricTestRunner.class)
public class TagRepositoryTest {

    @Test
    public void deletesOnlyTheTagsThatWereRead() {
        TagRepositoryImpl repository = new TagRepositoryImpl(Host.app());
        Tags remaining = Host.offMain(() -> {
            repository.getAdapter().addTag("a", "1");
            repository.getAdapter().addDeleteTag("b");
            // sent holds tag a and the deletion of b, but not c, which is written after this read.
            Tags sent = repository.getAll();
            repository.getAdapter().addTag("c", "3");
            repository.deletes(sent);
            return repository.getAll();
        });

        // Only c survives, and the delete-tag list is empty because b's deletion was in sent.
        assertEquals(1, remaining.getTagList().size());
        assertEquals("c", remaining.getTagList().get(0).getName());
        assertEquals(0, remaining.getDeleteTagNameList().size());
    }
}
