package unnamed;

import com.google.common.collect.Sets;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server's entry for one tracked entity (target): the players that see it (checked), what was
 * last sent of it (position offset/flags/mode in 1/32 blocks, yaw/pitch/head yaw index/depth/capacity
 * in 1/256 turns, motion minX/minY/minZ), its range (priority) and the ticks between its updates (limit).
 */
public class BoundsCollisionChecker
{
    private static final Logger logger = LogManager.getLogger();
    public AbstractAnimatedWidget target;
    public int counter;
    public int limit;
    public int offset;
    public int flags;
    public int mode;
    public int index;
    public int depth;
    public int capacity;
    public double minX;
    public double minY;
    public double minZ;
    public int total;
    private double maxX;
    private double maxY;
    private double maxZ;
    private boolean dirty;
    private boolean enabled;
    private int priority;
    private AbstractAnimatedWidget cachedWidget;
    private boolean locked;
    public boolean active;
    public boolean changed;
    /**
     * Raw, mutable HashSet: any element type is accepted, and duplicates collapse by equals and
     * hashCode.
     */
    public Set checked = Sets.newHashSet();
    private static final String ID = "CL_00001443";

    public BoundsCollisionChecker(AbstractAnimatedWidget target, int range, int frequency, boolean sendVelocity)
    {
        this.target = target;
        this.priority = range;
        this.limit = frequency;
        this.enabled = sendVelocity;
        // Positions are stored in fixed point with 1/32 steps, angles in 256 steps a turn.
        this.offset = MathUtil.floor(target.posX * 32.0D);
        this.flags = MathUtil.floor(target.posY * 32.0D);
        this.mode = MathUtil.floor(target.posZ * 32.0D);
        this.index = MathUtil.floor(target.yaw * 256.0F / 360.0F);
        this.depth = MathUtil.floor(target.pitch * 256.0F / 360.0F);
        this.capacity = MathUtil.floor(headYaw(target) * 256.0F / 360.0F);
        this.changed = target.onGround;
    }

    private static float headYaw(AbstractAnimatedWidget entity)
    {
        return entity instanceof ParticleEmitter ? ((ParticleEmitter)entity).headYaw : entity.yaw;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof BoundsCollisionChecker && ((BoundsCollisionChecker)o).target.getOffset() == this.target.getOffset();
    }

    @Override
    public int hashCode()
    {
        return this.target.getOffset();
    }

    /**
     * One update: the players that see the entity are looked over again on the first call and
     * after each move of more than 4 blocks; every limit ticks (or when its data changed) its
     * move, look, motion and changed data go to them.
     */
    public void reset(List players)
    {
        this.active = false;
        if (!this.dirty || this.target.getDistanceSq(this.maxX, this.maxY, this.maxZ) > 16.0D)
        {
            this.maxX = this.target.posX;
            this.maxY = this.target.posY;
            this.maxZ = this.target.posZ;
            this.dirty = true;
            this.active = true;
            this.refreshTargets(players);
        }

        // A change of mount goes to the players that see the entity (and to itself), and is sent again every 60 ticks while riding.
        if (this.cachedWidget != this.target.ridingEntity || this.target.ridingEntity != null && this.counter % 60 == 0)
        {
            this.cachedWidget = this.target.ridingEntity;
            this.process(new SetSlotPacket(0, this.target, this.target.ridingEntity));
        }

        if (this.counter % this.limit == 0 || this.target.getDataWatcher().hasChanged())
        {
            ++this.total;
            int x = MathUtil.floor(this.target.posX * 32.0D);
            int y = MathUtil.floor(this.target.posY * 32.0D);
            int z = MathUtil.floor(this.target.posZ * 32.0D);
            int yaw = MathUtil.floor(this.target.yaw * 256.0F / 360.0F);
            int pitch = MathUtil.floor(this.target.pitch * 256.0F / 360.0F);
            int dx = x - this.offset;
            int dy = y - this.flags;
            int dz = z - this.mode;
            Processor packet = null;
            // 4 units is 1/8 block; a move is also forced every 60 ticks.
            boolean moved = Math.abs(dx) >= 4 || Math.abs(dy) >= 4 || Math.abs(dz) >= 4 || this.counter % 60 == 0;
            boolean turned = Math.abs(yaw - this.index) >= 4 || Math.abs(pitch - this.depth) >= 4;

            // The first update sends no move: the spawn packet placed the entity.
            if (this.counter > 0)
            {
                // Relative moves fit in a byte; otherwise (or every 400 updates) the place is sent whole.
                if (dx >= -128 && dx < 128 && dy >= -128 && dy < 128 && dz >= -128 && dz < 128 && this.total <= 400 && this.changed == this.target.onGround)
                {
                    if (moved && turned)
                    {
                        packet = new ByteRecord(this.target.getId(), (byte)dx, (byte)dy, (byte)dz, (byte)yaw, (byte)pitch, this.target.onGround);
                    }
                    else if (moved)
                    {
                        packet = new BytePairPacket(this.target.getId(), (byte)dx, (byte)dy, (byte)dz, this.target.onGround);
                    }
                    else if (turned)
                    {
                        packet = new DualByteFlagTag(this.target.getId(), (byte)yaw, (byte)pitch, this.target.onGround);
                    }
                }
                else
                {
                    this.changed = this.target.onGround;
                    this.total = 0;
                    packet = new ColorPacket(x, y, z, this.target.getId(), (byte)yaw, (byte)pitch, this.target.onGround);
                }
            }

            if (this.enabled)
            {
                double mx = this.target.motionX - this.minX;
                double my = this.target.motionY - this.minY;
                double mz = this.target.motionZ - this.minZ;
                double moveSq = mx * mx + my * my + mz * mz;
                // A change of more than 0.02, or a stop, is sent.
                if (moveSq > 0.02D * 0.02D || moveSq > 0.0D && this.target.motionX == 0.0D && this.target.motionY == 0.0D && this.target.motionZ == 0.0D)
                {
                    this.minX = this.target.motionX;
                    this.minY = this.target.motionY;
                    this.minZ = this.target.motionZ;
                    this.fireEvent(new PackedVelocity(this.target.getId(), this.minX, this.minY, this.minZ));
                }
            }

            if (packet != null)
            {
                this.fireEvent(packet);
            }
            this.flushChanged();

            // Baselines advance only when a move or look was sent.
            if (moved)
            {
                this.offset = x;
                this.flags = y;
                this.mode = z;
            }
            if (turned)
            {
                this.index = yaw;
                this.depth = pitch;
            }
        }

        ++this.counter;
    }

