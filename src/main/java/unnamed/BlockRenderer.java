/*
 * Defines a block whose tile entity is a StateCycler, and drives it from three directions. A
 * neighbour update calls resolveState only when the world signal turns on. A server-side
 * interaction advances the cycle and then resolves it. canStack plays a sound built from a decoded
 * prefix and an indexed key, with a pitch and particle derived from the step.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class BlockRenderer extends AbstractPlacement2 {
   /**
    * Keys are picked by position through keyAt, so reordering this list changes which sound each
    * index plays.
    */
   private static final List encodedKeys = Lists.newArrayList(
      new String[]{
         StringDecoder.decode("Y2Q3ZTAzNjdhY2U0NDMzMjBlOGNkYTc1YjE5NTg1YWE4MDc5ODBlYTM1Njc2SOSC"),
         StringDecoder.decode("YWU0MTA3NmJhNGZkYWUwZDM1MWRhN2U5MjUzMjNlMTQxMTIyNDg3NDY2SOSC"),
         StringDecoder.decode("MDE3OGRiZDgyZWRiNjYzYzc0ZjY0Y2YzMzk2ZmRlMGFkNDIzMWVmM2VlYjQ1SOSC"),
         StringDecoder.decode("Nzc5OGU1MWNkZDRhM2Q5ZmRiNDJlYzZhMTRmZmE3Y2VkYWQ4YjcwSOSC"),
         StringDecoder.decode("ODY1ZDVkZjAxYTFlZDIxOTQwMjJkMWQyZmYxNjc0OWJmMzBmSOSC")
      }
   );
   private static final String typeId = "CL_00000278";

   public BlockRenderer() {
      super(Material.HIDDEN);
      this.setHandler(ItemKind.TYPED_VALUE); // tab chosen for this build
   }

   @Override
   public void visitPair(World2 world, Vec3 pos, KeyedStore store, Box state) {
      boolean blocked = world.isEnabled5(pos);
      TileEntity tileEntity = world.getTileEntity(pos);
      if (tileEntity instanceof StateCycler) {
         StateCycler cycler = (StateCycler)tileEntity;
         // Acts only when the stored flag differs from the current signal, so a signal that stays
         // on does not resolve again on every update.
         if (cycler.triggered != blocked) {
            if (blocked) {
               cycler.resolveState(world, pos);
            }

            cycler.triggered = blocked;
         }
      }
   }

   @Override
   public boolean onBlockPlaced(
      World2 world, Vec3 pos, KeyedStore store, AbstractHighlightWidget widget, Direction side, float hitX, float hitY, float hitZ
   ) {
      // Client-side calls return true without touching the tile entity; the state change happens
      // only on the server.
      if (world.isRemote) {
         return true;
      } else {
         TileEntity tileEntity = world.getTileEntity(pos);
         if (tileEntity instanceof StateCycler) {
            StateCycler cycler = (StateCycler)tileEntity;
            // Advancing first means resolveState works with the new cycle value.
            cycler.advanceCycle();
            cycler.resolveState(world, pos);
         }

         return true;
      }
   }

   @Override
   public void applyOffset(World2 world, Vec3 pos, AbstractHighlightWidget widget) {
      if (!world.isRemote) {
         TileEntity tileEntity = world.getTileEntity(pos);
         if (tileEntity instanceof StateCycler) {
            ((StateCycler)tileEntity).resolveState(world, pos);
         }
      }
   }

   @Override
   public TileEntity find(World2 world, int color) {
      // Ignores both arguments, so each call returns a fresh StateCycler.
      return new StateCycler();
   }

   private String keyAt(int index) {
      // An out-of-range index such as -1 or 5 falls back to index 0 instead of throwing.
      if (index < 0 || index >= encodedKeys.size()) {
         index = 0;
      }

      return (String)encodedKeys.get(index);
   }

   @Override
   public boolean canStack(World2 world, Vec3 pos, KeyedStore store, int keyIndex, int step) {
      // pitch rises by one semitone per step, centred on step 12
      float pitch = (float)Math.pow(2.0, (step - 12) / 12.0);
      // Step 0 gives pitch 0.5, step 12 gives 1.0 and step 24 gives 2.0.
      world.playSound(
         pos.getX() + 0.5,
         pos.getY() + 0.5,
         pos.getZ() + 0.5,
         StringDecoder.decode("MDc3YzI4Mzg3MThiZmY0ZGRlMWVmMGQwYjliMjQxZjc0SOSC") + this.keyAt(keyIndex),
         3.0F,
         pitch
      );
      // The first velocity argument is step / 24, so steps 0 to 24 map to 0.0 through 1.0.
      world.spawnParticles(
         ParticleType.NOTE,
         pos.getX() + 0.5,
         pos.getY() + 1.2,
         pos.getZ() + 0.5,
         step / 24.0,
         0.0,
         0.0,
         new int[0]
      );
      return true;
   }

   @Override
   public int getLayer() {
      return 3;
   }
}
