/*
 * Tests a resource index built over folder resource packs. Each test makes pack folders in a JUnit
 * temporary directory, wraps them as folder packs in the order given, and checks which pack
 * answers a lookup and how misses fail. pack() always creates the namespace folder under ROOT and
 * writes the entry file only when content is given; manager() registers every pack in one addAll
 * call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableList;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourcePackTest {
    // Pack layout names are hidden strings; the decoder hands them back as they are.
    static final String ROOT = StringDecoder.decode("NjdhOGQ3ZmIxNTcyNmJiZWRlMjIxMDYzNDBlYWI0NGUwMzcxNTcxOTVkSOSC");
    static final String ENTRY = StringDecoder.decode("N2RkNTk4NjNiZjkzMjIyYjQzYWIwMDZlODk0YzE5YjBlZGM5NDY2SOSC");

    static File pack(File dir, String name, String content) throws Exception {
        File pack = new File(dir, name);
        new File(pack, ROOT + "/ns").mkdirs();
        // With null content the pack still has the namespace folder but no entry file, so it adds
        // the namespace without the resource.
        if (content != null) Files.write(new File(pack, ENTRY).toPath(), content.getBytes(StandardCharsets.UTF_8));
        return pack;
    }

    static ResourceIndex2 manager(File... packs) {
        ResourceIndex2 manager = new ResourceIndex2(new GsonRegistry());
        ImmutableList.Builder list = ImmutableList.builder();
        for (File f : packs) list.add(new FolderResourcePack2(f));
        // Packs go in argument order; the first test shows the last one given is asked first by
        // find.
        manager.addAll(list.build());
        return manager;
    }

    @Test
    void laterPackWinsAndEarlierOneIsTheFallback(@TempDir File dir) throws Exception {
        ResourceKey key = new ResourceKey("ns", "a.txt");
        ResourceIndex2 manager = manager(pack(dir, "base", "base"), pack(dir, "top", "top"));
        // Both packs expose "ns", yet keys() yields it once.
        assertEquals(ImmutableList.of("ns"), ImmutableList.copyOf(manager.keys()));
        assertEquals("top", IOUtils.toString(manager.find(key).openStream(), StandardCharsets.UTF_8));
        // list collects the entry from each pack that has it: two here.
        assertEquals(2, manager.list(key).size());

        // The later pack has the namespace but no file, so find falls back to the earlier pack.
        manager = manager(pack(dir, "base2", "base"), pack(dir, "empty", null));
        assertEquals("base", IOUtils.toString(manager.find(key).openStream(), StandardCharsets.UTF_8));
    }

    @Test
    void missingResourceAndUnknownNamespaceAreNotFound(@TempDir File dir) throws Exception {
        ResourceIndex2 manager = manager(pack(dir, "empty", null));
        // A known namespace without the file and an unknown namespace both end in
        // FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> manager.find(new ResourceKey("ns", "a.txt")));
        assertThrows(FileNotFoundException.class, () -> manager.list(new ResourceKey("other", "a.txt")));
    }
}
