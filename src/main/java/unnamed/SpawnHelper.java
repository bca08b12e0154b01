/*
 * Drops the item stacks held in a DoubleSequence into a world at one position, taken either from a
 * Vec3 or from a widget's posX, posY and posZ. Both public spawn methods lead into
 * spawnParticlesInArea, which skips null slots and passes each stack to spawnParticle. That method
 * splits the stack into random chunks and spawns one ConfigApplier entity per chunk. A single
 * static Random supplies offsets, chunk sizes and motion.
 */
package unnamed;

import java.util.Random;

public class SpawnHelper {
    private static final Random random = new Random();
    private static final String ID = "CL_00002262";

    public static void spawnFeatures(World2 world,
                                     Vec3 vec, DoubleSequence doubleSequence) {
        spawnParticlesInArea(world,
                vec.getX(),
                vec.getY(),
                vec.getZ(),
                doubleSequence);
    }

    public static void spawnBiomeFeatures(World2 biomeArray,
                                          AbstractAnimatedWidget animatedWidget, DoubleSequence doubleSequence) {
        spawnParticlesInArea(biomeArray,
                animatedWidget.posX,
                animatedWidget.posY,
                animatedWidget.posZ,
                doubleSequence);
    }

    /** Fills an inventory with count entries of loot (a mineshaft chest cart's; NodeGenome.generateChildren). */
    public static void spawnGroup(Random random, java.util.List loot, DoubleSequence inventory, int count) {
        NodeGenome.generateChildren(random, loot, inventory, count);
    }

    private static void spawnParticlesInArea(World2 world,
                                             double x, double y, double z, DoubleSequence sequence) {
        // An empty sequence spawns nothing.
        for (int i = 0; i < sequence.size(); ++i) {
            ItemStack itemstack = sequence.getStack(i);
            if (itemstack != null)
                spawnParticle(world,
                        x, y, z, itemstack);
        }
    }

    private static void spawnParticle(World2 world,
                                      double posX, double posY, double posZ, ItemStack itemStack) {
        // Each axis offset lies in [0.1, 0.9) and is chosen once per stack, so every chunk from a
        // stack starts at the same point.
        float f = random.nextFloat() * 0.8F + 0.1F;
        float f1 = random.nextFloat() * 0.8F + 0.1F;
        float f2 = random.nextFloat() * 0.8F + 0.1F;

        // Splits the stack into chunks of 10 to 30 items until it is empty
        while (itemStack.count > 0) {
            // j is 10 to 30; with 25 items left and j = 28, it is clamped to 25 and the loop ends.
            int j = random.nextInt(21) + 10;

            if (j > itemStack.count)
                j = itemStack.count;

            // This changes the caller's stack, which ends at count zero.
            itemStack.count -= j;
            ConfigApplier particles = new ConfigApplier(world, posX + f, posY + f1, posZ + f2,
                    new ItemStack(itemStack.getItem(), j, itemStack.getDamage()));

            if (itemStack.hasTag())
                particles.getItem().setTag((NbtCompound) itemStack.getTag().copy());

            float f3 = 0.05F;
            particles.motionX = random.nextGaussian() * f3;
            // Y gets an upward bias of about 0.2 on top of the Gaussian spread of 0.05.
            particles.motionY = random.nextGaussian() * f3 + 0.20000000298023224D;
            particles.motionZ = random.nextGaussian() * f3;
            world.spawnEntity(particles);
        }
    }
}
