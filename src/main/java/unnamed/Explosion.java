package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * An explosion of a given strength at a point. Rays go out from the point and lose strength in
 * every block they pass, by its blast resistance; the blocks they reach with strength left break.
 * Entities within twice the strength are hurt and pushed away, the more the nearer and the less
 * hidden behind blocks they are.
 */
public class Explosion {
    private final World2 world;
    private final AbstractAnimatedWidget exploder;
    public final double x;
    public final double y;
    public final double z;
    public final float size;
    private final boolean breaksBlocks;
    private final Random random = new Random();
    private final List affectedBlocks = Lists.newArrayList();

    public Explosion(World2 world, AbstractAnimatedWidget exploder, double x, double y, double z, float size, boolean breaksBlocks) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.breaksBlocks = breaksBlocks;
    }

    /** The entity that set the explosion off, or null. */
    public AbstractAnimatedWidget getExploder() {
        return this.exploder;
    }

    /** Who the blast is owed to: whoever lit the TNT that went off, or the living exploder; else null. */
    public ParticleEmitter getPlacedBy() {
        if (this.exploder instanceof DriftEntity) {
            return ((DriftEntity) this.exploder).getEmitter();
        }
        return this.exploder instanceof ParticleEmitter ? (ParticleEmitter) this.exploder : null;
    }

    /** The blocks the blast reaches, found by doExplosionA. */
    public List getAffectedBlocks() {
        return this.affectedBlocks;
    }

    /**
     * Finds the blocks the blast breaks: one ray toward each cell on the surface of a 16-cell cube,
     * stepping 0.3 blocks at a time. Then hurts and pushes the entities near it.
     */
    public void doExplosionA() {
        Set found = Sets.newHashSet();
        for (int i = 0; i < 16; ++i) {
            for (int j = 0; j < 16; ++j) {
                for (int k = 0; k < 16; ++k) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) {
                        continue;
                    }
                    double dx = i / 15.0D * 2.0D - 1.0D;
                    double dy = j / 15.0D * 2.0D - 1.0D;
                    double dz = k / 15.0D * 2.0D - 1.0D;
                    double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= length;
                    dy /= length;
                    dz /= length;
                    float strength = this.size * (0.7F + this.random.nextFloat() * 0.6F);
                    double px = this.x;
                    double py = this.y;
                    double pz = this.z;
                    for (; strength > 0.0F; strength -= 0.22500001F) {
                        Vec3 pos = new Vec3(px, py, pz);
                        KeyedStore state = this.world.getBlockState(pos);
                        if (state.getBlock().getMaterial() != Material.AIR) {
                            float resistance = this.exploder != null ? this.exploder.getBlastResistance(this, this.world, pos, state) : state.getBlock().getScale(null);
                            strength -= (resistance + 0.3F) * 0.3F;
                        }
                        if (strength > 0.0F && World2.isValid(pos) && (this.exploder == null || this.exploder.canExplodeAt(this, this.world, pos, state, strength))) {
                            found.add(pos);
                        }
                        px += dx * 0.30000001192092896D;
                        py += dy * 0.30000001192092896D;
                        pz += dz * 0.30000001192092896D;
                    }
                }
            }
        }
        this.affectedBlocks.addAll(found);
        float reach = this.size * 2.0F;
        BoundingBox area = new BoundingBox(this.x - reach - 1.0D, this.y - reach - 1.0D, this.z - reach - 1.0D, this.x + reach + 1.0D, this.y + reach + 1.0D, this.z + reach + 1.0D);
        Vec32 centre = new Vec32(this.x, this.y, this.z);
        for (Object entry : this.world.getEntities(AbstractAnimatedWidget.class, area)) {
            AbstractAnimatedWidget entity = (AbstractAnimatedWidget) entry;
            if (entity == this.exploder) {
                continue;
            }
            double ex = entity.posX - this.x;
            double ey = entity.posY - this.y;
            double ez = entity.posZ - this.z;
            double distance = Math.sqrt(ex * ex + ey * ey + ez * ez) / reach;
            if (distance > 1.0D) {
                continue;
            }
            ey = entity.posY + entity.getEyeHeight() - this.y;
            double length = Math.sqrt(ex * ex + ey * ey + ez * ez);
            if (length == 0.0D) {
                continue;
            }
            double impact = (1.0D - distance) * this.getExposure(centre, entity.getBoundingBox());
            entity.reduceDamage(StyleModifier.causeExplosionDamage(this), (float) (int) ((impact * impact + impact) / 2.0D * 8.0D * reach + 1.0D));
            entity.motionX += ex / length * impact;
            entity.motionY += ey / length * impact;
            entity.motionZ += ez / length * impact;
        }
    }

    /**
     * Breaks the blocks found, if the explosion breaks blocks: each drops its items with a chance
     * of one in the strength, turns to air and is told of the blast.
     */
    public void doExplosionB() {
        if (!this.breaksBlocks) {
            return;
        }
        for (Object entry : this.affectedBlocks) {
            Vec3 pos = (Vec3) entry;
            KeyedStore state = this.world.getBlockState(pos);
            Box block = state.getBlock();
            if (block.getMaterial() != Material.AIR) {
                if (block.canDropFromExplosion(this)) {
                    block.spawnParticles(this.world, pos, state, 1.0F / this.size, 0);
                }
                this.world.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
                block.onExplosion(this.world, pos, this);
            }
        }
    }

    /**
     * The share of points spread through box that see the centre with no block's collision box
     * between.
     */
    private float getExposure(Vec32 centre, BoundingBox box) {
        double stepX = 1.0D / ((box.maxX - box.minX) * 2.0D + 1.0D);
        double stepY = 1.0D / ((box.maxY - box.minY) * 2.0D + 1.0D);
        double stepZ = 1.0D / ((box.maxZ - box.minZ) * 2.0D + 1.0D);
        int seen = 0;
        int total = 0;
        for (double fx = 0.0D; fx <= 1.0D; fx += stepX) {
            for (double fy = 0.0D; fy <= 1.0D; fy += stepY) {
                for (double fz = 0.0D; fz <= 1.0D; fz += stepZ) {
                    Vec32 point = new Vec32(box.minX + (box.maxX - box.minX) * fx, box.minY + (box.maxY - box.minY) * fy, box.minZ + (box.maxZ - box.minZ) * fz);
                    if (this.world.checkSegment(point, centre, false, true, false) == null) {
                        ++seen;
                    }
                    ++total;
                }
            }
        }
        return total == 0 ? 0.0F : (float) seen / (float) total;
    }
}
