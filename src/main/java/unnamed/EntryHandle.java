package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One save folder under the saves directory: reads and writes its world info file (the world info
 * compound under the data key, gzipped).
 */
public class EntryHandle {
    static final String INFO_FILE = StringDecoder.decode("ZTZiYmIyZDIxZGM3YTc1MGEwOWVlYmMyOTlhNmI4YzEzYjc5SOSC");
    static final String DATA_KEY = StringDecoder.decode("NDEyZjI2MDQyM2ZiOTlmNGZjNmMzYTAzODI4ODg3ZmZkY2M5ODI5ZDIySOSC");
    private final File folder;

    public EntryHandle(File folder) {
        this.folder = folder;
    }

    /** The folder's world info, or null when it has none or it can't be read. */
    public StateSnapshot loadData() {
        File file = new File(this.folder, INFO_FILE);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return new StateSnapshot(CompressedTagIo.readCompressed(in).getCompound(DATA_KEY));
        } catch (IOException e) {
            return null;
        }
    }

    public void saveData(StateSnapshot info) throws IOException {
        this.folder.mkdirs();
        NbtCompound root = new NbtCompound();
        root.put(DATA_KEY, info.create());
        try (FileOutputStream out = new FileOutputStream(new File(this.folder, INFO_FILE))) {
            CompressedTagIo.writeCompressed(root, out);
        }
    }

    public void close() {
    }
}
