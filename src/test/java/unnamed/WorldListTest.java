/*
 * Tests the save list. writeWorldInfo builds a save folder holding a compressed tag whose data
 * entry carries the world name; EntryStorage then lists, renames and deletes saves under the given
 * folder.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldListTest {
    /**
     * Writes the snapshot under DATA_KEY in a root compound, compressed into INFO_FILE, the layout
     * the storage lists from.
     */
    private static void writeWorldInfo(File folder, String name) throws Exception {
        folder.mkdirs();
        StateSnapshot info = new StateSnapshot();
        info.setName(name);
        NbtCompound root = new NbtCompound();
        root.put(EntryHandle.DATA_KEY, info.create());
        try (OutputStream out = new FileOutputStream(new File(folder, EntryHandle.INFO_FILE))) {
            CompressedTagIo.writeCompressed(root, out);
        }
    }

    @Test
    void savesAreListedWithTheirWorldNameThenRenamedAndDeleted(@TempDir Path saves) throws Exception {
        writeWorldInfo(saves.resolve("first").toFile(), "My World");
        // a folder without world info and a plain file are no saves
        saves.resolve("empty").toFile().mkdirs();
        saves.resolve("note.txt").toFile().createNewFile();
        EntryStorage storage = new EntryStorage(saves.toFile());

        // Only "first" is listed: the folder without info and the plain file are skipped. The
        // entry's name is the folder name, and its label the stored world name.
        List entries = storage.getEntries();
        assertEquals(1, entries.size());
        RangeKey entry = (RangeKey) entries.get(0);
        assertEquals("first", entry.getName());
        assertEquals("My World", entry.getLabel());

        // renameSave changes the stored world name, not the folder, so the save is still found as
        // "first".
        storage.renameSave("first", "Renamed");
        assertEquals("Renamed", storage.getSaveName("first").getName());

        assertTrue(storage.isValid("first"));
        assertTrue(storage.delete("first"));
        assertFalse(storage.isValid("first"));
        assertTrue(storage.getEntries().isEmpty());
    }

    @Test
    void aMissingSavesFolderListsNothing(@TempDir Path dir) throws Exception {
        // A saves folder that does not exist gives an empty list, not an error.
        assertTrue(new EntryStorage(dir.resolve("saves").toFile()).getEntries().isEmpty());
    }
}
