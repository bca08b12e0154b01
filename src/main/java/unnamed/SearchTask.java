package unnamed;

import java.util.Random;

class SearchTask extends AbstractSlot2 {
	
	final SwimmingCreature owner;
	private int outOfWaterCooldown;

    private static final String mappedClassId = "CL_00002204";

    private SwimmingCreature entity;
    
    SearchTask(SwimmingCreature creature){
        this.owner = creature;
        this.entity = this.owner;
	}
    
	/**
	 * Arms the 20-call countdown only when the counter is exactly zero, so a running or negative
	 * count is left untouched.
	 */
	public void resetCooldown() {
        if(this.outOfWaterCooldown == 0)
        {
            this.outOfWaterCooldown = 20;
        }
		
	}

	@Override
    public boolean canUse() {
        return this.outOfWaterCooldown > 0;
    }

	@Override
	public void onDetach() {
		this.outOfWaterCooldown--;
		// Each call counts down once; the search runs whenever the count is at or below zero and
		// checks up to 11 x 21 x 21 positions.
		if(this.outOfWaterCooldown <= 0)
        {
			World2 world = this.entity.world;
            Random random = this.entity.getRandom();
            Vec3 origin = new Vec3(this.entity);

            // Search outward from the origin: 0, 1, -1, 2, -2, ...
            for(int dy = 0; dy <= 5 && dy >= -5; dy = dy <= 0 ? 1 - dy : 0 - dy)
            {
                for(int dx = 0; dx <= 10 && dx >= -10; dx = dx <= 0 ? 1 - dx : 0 - dx)
                {
                    for(int dz = 0; dz <= 10 && dz >= -10; dz = dz <= 0 ? 1 - dz : 0 - dz)
                    {
                    	Vec3 pos = origin.add(dx, dy, dz);
                        KeyedStore state = world.getState(pos);

                        /* (excluded yet: no infested block; the friends hiding in it wake and break out)
                        if(state.getMaterial() == Material.WATER)
                        {
                            if(world.getRules().getBoolean(StringDecoder.decode(
                            		"ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC")))
                            {
                                world.destroyBlock(pos, true);
                            }
                            else
                            {
                                world.setState(pos, ((FluidValue)state.get(StateKeys.FLUID)).getBlockState(), 3);
                            }

                            // Randomly stop after handling a matching position
                            if(random.nextBoolean())
                            {
                                // Each water position has an even chance of ending the search, so
                                // outer positions are seldom reached.
                                return;
                            }
                        }
                        */
                    }
                }
            }
        }
		
	}

}
