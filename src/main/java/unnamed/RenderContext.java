/*
 * Holds a changeable origin and facing direction plus the fixed AngleCalculator that owns them.
 */
package unnamed;

class RenderContext
{
    public Vec3 origin;
    public Direction facing;
    final AngleCalculator owner;
    
    RenderContext(final AngleCalculator owner, final Vec3 origin, final Direction facing) {
        this.owner = owner;
        this.origin = origin;
        this.facing = facing;
    }
}
