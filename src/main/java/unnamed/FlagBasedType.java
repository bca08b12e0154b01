package unnamed;

import java.util.List;
import java.util.Random;

public abstract class FlagBasedType
   extends BlockFence
{
   public static final BooleanProperty ENABLED =
      BooleanProperty.of(StringDecoder.decode("YTU2MTJmMDQ3MzNlNDUzYTU1NjYzZmE3Y2IyYjgxMmEwMDYzYmI5YzA5YjlhSOSC"));
   public static final NamedEnumSet     stateType = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), BlockPalette.class);
   private static final String     LEGACY_ID = "CL_00000320";
   
   public FlagBasedType() {
      super(Defaults.PROPS);

      KeyedStore state = BASE.getDefaultState();

      // The default has the flag off (ENABLED false or FACING LEFT), which matches meta bit 8
      // cleared.
      if (useAlternate()) {
         state = state.put(ENABLED, false);
      }
      else {
         state = state.put(FACING, Placement.LEFT);
      }

      this.setDefaultState(state.put(stateType, BlockPalette.DEFAULT));
      this.setHandler(ItemKind.HANDLER);
   }
   
   @Override
   public EntryRegistry5 createChild(KeyedStore state,
                            Random rand,
                            int intgr)
   {
      return EntryRegistry5.lookup(Holder.DEFAULT_ENTRY);
   }

   @Override
   public EntryRegistry5 getEntry(World2 inWorld,
                            Vec3 pos)
   {
      return EntryRegistry5.lookup(Holder.DEFAULT_ENTRY);
   }

   @Override
   public String getVariantName(int meta) {
      return super.getBaseName() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + BlockPalette.byId(meta).getName();
   }

   @Override
   public KeyedSource getKeyType() {        
      return stateType;
   }
   
   @Override
   public Object getSubtype(ItemStack par1) {
      // Masks to bits 0-2 so the flag bit in the damage value never changes the subtype.
      return BlockPalette.byId(par1.getDamage() & 7);
   }

   @Override
   public void addEntry(EntryRegistry5 itemIn,
                              ItemKind par2CreativeTabs,
                              List list) {
      // The special entry gets no variants listed.
      if (itemIn == EntryRegistry5.lookup(Holder.SPECIAL_ENTRY)) return;

      for(BlockPalette type : BlockPalette.values()) {
         if (type == BlockPalette.EMPTY) continue; // Skip empty palette
         list.add(new ItemStack(itemIn, 1, type.getMeta()));
      }
   }

   @Override
   public KeyedStore getStateFromMeta(int meta) {
      // Reverses getMetaFromState: meta & 7 selects the palette and meta & 8 selects the flag, so
      // palette metas above 7 would not survive the round trip.
      KeyedStore state = this.getDefaultState().put(stateType, BlockPalette.byId(meta & 7));

      if (useAlternate()) {
         state = state.put(ENABLED, (meta & 8) != 0);
      }
      else {
         state = state.put(FACING, ((meta & 8) == 0) ? Placement.LEFT : Placement.RIGHT);
      }

      return state;
   }

   /**
    * Packs the state into 4 bits: palette meta in bits 0-2, and bit 8 set when ENABLED is true or
    * FACING is RIGHT. For example, palette meta 5 with ENABLED true gives 13.
    */
   @Override
   public int getMetaFromState(KeyedStore state) {
      int meta = 0;

      meta |= ((BlockPalette) state.get(stateType)).getMeta();

      if (useAlternate()) {
         if ((Boolean) state.get(ENABLED)) {
            meta |= 8;
         }
      }
      else {
         if (state.get(FACING) == Placement.RIGHT) {
            meta |= 8;
         }
      }

      return meta;
   }
   
   @Override
   protected GroupedElements createBlockState() {
      // Must register the same flag property that the constructor and the meta conversions use,
      // since only registered properties can be put or read.
      return useAlternate() == true ? new GroupedElements(this, ENABLED, stateType) : new GroupedElements(this, FACING, stateType);
   }
   
   @Override
   public int getCapacity(KeyedStore state) {
      return ((BlockPalette)state.get(stateType)).getMeta();
   }

}
