package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The saved servers of the server list, kept in a file in the game folder.
 */
public class PageList {
    private static final Logger logger = LogManager.getLogger();
    private final File file;
    private final List<ConnectionProfile> pages = Lists.newArrayList();

    public PageList(File gameDirectory) {
        this.file = new File(gameDirectory, "servers.dat");
        this.load();
    }

    /**
     * Replaces the list with the file's servers; a missing or unreadable file leaves it empty.
     */
    public void load() {
        try {
            this.pages.clear();
            NbtCompound root = CompressedTagIo.readFile(this.file);
            if (root == null) {
                return;
            }
            ListTag servers = root.getList("servers", 10);
            for (int i = 0; i < servers.size(); ++i) {
                this.pages.add(ConnectionProfile.fromNbt(servers.getCompound(i)));
            }
        } catch (Exception e) {
            logger.error("Couldn't load server list", e);
        }
    }

    public void save() {
        try {
            ListTag servers = new ListTag();
            for (ConnectionProfile profile : this.pages) {
                servers.add(profile.toNbt());
            }
            NbtCompound root = new NbtCompound();
            root.put("servers", servers);
            CompressedTagIo.writeCompressedSafely(root, this.file);
        } catch (Exception e) {
            logger.error("Couldn't save server list", e);
        }
    }

    public ConnectionProfile getPage(int index) {
        return this.pages.get(index);
    }

    public int getPageCount() {
        return this.pages.size();
    }

    public void add(ConnectionProfile profile) {
        this.pages.add(profile);
    }

    /** Exchanges the servers at the two places and saves the list. */
    public void swap(int first, int second) {
        ConnectionProfile profile = this.pages.get(first);
        this.pages.set(first, this.pages.get(second));
        this.pages.set(second, profile);
        this.save();
    }
}
