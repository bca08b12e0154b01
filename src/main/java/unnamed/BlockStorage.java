/*
 * Stores block states as short ids in a 65536-slot array; coordinate methods pack x, y, z into one
 * index, and index methods range-check it and convert ids through Box.
 */
package unnamed;

public class BlockStorage
{
	
	private static final String NAME = "CL_00002007";
	
	private final short[] blocks;
	private final KeyedStore emptyState;
	
	public BlockStorage()
	{
		
		this.blocks =  new short[ 65536 ];
		// Returned by reads whose stored id maps to no state, so fresh storage reads as this air
		// state.
		this.emptyState = Blocks.AIR.getDefaultState();
	}
	
	// Packs the coordinates into a single array index
	public KeyedStore getState( int x , int y , int z )
	{
		// x=1, z=2, y=3 packs to 4096+512+3=4611; x and z in 0..15 with y in 0..255 stay below
		// 65536.
		return getState( ( x << 12 ) | ( z << 8 ) | y );
	}
	
	public KeyedStore getState( int i )
	{
		if( i >= 0 && i < blocks.length )
		{
			KeyedStore c = Box.getStateById( blocks[ i ] );
			
			return c != null ? c : emptyState;
		}
		
		throw new IndexOutOfBoundsException( StringDecoder.decode("NTg3ZjI1YzNhZDViMDg4MjlhOTY0NzIwODk1MTM3ODRmNGE1MjBlSOSC" ) );
	}

	
	public void setState( int x , int y , int z , KeyedStore c )
	{
		setState( ( x << 12 ) | ( z << 8 ) | y , c );
	}
	
	public void setState( int i , KeyedStore c )
	{
		if( i >= 0 && i < blocks.length )
		{
			blocks[ i ] = ( short ) Box.getStateId( c );
		}
		else
		{
			throw new IndexOutOfBoundsException( StringDecoder.decode("NTg3ZjI1YzNhZDViMDg4MjlhOTY0NzIwODk1MTM3ODRmNGE1MjBlSOSC" ) );
		}
	}
}
