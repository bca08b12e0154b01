package unnamed;

import java.io.File;
import java.util.List;

/** The add-on data files under the client data folder; the same helpers as FileUtils2. */
public final class FileUtil {
    private FileUtil() {
    }

    public static File getFile(String name) {
        return FileUtils2.getOrCreateFile(name);
    }

    public static File toFile(String name) {
        return FileUtils2.getOrCreateFile(name);
    }

    public static List<String> readLines(File file) {
        return FileUtils2.readLines(file);
    }

    public static void writeLines(File file, List<String> lines, boolean append) {
        FileUtils2.writeLines(file, lines, append);
    }
}
