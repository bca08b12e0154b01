package unnamed;
import java.util.List;
import java.util.Random;

// Overrides hooks of BlockBehavior and forwards most of them to the part field.
public class BlockBehaviorBase extends BlockBehavior
{
    /**
     * Calls super.addIfMatching up to three times, after prepareAt, after isEligibleAt, and after
     * hasSpace, then restores the bounds.
     */
    @Override
    public void addIfMatching(World2 world, Vec3 pos,
                              KeyedStore state, BoundingBox box,
                              List list, AbstractAnimatedWidget widget)
    {
        this.prepareAt(world, pos);
        super.addIfMatching(world, pos, state, box, list, widget);

        // Eligibility is read before the second super call, so whatever that call does cannot
        // change it.
        boolean eligible = this.isEligibleAt(world, pos);
        super.addIfMatching(world, pos, state, box, list, widget);

        // Short-circuit: hasSpace runs only when eligible is true.
        if (eligible && this.hasSpace(world, pos))
        {
            super.addIfMatching(world, pos, state, box, list, widget);
        }
        // Bounds are reset to the full 0..1 unit cube on every path, whichever branches ran.
        this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Everything from here on bypasses the superclass and delegates to part, so part must be
     * non-null first.
     */
    @Override
    public void clearState(World2 world, Vec3 pos, KeyedStore state, Random random)
    {
        this.part.clearState(world, pos, state, random);
    }

    @Override
    public void applyOffset(World2 world, Vec3 pos, AbstractHighlightWidget widget)
    {
        this.part.applyOffset(world, pos, widget);
    }

    @Override
    public void onVisit(World2 world, Vec3 pos, KeyedStore state)
    {
        this.part.onVisit(world, pos, state);
    }

    @Override
    public int getLightOpacity(BlockAccessor accessor, Vec3 pos)
    {
        return this.part.getLightOpacity(accessor, pos);
    }

    @Override
    public float getScale(AbstractAnimatedWidget widget)
    {
        return this.part.getScale(widget);
    }

    @Override
    public Context8 getRenderType()
    {
        return this.part.getRenderType();
    }

    @Override
    public int priority(World2 world)
    {
        return this.part.priority(world);
    }

    @Override
    public BoundingBox getBounds(World2 world, Vec3 pos)
    {
        return this.part.getBounds(world, pos);
    }

    @Override
    public Vec32 pickFallback(World2 world, Vec3 pos, AbstractAnimatedWidget widget, Vec32 vec)
    {
        return this.part.pickFallback(world, pos, widget, vec);
    }

    @Override
    public boolean alwaysTrue()
    {
        return this.part.alwaysTrue();
    }

    @Override
    public boolean shouldProcess(KeyedStore state, boolean flag)
    {
        return this.part.shouldProcess(state, flag);
    }
}
