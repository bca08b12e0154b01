package unnamed;

/**
 * Declares no members of its own; it only extends PredicateProvider (the monster marker).
 */
public abstract interface ResourceLocator extends PredicateProvider
{
}
