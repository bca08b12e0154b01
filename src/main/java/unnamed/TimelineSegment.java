/*
 * Builds a Vec3 from another Vec3's x, y and z values, and adds a CaveCarver2 reference and a
 * mutable timeout.
 */
package unnamed;

public class TimelineSegment extends Vec3
{
	private static final String SEGMENT_ID = "CL_00000154";
	public long timeout;
	final CaveCarver2 world;
	
	public TimelineSegment(CaveCarver2 world, Vec3 integeroordinate, long timeout)
	{
		super(integeroordinate.getX(), integeroordinate.getY(), integeroordinate.getZ());
		this.world = world;
		this.timeout = timeout;
	}
	
}
