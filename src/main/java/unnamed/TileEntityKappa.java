/*
 * Animates a block state moving one step along a direction, then puts that state in place. Each
 * preliminary call adds 0.5 to time and first copies the old value into progress, so the two
 * fields bracket the current step. easeIn blends them by a partial-step alpha, and the three axis
 * methods scale that blend by the direction's unit offsets. While the motion runs, updatePoints
 * shifts or pushes entities caught in the moving box. When progress reaches 1, in preliminary or
 * early through tick, the tile entity removes itself and writes target into the world if the
 * position still holds the TweenUtil.ORIGIN block.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class TileEntityKappa
extends BaseStateHolder
implements Refreshable {

    /**
     * The state placed at pos when the motion ends; it is saved as a block id plus meta.
     */
    private KeyedStore target;
    private Direction direction;
    /**
     * Chooses the sign of every offset: true gives (p - 1) * axis and false gives (1 - p) * axis.
     * Only true makes updatePoints run on intermediate steps.
     */
    private boolean looping;
    private boolean classId;
    /**
     * time is the step's end value and progress its start, both within 0..1; preliminary keeps
     * progress one call behind time.
     */
    private float time;
    private float progress;
    /**
     * Scratch buffer that is filled and emptied within one updatePoints call.
     */
    private List points = Lists.newArrayList();
    private static final String NAME = "CL_00000369";


    public TileEntityKappa() {}


    public TileEntityKappa(
        KeyedStore state,
        Direction dir,
        boolean conf,
        boolean space
    ) {
        target = state;
        direction = dir;
        looping = conf;
        classId = space;
    }


    public KeyedStore getTarget() {
        return target;
    }


    @Override
    public int getTypeId() {
        return 0;
    }


    public boolean isLooping() {
        return looping;
    }


    public Direction getDirection() {
        return direction;
    }


    public boolean isOpen() {
        return classId;
    }


    /**
     * Only values above 1 are clamped. With progress 0.5, time 1.0 and alpha 0.5, the result is
     * 0.5 + 0.5 * 0.5 = 0.75.
     */
    public float easeIn(float alpha) {
        if (alpha > 1.0F) {
            alpha = 1.0F;
        }
        return progress + (time - progress) * alpha;
    }


    /**
     * Continuing that example with an X offset of 1, looping yields -0.25 and not looping yields
     * 0.25. easeOut and clampedLerp do the same on Y and Z.
     */
    public float easeInOut(float alpha) {
        return looping ?
            (easeIn(alpha) - 1.0F) * direction.getOffsetX() :
            (1.0F - easeIn(alpha)) * direction.getOffsetX();
    }


    public float easeOut(float alpha) {
        return looping ?
            (easeIn(alpha) - 1.0F) * direction.getOffsetY() :
            (1.0F - easeIn(alpha)) * direction.getOffsetY();
    }


    public float clampedLerp(float alpha) {
        return looping ?
            (easeIn(alpha) - 1.0F) * direction.getOffsetZ() :
            (1.0F - easeIn(alpha)) * direction.getOffsetZ();
    }


    /**
     * The parameters shadow the fields of the same names, so the lookup offset and the shift
     * distance come from the arguments, not from the stored state.
     */
    private void updatePoints(float time, float progress) {
        float offset;
        if (looping) {
            // At time 0.5 the box is looked up 0.5 along the direction when looping, and -0.5
            // otherwise.
            offset = (1.0F - time);
        } else {
            offset = (time - 1.0F);
        }
        BoundingBox box = TweenUtil.ORIGIN.getOffsetPoint(world, pos, target, offset, direction);
        if (box != null) {
            List list = world.getOffsetPoints((AbstractAnimatedWidget) null, box);
            if (!list.isEmpty()) {
                points.addAll(list);
                for (AbstractAnimatedWidget entity : (List<AbstractAnimatedWidget>)points) {
                    // For the TweenUtil.MODE_A block while looping, entities get a velocity along
                    // the axis instead of a position shift.
                    if (target.getBlock() == TweenUtil.MODE_A && looping) {
                        // only the component along the direction's axis is set
                        switch (AxisSwitchMap.MODE_TABLE[direction.getState().ordinal()]) {
                            case 1: {
                                entity.motionX = direction.getOffsetX();
                                break;
                            }
                            case 2: {
                                entity.motionY = direction.getOffsetY();
                                break;
                            }
                            case 3: {
                                entity.motionZ = direction.getOffsetZ();
                                break;
                            }
                        }
                    } else {
                        // In every other case each entity is shifted by progress along the unit
                        // offset, for example 0.5625 on the direction's axis.
                        entity.setBoundsFrom(
                            progress * direction.getOffsetX(),
                            progress * direction.getOffsetY(),
                            progress * direction.getOffsetZ()
                        );
                    }
                }
                points.clear();
            }
        }
    }


    public void tick() {
        // Jumps straight to the end without moving any entities. It does nothing once progress is
        // 1, or while world is null.
        if (progress < 1.0F && world != null) {
            time = 1.0F;
            progress = 1.0F;
            world.removeTileEntity(pos);
            invalidate();
            // The restore happens only if the block at pos is still the ORIGIN block, so a
            // different block placed there in the meantime is left alone.
            if (world.getBlockState(pos).getBlock() == TweenUtil.ORIGIN) {
                world.setBlockState(pos, target, 3);
                world.notifyBlockChange(pos, target.getBlock());
            }
        }
    }


    @Override
    public void preliminary() {
        // Trace from 0 with looping: call one sets progress 0 and time 0.5, then passes 0.5625.
        // Call two sets progress 0.5 and time 1, then passes 1 - 0.5 + 0.0625 = 0.5625. Call three
        // sees progress 1, passes 0.25 and finishes.
        progress = time;
        if (progress >= 1.0F) {
            // This final update runs whatever the value of looping.
            updatePoints(1.0F, 0.25F);
            world.removeTileEntity(pos);
            invalidate();
            if (world.getBlockState(pos).getBlock() == TweenUtil.ORIGIN) {
                world.setBlockState(pos, target, 3);
                world.notifyBlockChange(pos, target.getBlock());
            }
        } else {
            time += 0.5F;
            if (time >= 1.0F) {
                time = 1.0F;
            }
            if (looping) {
                updatePoints(time, time - progress + 0.0625F);
            }
        }
    }


    @Override
    public void readFromNbt(NbtCompound tag) {
        super.readFromNbt(tag);
        target = Block.byId(tag.getInteger(StringDecoder.decode("NWJmMzU4ZDJiZDk5MDgyYzhjMTU3ZTk1OGIxNDU4YmY3MjJjSOSC")))
            .getStateFromMeta(tag.getInteger(StringDecoder.decode("OTcxMGQ1NzA3MDNmMzUzNTQzN2U5NTZhMjA1MzY1MDg1SOSC")));
        direction = Direction.byIndex(tag.getInteger(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC")));
        // One stored float restores both fields, so a reloaded motion resumes with no partial step
        // pending.
        progress = time = tag.getFloat(StringDecoder.decode("YTkyYjRjNzVmMTQ1NjIwMWViNDZlNTUwZjM4MzRiOGRhM2M1ZGY2SOSC"));
        looping = tag.getBoolean(StringDecoder.decode("ZDI4NjBmYzcxYzJhMWU0ZjFkMTA1MmY0YWM4Yjc0MWU0M2E4YWI5SOSC"));
    }


    @Override
    public void writeToNbt(NbtCompound tag) {
        super.writeToNbt(tag);
        // Writes the same keys readFromNbt reads, in the same order. The flag returned by isOpen
        // is not among them.
        tag.setInteger(StringDecoder.decode("NWJmMzU4ZDJiZDk5MDgyYzhjMTU3ZTk1OGIxNDU4YmY3MjJjSOSC"), Block.getId(target.getBlock()));
        tag.setInteger(StringDecoder.decode("OTcxMGQ1NzA3MDNmMzUzNTQzN2U5NTZhMjA1MzY1MDg1SOSC"), target.getBlock().getMetaFromState(target));
        tag.setInteger(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), direction.getIndex());
        tag.setFloat(StringDecoder.decode("YTkyYjRjNzVmMTQ1NjIwMWViNDZlNTUwZjM4MzRiOGRhM2M1ZGY2SOSC"), progress);
        tag.setBoolean(StringDecoder.decode("ZDI4NjBmYzcxYzJhMWU0ZjFkMTA1MmY0YWM4Yjc0MWU0M2E4YWI5SOSC"), looping);
    }


    /** The names the moving block FlowingFluidBlock reads: the carried state, progress, whether extending, facing. */
    public KeyedStore getState() {
        return target;
    }


    /**
     * These aliases return the same values as easeIn, the axis methods and the flags above.
     */
    public float getScale(float alpha) {
        return easeIn(alpha);
    }


    public boolean isTransparent() {
        return looping;
    }


    public Direction getFacing() {
        return direction;
    }

    /** The names the moving-block renderer BeamRenderer reads: the carried state, progress (0-1), the offset along each axis, whether the piston head is drawn with it, whether extending. */
    public KeyedStore getStore() {
        return target;
    }

    public float getProgress(float alpha) {
        return easeIn(alpha);
    }

    public float getOffset(float alpha) {
        return easeInOut(alpha);
    }

    public float getHeight(float alpha) {
        return easeOut(alpha);
    }

    public float getDepth(float alpha) {
        return clampedLerp(alpha);
    }

    public boolean isBright() {
        return classId;
    }

    public boolean isHidden() {
        return looping;
    }
}
