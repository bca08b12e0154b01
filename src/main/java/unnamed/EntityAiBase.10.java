package unnamed;

public class EntityAiBase extends BoatEntity
{
    @Override
    public boolean tryConsume(AbstractHighlightWidget c) {
        ItemStack stack = c.describe2();
        if (stack != null && stack.getController() == Controllers.ACCEPTED && stack.getCount() == 0 && isReady() && isAllowed(Effects.ALLOWED)) {
            // A paused handler leaves the count unchanged.
            if (!c.handler.paused) {
                stack.count--;
            }
            // An emptied stack is cleared to null so no zero-count item stays in the slot.
            if (stack.count <= 0) c.slots.setSlot(c.slots.slotIndex, (ItemStack)null);
            // only the authoritative side starts the timed effect
            if (!this.level.remote) {
                // Duration is 3600 to 6000 inclusive, since nextInt(2401) yields 0 to 2400.
                applyStack(random.nextInt(2401) + 3600);
            }
            return true;
        }
        return false;
    }

    protected void applyStack(int i) {
        this.slotCount = i;
        getChannel().put(14, Byte.valueOf((byte) 1));
        setFlag(Effects.ALLOWED.slotCount);
        scheduleSpawn(new StackCount(Effects.APPLIED.slotCount, i, Math.min(this.level.getDifficulty().getId() - 1, 0)));
        this.level.dispatch(this, (byte) 16);
    }
}
