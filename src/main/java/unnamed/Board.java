/*
 * Keeps one shared Board and hands it out through getInstance.
 */
package unnamed;

import com.google.common.collect.Lists;
import java.util.List;

public class Board {

    /**
     * Created when the class initializes, so every caller gets this same object.
     */
    private static final Board instance = new Board();
    private final List entries = Lists.newArrayList();
    private static final String SOURCE_ID = "CL_00000090";

    public static Board getInstance() {

        return instance;
    }
}