    /** The entity's changed synced data go to the players that see it (and to itself, a player); ItemList5 direct takes the changed ones. */
    private void flushChanged()
    {
        DataWatcher watcher = this.target.getDataWatcher();
        if (watcher.hasChanged())
        {
            this.process(new ItemList5(this.target.getId(), watcher, true));
        }
    }

    /** The packet goes to every player that sees the entity. */
    public void fireEvent(Processor packet)
    {
        for (Object player : this.checked)
        {
            ((ClientPlayer)player).connection.sendPacket(packet);
        }
    }

    /** The packet goes to every player that sees the entity, and to the entity itself if it is a player. */
    public void process(Processor packet)
    {
        this.fireEvent(packet);
        if (this.target instanceof ClientPlayer && ((ClientPlayer)this.target).connection != null)
        {
            ((ClientPlayer)this.target).connection.sendPacket(packet);
        }
    }

    /** The entity is gone: every player that saw it is told so. */
    public void notifyListeners()
    {
        for (Object player : this.checked)
        {
            ((ClientPlayer)player).connection.sendPacket(new IntArrayData(this.target.getId()));
        }
    }

    /** The player stops seeing the entity (it left): it is told so if it saw it. */
    public void removeListener(ClientPlayer player)
    {
        if (this.checked.remove(player))
        {
            player.connection.sendPacket(new IntArrayData(this.target.getId()));
        }
    }

    /** Within the range of the last sent place on both horizontal axes (edges inclusive). */
    private boolean isVisibleTo(ClientPlayer player)
    {
        double x = player.posX - this.offset / 32;
        double z = player.posZ - this.mode / 32;
        return x >= -this.priority && x <= this.priority && z >= -this.priority && z <= this.priority;
    }

    /** Each player of the list is given this entity (see setTarget). */
    public void refreshTargets(List players)
    {
        for (int i = 0; i < players.size(); ++i)
        {
            if (players.get(i) instanceof ClientPlayer)
            {
                this.setTarget((ClientPlayer)players.get(i));
            }
        }
    }

    public void setTarget(ClientPlayer player)
    {
        this.visitNode(player);
    }

    /**
     * A player in range starts seeing the entity (its spawn packet, its synced data and motion go
     * to it once); a player out of range that saw it stops seeing it. The entity never sees itself.
     */
    public void visitNode(ClientPlayer player)
    {
        if (player == this.target || player.connection == null)
        {
            return;
        }
        if (this.isVisibleTo(player))
        {
            if (!this.checked.contains(player))
            {
                this.checked.add(player);
                Processor packet = this.toPacket();
                player.connection.sendPacket(packet);
                if (!(packet instanceof ColorPacket2))
                {
                    player.connection.sendPacket(new ItemList5(this.target.getId(), this.target.getDataWatcher(), false));
                }
                this.minX = this.target.motionX;
                this.minY = this.target.motionY;
                this.minZ = this.target.motionZ;
                // The mob spawn packet carries the motion already.
                if (this.enabled && !(packet instanceof ColorPacket2))
                {
                    player.connection.sendPacket(new PackedVelocity(this.target.getId(), this.minX, this.minY, this.minZ));
                }
                if (this.target.ridingEntity != null)
                {
                    player.connection.sendPacket(new SetSlotPacket(0, this.target, this.target.ridingEntity));
                }
            }
        }
        else if (this.checked.contains(player))
        {
            this.checked.remove(player);
            player.connection.sendPacket(new IntArrayData(this.target.getId()));
        }
    }

