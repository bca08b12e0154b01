package unnamed;

public class EntityAiBase extends BoatEntity {
    @Override
    public void applyDamping() {
        if (world.isRemote() && !world.hasPlayers && !isFull()) {
            float chance = computeChance(1.0F);
            Vec3 pos = new Vec3(originX, Math.round(originY), width);

            // With chance 1.0 the roll passes only when nextFloat()*30 < 1.2, about 4% per call.
            // At 0.5 or below it never passes.
            if (chance > 0.5F && random.nextFloat() * 30.0F < (chance - 0.4F) * 2.0F && world.canSpawnAt(pos)) {
                int needsDelay;
                needsDelay = 1;
                ItemStack item = findStack(4);
                if (item != null) {
                    needsDelay = 0;
                    if (item.isStackable()) {
                        item.setCount(item.getCount() + random.nextInt(2));
                        if (item.getCount() >= item.getMaxCount()) {
                            consume(item);
                            setSlot(4, (ItemStack) null);
                        }
                    }
                }

                // The delay applies only when slot 4 was empty. Any stack there, even an
                // unstackable one, clears the flag.
                if (needsDelay != 0) {
                    delayTicks(8);
                }
            }
        }

        if (isJumping() && getTarget() != null && passenger instanceof DecorationFeature) {
            ((AbstractGenome) passenger).getHandler().setWeight(getHandler().getIndex(), 1.5);
        }

        super.applyDamping();
    }

}
