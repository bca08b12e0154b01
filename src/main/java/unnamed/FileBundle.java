/*
 * Groups three File handles with a text label; all four fields are public, final and set once by
 * the constructor.
 */
package unnamed;

import java.io.File;

public class FileBundle
{

    public final File root;
    public final File cache;
    public final File backup;
    public final String label;
    private static final String ID = "CL_00001916";

    /**
     * Arguments are stored as given, nulls included, since no checks are made.
     */
    public FileBundle(File root, File cache, File backup, String label)
    {
        this.root = root;
        this.cache = cache;
        this.backup = backup;
        this.label = label;
    }
}
