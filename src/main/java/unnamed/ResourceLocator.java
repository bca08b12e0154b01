package unnamed;

/**
 * Declares no members of its own; it only extends Hue.
 */
public abstract interface ResourceLocator extends Hue
{
}
