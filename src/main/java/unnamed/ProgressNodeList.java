package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The registered achievements (ProgressNode.registerNode) and the bounds of their places on the
 * achievements map, which every new achievement widens.
 */
public class ProgressNodeList {
    public static int minColumn;
    public static int minRow;
    public static int maxColumn;
    public static int maxRow;
    public static final List nodes = Lists.newArrayList();
}
