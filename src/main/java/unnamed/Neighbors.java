package unnamed;

/**
 * Ties led mobs to a fence when a player uses it.
 */
public class Neighbors {
    /**
     * Ties the mobs the player leads within seven blocks of pos to the fence there; true when one
     * was tied, which takes the use. No mob keeps a lead in this build yet, so none is led and
     * none is tied.
     */
    public static boolean visitPair(AbstractHighlightWidget player, World2 world, Vec3 pos) {
        return false;
    }
}
