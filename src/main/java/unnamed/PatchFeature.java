/*
 * Defines a Box that uses the default handler, gives crystal items as its child entry and glass as
 * its palette color. Its roll and random-pick values are limited to small ranges.
 */
package unnamed;

import java.util.Random;

public class PatchFeature extends Box
{
	private static final String registryId = "CL_00002066";

	public PatchFeature( Material c ) {
		super( c );
		this.setHandler( Handlers.DEFAULT );
	}

	@Override
	public int rollIntensity( Random random ) {
		// Random.nextInt(2) gives 0 or 1, so the result is always 2 or 3.
		return 2 + random.nextInt( 2 );
	}

	@Override
	public int pickRandom( int i, Random random ) {
		// Adds a draw from 0 to i to the roll, bounded to 1 through 5. For example, i = 3 with
		// roll 3 and draw 3 gives 6, which becomes 5. i must be at least 0, or nextInt rejects the
		// bound.
		return MathUtil.clamp( this.rollIntensity( random ) + random.nextInt( i + 1 ), 1, 5 );
	}

	@Override
	public EntryRegistry5 createChild( KeyedStore c, Random random, int i ) {
		return Items.CRYSTALS;
	}

	@Override
	public PaletteColor encodeColor( KeyedStore c ) {
		return PaletteColor.GLASS;
	}

	@Override
	protected boolean isEnabled2() {
		return true;
	}
}
