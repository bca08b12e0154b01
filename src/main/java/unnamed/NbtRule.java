package unnamed;

/**
 * A node of parsed tag text: a label and the tag it stands for.
 */
abstract class NbtRule
{
    protected String label;

    public abstract Tag createPlacement();
}
