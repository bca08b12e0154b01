/*
 * A fluid-material Box with the default handler whose createChild always returns the clay ball
 * item and whose intensity is fixed at 4.
 */
package unnamed;

import java.util.Random;

public class WeightedFeature
extends Box
{
	private static final String ID_KEY = "CL_00000215";

	public WeightedFeature()
	{
		super(Material.FLUID);
		this.setHandler(Handlers.DEFAULT);
	}

	public EntryRegistry5 createChild(KeyedStore container, Random rng, int count)
	{
		return Items.CLAY_BALL;
	}

	public int rollIntensity(Random rng)
	{
		return 4;
	}
}
