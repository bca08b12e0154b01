package unnamed;

public class FelineEntity extends AbstractEntity {

    @Override
    protected void dropFewItems(boolean recentlyHit,
            int lootingLevel) {
        // Range is 0 to 1 + lootingLevel; with looting 2 that is 0 to 3 hides. lootingLevel must
        // not be negative, since nextInt needs a positive bound.
        int commonCount = rand.nextInt(2)
                + rand.nextInt(1
                + lootingLevel);
        for (int j = 0; j < commonCount; j++) {
            dropItem(Items.HIDE,
                    1);
        }
        // Looting has no effect here, so this gives 0 or 1 meat.
        int meatCount = rand.nextInt(2);
        for (int k = 0; k < meatCount; k++) {
            if (isBurning()) {
                dropItem(Items.COOKED_MEAT,
                        1);
            } else {
                dropItem(Items.RAW_MEAT,
                        1);
            }
        }
    }

    private boolean isBreedingFood(Item item) {
        return item == Items.FOOD_ITEM
                || item
                == Items.RARE_FOOD_ITEM
                || item
                == Item.getItemFromBlock(Blocks.FOOD_BLOCK);
    }

    public FelineEntity copyFrom(ScrollBarBase entity) {
        // If the partner is not a FelineEntity, the copy keeps its default variant.
        FelineEntity copy = new FelineEntity(world);
        if (entity instanceof FelineEntity) {
            // The offspring takes the variant of one parent at random
            copy.setVariant(rand.nextBoolean()
                    ? getVariant()
                    : ((FelineEntity) entity)
                    .getVariant());
        }
        return copy;
    }

    @Override
    public boolean isBreedingItem(ItemStack itemstack) {
        return itemstack != null
                && isBreedingFood(itemstack.getItem());
    }

    public int getVariant() {
        return dataWatcher.getByte(18);
    }

    public void setVariant(int i) {
        // Variant 99 drops the passive task and turns the creature hostile
        if (i == 99) {
            // Each call with 99 adds another set of these goals.
            tasks.removeTask(passiveTask);
            tasks.addTask(4,
                    new MeleeAttackGoal(this));
            targetTasks.addTask(1,
                    new HurtByTargetGoal(this, false));
            targetTasks.addTask(2,
                    new NearestTargetGoal(this, PlayerEntity.class, true));
            targetTasks.addTask(2,
                    new NearestTargetGoal(this, HostileEntity.class, true));
            // An existing custom name is kept.
            if (!hasCustomName()) {
                setCustomName(Localization.translate(StringDecoder.decode("MzMwYzAzYzYwYTA1NDFkYjFmODBhZTU5M2Q1YjM5ZGJmNDU0SOSC")));
            }
        }
        // Only the low byte is stored, so values outside -128 to 127 come back changed from
        // getVariant.
        dataWatcher.updateObject(18,
                Byte.valueOf((byte) i));
    }
}
