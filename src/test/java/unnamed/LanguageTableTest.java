/*
 * Loads a one-file pack holding a small language table, registers a language registry for code
 * "xx", and checks lookups through two formatting front ends and the key check.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LanguageTableTest {
    @Test
    void bindLoadsTheTableAndFormats(@TempDir File dir) throws Exception {
        ResourceIndex2 manager = ResourcePackTest.manager(ResourcePackTest.pack(dir, "p", "# comment\ngreet=Hello %s\ncount=%d items\nplain"));
        EntryRegistry3 languages = new EntryRegistry3(new GsonRegistry(), "xx");
        manager.offer(languages);

        assertEquals("Hello Bob", HandleRegistry.format("greet", "Bob"));
        assertEquals("Hello Bob", Messages.format("greet", "Bob"));
        // An unknown key comes back as the key itself.
        assertEquals("missing.key", HandleRegistry.format("missing.key"));
        // A line with no '=' yields no entry.
        assertFalse(Messages.has("plain"));
        // A format that does not fit its arguments comes back raw behind the fixed prefix.
        assertTrue(HandleRegistry.format("count", "x").endsWith("%d items"));
    }
}
