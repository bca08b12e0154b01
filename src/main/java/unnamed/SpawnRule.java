/*
 * Hut piece whose primary and secondary entries are both potatoes, and which adds a rare extra
 * potato effect on top of the base spawnParticles.
 */
package unnamed;

public class SpawnRule extends StructureHutPiece {
   private static final String ID = "CL_00000286";

   @Override
   protected EntryRegistry5 getPrimary() {
      return Items.POTATO;
   }

   @Override
   protected EntryRegistry5 getSecondary() {
      return Items.POTATO;
   }

   @Override
   public void spawnParticles(World2 world, Vec3 pos, KeyedStore state, float chance, int fortune) {
      super.spawnParticles(world, pos, state, chance, fortune);
      // The base behaviour always runs first. Then, only when the world is not remote and AGE is 7
      // or more, each call has a 1 in 50 chance (nextInt(50) returning 0) of adding the poisonous
      // potato.
      if(!world.isRemote && (((Integer)state.get(StructureHutPiece.AGE)).intValue() >= 7 && world.random.nextInt(50) == 0)) {
         Box.applyEffect(world, pos, new ItemStack(Items.POISONOUS_POTATO));
      }

   }
}
