package unnamed;

import java.io.File;
import java.io.IOException;

public abstract class ResourceFile {

    private final File file;
    private final String name;
    private boolean binary;

   public ResourceFile(final String name, final boolean test, final boolean binary) {
       this.name = name;
       this.binary = binary;
        // String.valueOf turns a null name into "null" in the file name.
        file = new File(
                ClientPaths.dataDirectory,
                String.valueOf(name)
                        + StringDecoder.decode("ODA0MTE1NmJmMTY4MzAyOWY3M2JjNDc0ZTk5MTFjNzdmSOSC"));
        // Runs only when the file is missing, and from this constructor, so subclass fields are
        // still unset when createDefaults executes; its failures are printed, not thrown.
        if (!file.exists()) {
                try {
                    createDefaults();
                } catch (Exception e) {
                    e.printStackTrace();
                }
          }
   }

    public abstract void read() throws IOException;

    public abstract void createDefaults() throws IOException;

    public final File getFile() {
        return file;
   }

    final boolean isBinary() {
       return binary;
   }

    public final String getName() {
       return name;
    }
}
