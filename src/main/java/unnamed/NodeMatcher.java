package unnamed;

import com.google.common.base.Predicate;

/**
 * Matches the living entities that can put on an armour stack: a player or a mob (chosen for
 * this build) whose armour slot for the stack (SlotUtil.indexOf, 1 to 4) is still empty.
 */
public class NodeMatcher implements Predicate {
    private final ItemStack stack;

    public NodeMatcher(ItemStack stack) {
        this.stack = stack;
    }

    @Override
    public boolean apply(Object object) {
        if (!(object instanceof AbstractHighlightWidget) && !(object instanceof AbstractGenome)) {
            return false;
        }
        int slot = SlotUtil.indexOf(this.stack);
        return slot > 0 && ((ParticleEmitter) object).getStack(slot) == null;
    }
}
