package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class CharValidator extends GuiDrawUtils
{
    private final int ownerId;
    protected final Canvas inventory;

    public int slot;
    public int stackLimit;
    protected final int columnCount;
    protected final int capacity;
    protected String label = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    private int defaultSize = 32;
    protected int usageCount;
    protected boolean visible = true;
    private boolean paused = true;
    protected boolean selected;

    public boolean isEnabled()
    {
        return enabled;
    }

    protected boolean enabled = true;

    protected int width, height;

    protected int limit;

    protected int defaultColor = 14737632;
    protected int hoverColor = 7368816;

    private boolean active2 = true;
    /**
     * Null until setWriter is called.
     */
    private PropertyWriter writer;
    /**
     * Raw Predicate that starts out accepting every value.
     */
    private Predicate filter = Predicates.<Object>alwaysTrue();
    private static final String CLASS_TAG = "CL_00000670";



    /**
     * Arguments are stored unchecked; slot and stackLimit stay publicly mutable, while columnCount
     * and capacity are fixed.
     */
    public CharValidator(int ownerId, Canvas canvas, int slot, int stackLimit, int columnCount, int capacity)
    {
        this.ownerId = ownerId;
        this.inventory = canvas;
        this.slot = slot;
        this.stackLimit = stackLimit;
        this.columnCount = columnCount;
        this.capacity = capacity;
    }

    public void setWriter(PropertyWriter writer) {this.writer = writer;}

    /**
     * No upper bound; past Integer.MAX_VALUE the count wraps to a negative value.
     */
    public void recordUse() {usageCount++;}

}
