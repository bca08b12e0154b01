/*
 * Configures one biome type whose int variant sets tree, flower and grass counts, colors, climate,
 * spawns and decoration; the overrides branch on the same variant later. Variant 3 turns off
 * per-chunk trees and plants its own tree grid in decorate, before the shared flower pass and the
 * parent decoration.
 */
package unnamed;

import java.util.Random;

public class Registry6 extends Biome {

   protected static final TreeGenerator4 treeWithLeaves = new TreeGenerator4(false, true);
   protected static final TreeGenerator4 treeWithoutLeaves = new TreeGenerator4(false, false);
   protected static final BigTreeGenerator2 bigTree = new BigTreeGenerator2(false);
   private int variant;
   private static final String classTag = "CL_00000170";

   /**
    * Defaults are 10 trees and 2 grass per chunk; variant 1 lowers both and raises flowers to 100.
    */
   public Registry6(int i, int variant) {
      super(i);
      this.variant = variant;
      this.treesPerChunk = 10;
      this.grassPerChunk = 2;
      if(this.variant == 1) {
         this.treesPerChunk = 6;
         this.flowersPerChunk = 100;
         this.grassPerChunk = 1;
      }

      setWaterColor(5159473);
      setClimate(0.7F, 0.8F);
      if(this.variant == 2) {
         this.foliageColor = 353825;
         this.color = 3175492;
         setClimate(0.6F, 0.6F);
      }

      if(this.variant == 0) {
         creatureList.add(new TypedSlot(AnimationState.class, 5, 4, 4));
      }

      if(this.variant == 3) {
         this.treesPerChunk = -999;
      }

   }

   @Override
   protected Biome setColor(int color, boolean primary) {
      // Foliage is reset to a fixed value; with primary, the mask clears each byte's low bit so
      // the shift halves every channel without a carry into the next.
      if(this.variant == 2) {
         this.foliageColor = 353825;
         this.color = color;
         if(primary) {
            this.foliageColor = (this.foliageColor & 16711422) >> 1;
         }

         return this;
      } else {
         return super.setColor(color, primary);
      }
   }

   @Override
   public AbstractPlantBlock pickTree(Random random) {
      // Variant 3 gets the big tree on 2 of 3 draws; otherwise a variant other than 2 gets TREE on
      // 4 of 5 draws, and variant 2 always gets the leafless tree.
      return this.variant == 3 && random.nextInt(3) > 0?bigTree:(this.variant != 2 && random.nextInt(5) != 0?TREE:treeWithoutLeaves);
   }

   @Override
   public Entity2 pickEntityType(Random rand, Vec3 pos) {
      if(this.variant == 1) {
         // The clamp to 0..0.9999 keeps the index below the enum length; noise 0.2 gives 0.6,
         // which picks the entry 60% of the way through the values.
         double noiseValue = MathUtil.clamp((1.0D + this.noise.sample(pos.getX() / 48.0D, pos.getZ() / 48.0D)) / 2.0D, 0.0D, 0.9999D);
         Entity2 type = Entity2.values()[(int)(noiseValue * Entity2.values().length)];
         return type == Entity2.PIG?Entity2.SHEEP:type;
      } else {
         return super.pickEntityType(rand, pos);
      }
   }

   @Override
   public void decorate(World2 world, Random random, Vec3 pos) {
      int i;
      int y;
      if(this.variant == 3) {
         for(i = 0; i < 4; ++i) {
            for(y = 0; y < 4; ++y) {
               // The cell offset is i*4+9 plus 0..2, so i=0 spans 9..11 and i=3 spans 21..23.
               Vec3 blockPos = world.getTopSolidOrLiquidBlock(pos.add(i * 4 + 1 + 8 + random.nextInt(3), 0, y * 4 + 1 + 8 + random.nextInt(3)));
               if(random.nextInt(20) == 0) {
                  (new TreeGenerator6()).generate(world, random, blockPos);
               } else {
                  AbstractPlantBlock block = this.pickTree(random);
                  // pickTree returns shared static instances, so reset runs before each generate.
                  block.reset();
                  if(block.generate(world, random, blockPos)) {
                     block.postGenerate(world, random, blockPos);
                  }
               }
            }
         }
      }

      // The count ranges from -3 to 1, or -1 to 3 for variant 1, and a value of zero or less skips
      // the loop.
      i = random.nextInt(5) - 3;
      if(this.variant == 1) {
         i += 2;
      }

      for(y = 0; y < i; ++y) {
         int choice = random.nextInt(3);
         // Tall plants: the flower and tall grass stand in, no double plant block in the build yet; chosen for this build.
         if(choice == 0) {
            featureGenerator.setType(Blocks.FLOWER);
         } else if(choice == 1) {
            featureGenerator.setType(Blocks.TALL_GRASS);
         } else if(choice == 2) {
            featureGenerator.setType(Blocks.FLOWER);
         }

         // At most five placements are tried, and the first success stops the attempts.
         for(int attempt = 0; attempt < 5; ++attempt) {
            int offsetX = random.nextInt(16) + 8;
            int offsetZ = random.nextInt(16) + 8;
            int posY = random.nextInt(world.getTopSolidOrLiquidBlock(pos.add(offsetX, 0, offsetZ)).getY() + 32);
            if(featureGenerator.generate(world, random, new Vec3(pos.getX() + offsetX, posY, pos.getZ() + offsetZ))) {
               break;
            }
         }
      }

      super.decorate(world, random, pos);
   }

   @Override
   public int score(Vec3 pos) {
      int color = super.score(pos);
      // Variant 3 averages the parent color with a fixed color, channel by channel.
      return this.variant == 3?(color & 16711422) + 2634762 >> 1:color;
   }

   @Override
   protected Biome createMutation() {
      // The forest id gets a variant-1 copy with 0.2 more height variation, the pale forest ids
      // get one wrapper, and all other ids get the other.
      int id = this.biomeId + 128;
      if(this.biomeId == FOREST.biomeId) {
         Registry6 subBiome = new Registry6(id, 1);
         subBiome.setHeight(this.baseHeight, this.heightVariation + 0.2F);
         subBiome.setName(StringDecoder.decode("YWVjODA1NzJlYjMyMDIwMDgxZjE2MjU5MjI1ZDI3NTQ1M2E1NDMxYmFiYTc0SOSC"));
         subBiome.setColor(6976549, true);
         subBiome.setWaterColor(8233509);
         return subBiome;
      } else {
         return this.biomeId != PALE_FOREST.biomeId && this.biomeId != PALE_FOREST_HILLS.biomeId?new SeededFeature(this, id, this):new RandomChoiceEntry(this, id, this);
      }
   }
}
