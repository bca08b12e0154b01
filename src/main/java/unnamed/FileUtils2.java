/*
 * Line-based text file helpers, plus lookups that make sure a storage folder under the game
 * directory and a named file inside it exist. Read and write errors are caught and only printed,
 * so callers always get a result, possibly empty, instead of an exception.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils2 {

    public static List<String> readLines(File file) {
        List<String> lines = new ArrayList<String>();

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StringDecoder.decode("MDQ0ZDZjZTFlYjQxZmIxMzBhYzM1NzNhYzNmZWEyNjg1MjVjODc2NzUzSOSC")));

            String s;
            // readLine strips line terminators, and if reading fails partway, the lines gathered
            // so far are still returned.
            while ((s = reader.readLine()) != null) {
                lines.add(s);
            }

            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lines;
    }

    public static void writeLines(File file, List<String> lines, boolean append) {
        try {
            Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StringDecoder.decode("YzI2OTVlZGY5M2U2YTVmZmFiN2E4MmMwYzE2ZGY5Yjc1NWZlZmVjSOSC")));

            for (String s : lines) {
                // Each line, including the last, is followed by the separator held in a system
                // property whose key is decoded.
                writer.write(s + System.getProperty(StringDecoder.decode("ZjIyZjA4OTM5M2U4OGQ5NDYwMTlkM2IyMDZjOWY4YjQ3ZTBlNWU1YzFiSOSC")));
            }

            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static File getOrCreateDirectory() {
        File file = new File(AppBootstrap.getInstance().gameDirectory, StorageNames.FOLDER);

        if (!file.exists()) {
            // mkdir creates only this last level, so the game directory itself must already exist.
            file.mkdir();
        }
        return file;
    }

    public static File getOrCreateFile(String name) {
        // The file name comes from formatting the given name into a decoded pattern.
        File file = new File(getOrCreateDirectory(), String.format(StringDecoder.decode("YzM1MmE1ZjE1MGZmNGEwNGI2ZTA2M2VhOWQ0MTM3ZGUwNzg1NDA3ODljSOSC"), name));

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
