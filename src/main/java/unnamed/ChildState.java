package unnamed;

/**
 * What holding the use key with an item does: nothing, eating, drinking, blocking or drawing a bow.
 */
public enum ChildState
{
    NONE,
    DEFAULT,
    OPEN,
    BLOCK,
    BOW
}