    /**
     * The packet that makes the entity on a client: mobs by their type id, objects by their
     * object kind (with the shooter's id for arrows, the block for falling blocks).
     */
    private Processor toPacket()
    {
        if (this.target.removed)
        {
            logger.warn(StringDecoder.decode("N2VlYTRkMWI3MDliMzEwNDhiZjkyNDUxZmM3NDY0YWMxNzdhYTk1MWFlNzBiSOSC"));
        }
        if (this.target instanceof ConfigApplier)
        {
            return new SkyColorSettings(this.target, 2, 1);
        }
        else if (this.target instanceof ClientPlayer)
        {
            return new ColorSample((AbstractHighlightWidget)this.target);
        }
        else if (this.target instanceof Hue)
        {
            this.capacity = MathUtil.floor(headYaw(this.target) * 256.0F / 360.0F);
            return new ColorPacket2((ParticleEmitter)this.target);
        }
        else if (this.target instanceof ClientSettingsWriter)
        {
            AbstractAnimatedWidget shooter = ((ClientSettingsWriter)this.target).owner;
            return new SkyColorSettings(this.target, 60, shooter != null ? shooter.getOffset() : this.target.getOffset());
        }
        else if (this.target instanceof AbstractContactSolver)
        {
            return new SkyColorSettings(this.target, 10, ((AbstractContactSolver)this.target).getType().ordinal());
        }
        else if (this.target instanceof CollisionRule)
        {
            return new SkyColorSettings(this.target, 1);
        }
        else if (this.target instanceof FlockingEntity)
        {
            // a fireball's kind (63, the small one 64, as BoundsCollisionChecker.6 has them), with its owner's id (1 with none, so its motion is sent)
            ParticleEmitter owner = ((FlockingEntity) this.target).owner;
            return new SkyColorSettings(this.target, this.target instanceof FenceBlock ? 64 : 63, owner != null ? owner.getOffset() : 1);
        }
        else if (this.target instanceof SteeringCreature)
        {
            // the thrown portal eye (kind 72, as BoundsCollisionChecker.6 has it)
            return new SkyColorSettings(this.target, 72);
        }
        else if (this.target instanceof SpawnedEntity)
        {
            return new SkyColorSettings(this.target, 61);
        }
        else if (this.target instanceof ArmModel2)
        {
            // the fishing hook's kind (as BoundsCollisionChecker.6 has it), with its angler's id
            AbstractHighlightWidget angler = ((ArmModel2) this.target).target;
            return new SkyColorSettings(this.target, 90, angler != null ? angler.getOffset() : this.target.getOffset());
        }
        else if (this.target instanceof Alpha)
        {
            // the thrown potion's kind (as BoundsCollisionChecker.6 has it), with its potion value
            return new SkyColorSettings(this.target, 73, ((Alpha) this.target).getLevel());
        }
        else if (this.target instanceof SpawnableEntity)
        {
            // the thrown pearl's kind, chosen for this build
            return new SkyColorSettings(this.target, 65);
        }
        else if (this.target instanceof WanderingEntity)
        {
            return new SkyColorSettings(this.target, 75);
        }
        else if (this.target instanceof DriftingEntity)
        {
            // the firework rocket's kind (as BoundsCollisionChecker.6 has it), with its lifetime and colour
            return new SkyColorSettings(this.target, 76, ((DriftingEntity) this.target).getSpawnData());
        }
        else if (this.target instanceof Dither)
        {
            return new SkyColorSettings(this.target, 62);
        }
        else if (this.target instanceof DriftEntity)
        {
            return new SkyColorSettings(this.target, 50);
        }
        else if (this.target instanceof FlyingMob)
        {
            return new SkyColorSettings(this.target, 70, Box.getStateId(((FlyingMob)this.target).getState()));
        }
        else if (this.target instanceof RandomVariantEntity)
        {
            return new DataPacket((RandomVariantEntity)this.target);
        }
        else if (this.target instanceof AbstractBoundsEntity)
        {
            return new SkyColorSettings(this.target, 71);
        }
        else if (this.target instanceof ExperienceOrb2)
        {
            return new EntityPositionPacket2((ExperienceOrb2)this.target);
        }
        // Any kind without a branch fails here, so each tracked kind needs its own case.
        throw new IllegalArgumentException(StringDecoder.decode("ZjljNjcwMTUxZDc3NGUxZGJjMjc3ZDk0Njc5NTUzMWEzN2M3ZDM3YjhjSOSC") + this.target.getClass() + StringDecoder.decode("MjQ2MDI1MWJkZmQwMzQ1NWY4ZGE4OGFmY2I4NjhhNTcwSOSC"));
    }
}
