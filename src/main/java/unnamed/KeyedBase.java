package unnamed;

/**
 * Base of Keyed. Keyed's users call no members of it, so it declares none.
 */
public interface KeyedBase {
}
