package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The saves directory: lists its save folders with their world info, and renames and deletes them.
 */
public class EntryStorage {
    private final File savesDir;

    public EntryStorage(File savesDir) {
        this.savesDir = savesDir;
    }

    /** One RangeKey per save folder holding readable world info. */
    public List getEntries() throws AppException {
        File[] folders = this.savesDir.listFiles();
        if (folders == null && this.savesDir.exists()) {
            throw new AppException(this.savesDir.getPath());
        }
        List list = new ArrayList();
        for (File folder : folders == null ? new File[0] : folders) {
            StateSnapshot info = folder.isDirectory() ? new EntryHandle(folder).loadData() : null;
            if (info != null) {
                list.add(new RangeKey(folder.getName(), info.getName(), info.getTimestamp(), info.getFourthLong(), GameType.FIRST, false, false, false));
            }
        }
        return list;
    }

    public EntryHandle open(String name, boolean createPlayersDir) {
        return new EntryHandle(new File(this.savesDir, name));
    }

    public StateSnapshot getSaveName(String name) {
        return this.open(name, false).loadData();
    }

    public boolean isValid(String name) {
        return new File(this.savesDir, name).isDirectory();
    }

    /** Closes the open region files, so a folder can be deleted. */
    public void flush() {
        RegionFileCache.closeAll();
    }

    public void renameSave(String name, String newName) {
        EntryHandle handle = this.open(name, false);
        StateSnapshot info = handle.loadData();
        if (info != null) {
            info.setName(newName);
            try {
                handle.saveData(info);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Deletes the save folder and everything in it; false when something stays. */
    public boolean delete(String name) {
        return deleteFiles(new File(this.savesDir, name));
    }

    private static boolean deleteFiles(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFiles(child);
            }
        }
        return file.delete();
    }
}
