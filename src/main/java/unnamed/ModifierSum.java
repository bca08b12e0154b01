package unnamed;

/**
 * Sums the damage-source bonus of every visited enchantment into level.
 */
final class ModifierSum implements ElementVisitor {
    public int level;
    public StyleModifier style;

    /**
     * The argument is ignored, as in the other visitors.
     */
    ModifierSum(Object o) {
    }

    @Override
    public void accept(Enchantment enchantment, int level) {
        this.level += enchantment.getDamageBonus(level, this.style);
    }
}
