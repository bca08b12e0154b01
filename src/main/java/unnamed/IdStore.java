package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The block ids the add-on's id list command keeps (saved in its file, read back at start). */
public final class IdStore {
    public static final List<Integer> ids = new ArrayList<>();

    private IdStore() {
    }

    /** The block the player looks at, or null when none is looked at (or an entity is). */
    public static Box selected() {
        AppBootstrap game = AppBootstrap.getInstance();
        Payload target = game == null || game.world == null ? null : game.getTarget();
        if (target == null || target.getSettings() == null) {
            return null;
        }
        return game.world.getBlockState(target.getSettings()).getBlock();
    }
}
