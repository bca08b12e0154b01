/*
 * Holds one enum property that picks a plant variant for the block. Placement reads the variant
 * from the item metadata, and for the shrub id also from the axis of the clicked face. Capacity
 * and dropped items map the two axis-only variants, GRASS and SAPLING, back to the shrub id, while
 * metadata conversion keeps each variant's own id.
 */
package unnamed;

import java.util.List;

public class ShrubBlock extends ThinPaneBlock {
   public static final NamedEnumSet PLANT_TYPE = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), PlantType.class);
   private static final String CLASS_ID = "CL_00000292";

   public ShrubBlock() {
      super(Material.BRITTLE);
      this.setDefaultState(this.stateDefinition.getStore().put(PLANT_TYPE, PlantType.BUSH));
      this.setHandler(ItemKind.SIZED_SPEC);
   }

   @Override
   public KeyedStore getStateForPlacement(World2 worldIn, Vec3 pos, Direction facing, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
      if (meta == PlantType.SHRUB.getId()) {
         // Axis ordinal 0 becomes case 1 and gives SAPLING, and ordinal 1 gives GRASS. Every other
         // axis keeps SHRUB.
         switch (facing.getAxis().ordinal() + 1) {
            case 1:
               return this.getDefaultState().put(PLANT_TYPE, PlantType.SAPLING);
            case 2:
               return this.getDefaultState().put(PLANT_TYPE, PlantType.GRASS);
            default:
               return this.getDefaultState().put(PLANT_TYPE, PlantType.SHRUB);
         }
      } else {
         // Any metadata other than the shrub or fern id falls back to BUSH.
         return meta == PlantType.FERN.getId() ? this.getDefaultState().put(PLANT_TYPE, PlantType.FERN) : this.getDefaultState().put(PLANT_TYPE, PlantType.BUSH);
      }
   }

   @Override
   public int getCapacity(KeyedStore state) {
      PlantType plantType = (PlantType)state.get(PLANT_TYPE);
      // the axis-dependent variants report the shrub's id
      return plantType != PlantType.GRASS && plantType != PlantType.SAPLING ? plantType.getId() : PlantType.SHRUB.getId();
   }

   protected ItemStack createItem(KeyedStore state) {
      PlantType plantType = (PlantType)state.get(PLANT_TYPE);
      // Mirrors getCapacity, so a broken GRASS or SAPLING block drops the same shrub item that
      // placed it.
      return plantType != PlantType.GRASS && plantType != PlantType.SAPLING ? new ItemStack(EntryRegistry5.getByKey(this), 1, plantType.getId()) : new ItemStack(EntryRegistry5.getByKey(this), 1, PlantType.SHRUB.getId());
   }

   @Override
   public void addPlacement(EntryRegistry5 registry, ItemKind tab, List list) {
      // Only three variants are offered, so GRASS and SAPLING come only from placement.
      list.add(new ItemStack(registry, 1, PlantType.BUSH.getId()));
      list.add(new ItemStack(registry, 1, PlantType.FERN.getId()));
      list.add(new ItemStack(registry, 1, PlantType.SHRUB.getId()));
   }

   @Override
   public PaletteColor encodeColor(KeyedStore state) {
      return PaletteColor.colorId7;
   }

   @Override
   public KeyedStore getStateFromMeta(int meta) {
      return this.getDefaultState().put(PLANT_TYPE, PlantType.byId(meta));
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      // Unlike getCapacity, this keeps the GRASS and SAPLING ids, so getStateFromMeta can restore
      // the exact variant.
      return ((PlantType)state.get(PLANT_TYPE)).getId();
   }

   @Override
   protected GroupedElements createBlockState() {
      // PLANT_TYPE is the only property declared, and it is the one every put and get here uses.
      return new GroupedElements(this, PLANT_TYPE);
   }
}
