package unnamed;

/**
 * The kind of creature a mob is, which some weapon enchantments single out.
 */
public enum Bounds3
{
    DEFAULT,
    UNDEAD,
    ARTHROPOD;
}
