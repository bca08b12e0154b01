package unnamed;

import java.util.List;

/**
 * The achievement nodes (those listed in ProgressNodeList), typed, as the achievement command walks them.
 */
public class ProgressTree {
    @SuppressWarnings("unchecked")
    public static final List<ProgressNode> nodes = ProgressNodeList.nodes;
}
