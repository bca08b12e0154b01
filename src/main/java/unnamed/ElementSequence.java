package unnamed;

/**
 * Objects held under integer ids, iterated in id order.
 */
public interface ElementSequence extends Iterable
{
}
