package unnamed;
import java.util.Random;

public class GroupSpawner extends AbstractBoxFiller {

	@Override
	public boolean generate(World2 world, Random random, BoundingBox2 box) {

		// On a collision nothing is placed, and false is returned.
		if(collidesWith(world, box))
			return false;
		else
		{
			// Since ab is 0 and cd is 1, cd is the middle of the three x columns.
			int ab = 0;
			int cd = 1;
			int ef = 0;
			int gh = 1;

			// With height 3, ij is 14 and the sections are centred at z 2, 7 and 12. z-2..z+2 then
			// covers each five-block span without leaving 0..ij.
			int ij = height*5 - 1;//Last z coordinate of the box. Used in loops.

			//Trunk
			fillBox(world, box, 0, 0, 0, 2, 1, ij, Blocks.LOG.defaultState(), Blocks.LOG.defaultState(), false);

			//Top layer, partly
			fillWithChance(world, box, random, 0.8f, 0, 2, 0, 2, 2, ij, Blocks.LOG.defaultState(), Blocks.LOG.defaultState(), false);

			if(locked)
				fillWithChance(world, box, random, 0.6f, 0, 0, 0, 2, 1, ij, Blocks.LEAVES.defaultState(), Blocks.LOG.defaultState(), false);
			//Details
			for(int k = 0; k < height; k++)
			{
				int z = 2 + k*5;//z coordinate of this section.

				//Dirt at both sides
				fillBox(world, box, 0, 0, z, 0, 1, z, Blocks.DIRT.defaultState(), Blocks.LOG.defaultState(), false);
				fillBox(world, box, 2, 0, z, 2, 1, z, Blocks.DIRT.defaultState(), Blocks.LOG.defaultState(), false);

				//Vines
				if(random.nextInt(4) == 0)
				{
					fillBox(world, box, 0, 2, z, 0, 2, z, Blocks.VINE.defaultState(), Blocks.LOG.defaultState(), false);
					fillBox(world, box, 2, 2, z, 2, 2, z, Blocks.VINE.defaultState(), Blocks.LOG.defaultState(), false);
				}
				else
					fillBox(world, box, ab, 2, z, 2, 2, z, Blocks.VINE.defaultState(), Blocks.LOG.defaultState(), false);


				placeWithChance(world, box, random, 0.1f, 0, 2, z - 1, Blocks.LEAVES.defaultState());
				placeWithChance(world, box, random, 0.1f, 2, 2, z - 1, Blocks.LEAVES.defaultState());

				placeWithChance(world, box, random, 0.1f, 0, 2, z + 1, Blocks.LEAVES.defaultState());
				placeWithChance(world, box, random, 0.1f, 2, 2, z + 1, Blocks.LEAVES.defaultState());

				//Longer
				placeWithChance(world, box, random, 0.05f, ab, 2, z - 2, Blocks.LEAVES.defaultState());
				placeWithChance(world, box, random, 0.05f, 2, 2, z - 2, Blocks.LEAVES.defaultState());

				placeWithChance(world, box, random, 0.05f, ab, 2, z + 2, Blocks.LEAVES.defaultState());
				placeWithChance(world, box, random, 0.05f, 2, 2, z + 2, Blocks.LEAVES.defaultState());



				placeWithChance(world, box, random, 0.05f, cd, 2, z - 1, Blocks.GRASS.stateOf(Variant.MAIN.index()));
				placeWithChance(world, box, random, 0.05f, cd, 2, z + 1, Blocks.GRASS.stateOf(Variant.MAIN.index()));

				if(random.nextInt(100) == 0)
					placeLoot(world, box, random, 2, 0, z - 1, LootHelper.loot(Items.BREAD, ItemPools.LOOT.pick(random)), 3 + random.nextInt(4));

				if(random.nextInt(100) == 0)
					placeLoot(world, box, random, 0, 0, z + 1, LootHelper.loot(Items.BREAD, ItemPools.LOOT.pick(random)), 3 + random.nextInt(4));

				// The chest is tried in each section until one lands inside the box; enabled then
				// stays true, so each call places at most one chest.
				if(locked && !enabled)
				{
					int y = shiftY(0);
					// xx falls in z-1..z+1, for example 6..8 when z is 7, and is then turned into
					// world x and z according to the mode.
					int xx = z - 1 + random.nextInt(3);
					int x = shiftByMode(cd, xx);
					int zz = shiftByModeReversed(cd, xx);

					Vec3 pos = new Vec3(x, y, zz);
					if(box.contains(pos))
					{
						enabled = true;
						world.setBlock(pos, Blocks.CHEST.defaultState(), 2);
						TileEntity t = world.getTileEntity(pos);
						if(t instanceof SessionHandler)
							((SessionHandler) t).getHelper().setMessage(StringDecoder.decode("OTE0YjlkYjk4YzYzMTJmYTJhNDY0ZDNmYjViOWU1YmRkSOSC"));

					}
				}
			}

			//Floor, free bounding box space under the tree.
			for(int x = ef; x <= 2; x++)
				for(int z = 0; z <= ij; z++)
					if(getBlockAt(world, x, -1, z, box).getBlock().getMaterial() == Material.AIR)
						setBlockAt(world, Blocks.VINE.defaultState(), x, -1, z, box);


			// Water goes only above a full, non-air block under the middle column, so it has
			// something solid beneath it.
			if(generateRoof)
			{
				for(int z = 0; z <= ij; z++)
				{
					KeyedStore s = getBlockAt(world, cd, -1, z, box);
					if(s.getBlock().getMaterial() != Material.AIR && s.getBlock().isFullBlock())
						placeWithChance(world, box, random, 0.7f, cd, 0, z, Blocks.WATER.stateOf(orientedValue(Blocks.WATER, 0)));
				}
			}
			return true;
		}
	}

}
