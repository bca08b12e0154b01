package unnamed;

import java.util.List;
import java.util.Random;

public class VariantChooser extends ConditionalBlock {
   public static final NamedEnumSet VARIANTS = NamedEnumSet.of(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"), DyeColor.class);
   private static final String CLASS_ID = "CL_00000312";

   public VariantChooser(FlagSet2 c) {
      super(c, false);
      // Default state starts with DyeColor.DEFAULT.
      this.setKeyedRegistry(this.registry.getRegistry().withSet(VARIANTS, DyeColor.DEFAULT));
      this.setKind(ItemKind.DEFAULT);
   }

   @Override
   public int getMeta(KeyedStore c) {
      return ((DyeColor) c.get(VARIANTS)).getMeta();
   }

   @Override
   public void addEntry(EntryRegistry5 c, ItemKind c1, List list) {
      // One stack per color, with damage equal to that color's meta, so each listed item maps back
      // through getState.
      for(DyeColor dye3 : DyeColor.values()) {
         list.add(new ItemStack(c, 1, dye3.getMeta()));
      }
   }

   @Override
   public PaletteColor getColor(KeyedStore c) {
      return ((DyeColor) c.get(VARIANTS)).getColorIndex();
   }

   @Override
   public EnumBlockRenderType getRenderType() {
      return EnumBlockRenderType.MODEL;
   }

   @Override
   public int rollIntensity(Random random) {
      return 0;
   }

   @Override
   protected boolean isEnabled2() {
      return true;
   }

   @Override
   public boolean canRender() {
      return false;
   }

   @Override
   public KeyedStore getState(int i) {
      // Inverse of getMeta: a stored meta maps back to the state with that DyeColor, so both must
      // use the same numbering.
      return this.defaultState().with(VARIANTS, DyeColor.byId(i));
   }

   @Override
   public void onAdded(World2 c, Vec3 c1, KeyedStore c2) {
      // Runs only when not client side; initEmitter makes the same call.
      if (!c.isClientSide) {
         Placements.apply(c, c1);
      }

   }

   @Override
   public void initEmitter(World2 c, Vec3 c1, KeyedStore c2) {
      if (!c.isClientSide) {
         Placements.apply(c, c1);
      }

   }

   @Override
   public int getVariant(KeyedStore c) {
      return ((DyeColor) c.get(VARIANTS)).getMeta();
   }

   @Override
   protected GroupedElements createGroups() {
      return new GroupedElements(this, VARIANTS);
   }
}
