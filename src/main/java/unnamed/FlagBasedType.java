/*
 * Converts a slab-like block's state to and from a metadata value. The low three bits select the
 * SlabType, and bit 8 carries either the ENABLED flag or the TOP/BOTTOM half, depending on
 * useAlternate(). The constructor, createBlockState, getStateFromMeta and getMetaFromState all
 * branch on that same call. It must therefore answer consistently for an instance. createChild and
 * getEntry both resolve to the stone slab entry.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class FlagBasedType
   extends BlockFence
{
   public static final BooleanProperty ENABLED =
      BooleanProperty.of(StringDecoder.decode("YTU2MTJmMDQ3MzNlNDUzYTU1NjYzZmE3Y2IyYjgxMmEwMDYzYmI5YzA5YjlhSOSC"));
   public static final NamedEnumSet     stateType = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), SlabType.class);
   private static final String     LEGACY_ID = "CL_00000320";
   
   public FlagBasedType() {
      super(Material.SOLID);

      KeyedStore state = this.stateDefinition.getStore();

      // The default has the flag off (ENABLED false or FACING BOTTOM), which matches meta bit 8
      // cleared.
      if (useAlternate()) {
         state = state.put(ENABLED, false);
      }
      else {
         state = state.put(FACING, BlockHalf.BOTTOM);
      }

      this.setDefaultState(state.put(stateType, SlabType.DEFAULT));
      this.setHandler(ItemKind.TYPED_VALUE);
   }
   
   @Override
   public EntryRegistry5 createChild(KeyedStore state,
                            Random rand,
                            int intgr)
   {
      return EntryRegistry5.getByKey(Blocks.STONE_SLAB);
   }

   @Override
   public EntryRegistry5 getEntry(World2 inWorld,
                            Vec3 pos)
   {
      return EntryRegistry5.getByKey(Blocks.STONE_SLAB);
   }

   @Override
   public String getVariantName(int meta) {
      return this.getName() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + SlabType.byId(meta).getName();
   }

   @Override
   public KeyedSource getKeyType() {        
      return stateType;
   }
   
   @Override
   public Object getSubtype(ItemStack par1) {
      // Only the low three damage bits pick the type, so damage 13 (8|5) gives SlabType.byId(5),
      // the same as damage 5.
      return SlabType.byId(par1.getDamage() & 7);
   }

   @Override
   public void addPlacement(EntryRegistry5 itemIn,
                              ItemKind par2CreativeTabs,
                              List list) {
      // The double stone slab entry gets no listed variants; the method returns before adding
      // anything.
      if (itemIn == EntryRegistry5.getByKey(Blocks.DOUBLE_STONE_SLAB)) return;

      for(SlabType type : SlabType.values()) {
         if (type == SlabType.WOOD) continue; // the wooden slab block lists its own
         list.add(new ItemStack(itemIn, 1, type.getMeta()));
      }
   }

   @Override
   public KeyedStore getStateFromMeta(int meta) {
      // For example, meta 11 is 8|3, so the type is byId(3), and because bit 8 is set, ENABLED is
      // true or the half is TOP.
      KeyedStore state = this.getDefaultState().put(stateType, SlabType.byId(meta & 7));

      if (useAlternate()) {
         state = state.put(ENABLED, (meta & 8) != 0);
      }
      else {
         state = state.put(FACING, ((meta & 8) == 0) ? BlockHalf.BOTTOM : BlockHalf.TOP);
      }

      return state;
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      int meta = 0;

      // Each type's getMeta() must fit in the low three bits, or it would overlap the bit 8 flag
      // that getStateFromMeta reads back.
      meta |= ((SlabType) state.get(stateType)).getMeta();

      if (useAlternate()) {
         if ((Boolean) state.get(ENABLED)) {
            meta |= 8;
         }
      }
      else {
         if (state.get(FACING) == BlockHalf.TOP) {
            meta |= 8;
         }
      }

      return meta;
   }
   
   @Override
   protected GroupedElements createBlockState() {
      // Only one of ENABLED or FACING is registered, so every other method must take the same
      // branch when reading or writing it.
      return useAlternate() == true ? new GroupedElements(this, ENABLED, stateType) : new GroupedElements(this, FACING, stateType);
   }
   
   @Override
   public int getCapacity(KeyedStore state) {
      // Capacity equals the type's meta id, the same low bits that getMetaFromState writes.
      return ((SlabType)state.get(stateType)).getMeta();
   }

}
