package unnamed;

import java.io.File;

/** Where the add-on keeps its files: the same folder under the game directory as FileUtils2. */
public final class ClientPaths {
    public static final File dataDirectory = new File(AppBootstrap.getInstance().gameDirectory, StorageNames.FOLDER);

    private ClientPaths() {
    }
}
