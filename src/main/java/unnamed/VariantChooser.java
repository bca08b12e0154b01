/*
 * Keeps one DyeColor in each state under VARIANTS, and derives the metadata, map color, capacity
 * and listed stacks from that color. Metadata converts both ways: getMeta going out and
 * DyeColor.byId coming back. The add and emitter-init hooks both call Placements.apply, but only
 * when the world is not client-side.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VariantChooser extends ConditionalBlock {
   public static final NamedEnumSet VARIANTS = NamedEnumSet.of(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"), DyeColor.class);
   private static final String CLASS_ID = "CL_00000312";

   public VariantChooser(Material c) {
      super(c, false);
      // A fresh state starts with DyeColor.DEFAULT.
      this.setDefaultState(this.stateDefinition.getStore().with(VARIANTS, DyeColor.DEFAULT));
      this.setHandler(ItemKind.TYPED_VALUE); // tab chosen for this build
   }

   @Override
   public int getMetaFromState(KeyedStore c) {
      return ((DyeColor) c.get(VARIANTS)).getMeta();
   }

   @Override
   public void addPlacement(EntryRegistry5 c, ItemKind c1, List list) {
      // Adds one stack per DyeColor, using the color's meta as the third argument, so each variant
      // appears once.
      for(DyeColor dye3 : DyeColor.values()) {
         list.add(new ItemStack(c, 1, dye3.getMeta()));
      }
   }

   @Override
   public PaletteColor encodeColor(KeyedStore c) {
      return ((DyeColor) c.get(VARIANTS)).getMapColor();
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
   public KeyedStore getStateFromMeta(int i) {
      // Reverses getMetaFromState by looking up the color with DyeColor.byId.
      return this.defaultState().with(VARIANTS, DyeColor.byId(i));
   }

   @Override
   public void onAdded(World2 c, Vec3 c1, KeyedStore c2) {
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
   public int getCapacity(KeyedStore c) {
      // Returns the same meta value that getMetaFromState uses, so capacity follows the chosen
      // color.
      return ((DyeColor) c.get(VARIANTS)).getMeta();
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, VARIANTS);
   }
}
