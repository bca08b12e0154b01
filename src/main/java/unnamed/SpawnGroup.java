/*
 * A Box whose state carries one SpawnEntry property, converted to and from meta as the entry's
 * weight. Placement always returns the default state, and child creation and entry lookup both
 * resolve through the bounds box given at construction.
 */
package unnamed;

import java.util.Random;

public class SpawnGroup extends Box {
   public static final NamedEnumSet ENTRY_KEY = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), SpawnEntry.class);
   private final Box bounds;
   private static final String ID = "CL_00000258";

   public SpawnGroup(Material flags, Box bounds) {
      super(flags);
      // Sets the entry property to its default value, so every state has it before any meta
      // conversion.
      this.setDefaultState(this.stateDefinition.getStore().put(ENTRY_KEY, SpawnEntry.DEFAULT));
      this.bounds = bounds;
   }

   // Zero in most rolls, otherwise 1 or 2.
   @Override
   public int rollIntensity(Random random) {
      // nextInt(10) gives 0 to 9, and subtracting 7 then clamping at zero maps 0 to 7 to 0, 8 to 1
      // and 9 to 2.
      return Math.max(0, random.nextInt(10) - 7);
   }

   @Override
   public EntryRegistry5 createChild(KeyedStore store, Random random, int amount) {
      return EntryRegistry5.getByKey(this.bounds);
   }

   @Override
   public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
      return EntryRegistry5.getByKey(this.bounds);
   }

   @Override
   public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction direction, float x, float y, float z, final int meta, ParticleEmitter emitter) {
      return this.getDefaultState();
   }

   @Override
   public KeyedStore getStateFromMeta(int weight) {
      return this.getDefaultState().put(ENTRY_KEY, SpawnEntry.of(weight));
   }

   @Override
   public int getMetaFromState(KeyedStore store) {
      return ((SpawnEntry)store.get(ENTRY_KEY)).getWeight();
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, ENTRY_KEY);
   }
}
