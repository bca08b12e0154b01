package unnamed;

import com.google.common.collect.Sets;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Plain state holder: callers read and write the public fields directly, so nothing here keeps the
 * fields consistent.
 */
public class BoundsCollisionChecker
{
    private static final Logger logger = LogManager.getLogger();
    public AbstractAnimatedWidget widget;
    public int counter;
    public int limit;
    public int offset;
    public int flags;
    public int mode;
    public int index;
    public int depth;
    public int capacity;
    public double minX;
    public double minY;
    public double minZ;
    public int total;
    private double maxX;
    private double maxY;
    private double maxZ;
    private boolean dirty;
    private boolean enabled;
    private int priority;
    private AbstractAnimatedWidget cachedWidget;
    private boolean locked;
    private boolean active;
    public boolean changed;
    /**
     * Raw, mutable HashSet: any element type is accepted, and duplicates collapse by equals and
     * hashCode.
     */
    public Set checked = Sets.newHashSet();
    private static final String ID = "CL_00001443";
}
