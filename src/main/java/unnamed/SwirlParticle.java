/*
 * Drives a one-shot particle that draws nothing itself and spawns bursts of coloured sparks around
 * a fixed point, one burst per compound in a tag list read at construction. The constructor reads
 * that list and sets the lifetime. On the first tick, tick() plays a sound; then on every even
 * tick it takes the next compound, picks a shape from its byte value and hands the sparks, plus
 * one tinted ParticleBurst2, to cacheLevels. Once ticks passes lifetime, an optional closing sound
 * plays and the particle removes itself. Every shape spawner goes through spawnParticle, which
 * builds each BoxShape.
 */
package unnamed;

/**
 * Invisible particle that spawns spark bursts described by a list of tags.
 */
public class SwirlParticle extends JitteredBoxModel {

    /**
     * Counts tick() calls; on even values, ticks / 2 is the index of the compound that bursts.
     */
    private int ticks;
    /**
     * Receives every spawned spark and burst through addToCell.
     */
    private final CacheLevels cacheLevels;

    /**
     * Compound entries (type 10) from the construction tag; null when absent or empty, which
     * disables the opening sound and all bursts.
     */
    private ListTag tags;
    /**
     * Set when any compound has the boolean flag that tick() also reads as separateOutline; it
     * adds 15 ticks to lifetime and enables the closing sound.
     */
    boolean found;

    private static final String TYPE = "CL_00000906";

    /** The burst point (x, y, z as the bursts read it): fixed, the particle never moves. */
    private final double originX;
    private final double originY;
    /**
     * Passed as the z coordinate of the burst point everywhere it is used.
     */
    private final double width;
    /** The tick the last burst is done by. */
    private int lifetime;

    public SwirlParticle(World2 entityViewer, double d, double d1, double d2,
                         double d3,
                         double d4, double d5, CacheLevels cacheLevels, NbtCompound tagCompound) {
        super(entityViewer, d, d1, d2, 0.0D, 0.0D, 0.0D);
        // These three inherited fields are read back only in spawnCloud, where half of each sets
        // the cloud's mean velocity.
        anchorX = d3;
        depth = d4;
        mass = d5;
        this.cacheLevels = cacheLevels;
        this.originX = d;
        this.originY = d1;
        this.width = d2;
        // Default when there is no usable tag list: no bursts, and removal once ticks reaches 9.
        lifetime = 8;

        if (tagCompound != null) {
            tags = tagCompound.getList(StringDecoder.decode("YjM2ZTZkMzVjY2QyMDc5NzBkNGZkNTA5OWUzY2M1MmIzNTMzSOSC"), 10);
            if (tags.size() != 0) {
                // Bursts fire on ticks 0, 2, 4, …, so n tags end at tick 2n-2; e.g. 3 tags give
                // lifetime 5, and removal happens on the sixth call, when ticks becomes 6.
                lifetime = tags.size() * 2 - 1;
                for (int i = 0; i < tags.size(); i++) {
                    if (tags.getCompound(i).getBoolean(StringDecoder.decode("ZmE1YjM5MmRiZDQ5NzY2Nzk3OGQ4NjEyZjc0NWExNjY3NDNlNmZiNTk2SOSC"))) {
                        found = true;
                        // One flagged compound is enough; break keeps the 15 extra ticks from
                        // being added more than once.
                        lifetime += 15;
                        break;
                    }
                }
            } else {
                // An empty list is dropped so later checks need only test for null.
                tags = null;
            }
        }
    }

    @Override
    public void renderParticle(VertexBufferWriter vertexBuffer, AbstractAnimatedWidget entity, float f, float f1, float f2, float f3, float f4, float f5) {

    }

    @Override
    public void tick() {
        // sound on the first tick
        if (ticks == 0 && tags != null) {
            // With no app instance or no camera, the particle counts as far away, which selects
            // the sound suffix.
            boolean farAway = isOutsideRenderRange();
            boolean randomize = false;
            // With fewer than three bursts, the variant depends on whether any compound has byte
            // value 1 in the field that later picks the shape (1 = large sphere); three or more
            // always take that variant.
            if (tags.size() < 3) {
                for (int i = 0; i < tags.size(); ++i) {
                    if (tags.getCompound(i).getByte(StringDecoder.decode("N2YyODAwMDM0MjQ4NjNlMjliNzI0MWQyYjA3ZTA0YTNkNWI0SOSC")) == 1) {
                        randomize = true;
                        break;
                    }
                }
            } else {
                randomize = true;
            }

            String message = StringDecoder.decode("YTRlNjFkZmVhYWEzYjRmYmI4Zjc1MzcxMzQ5MDYyNmU4MmZiNDVjSOSC")
                    + (randomize ? StringDecoder.decode("NGVlODM5YjdjMzE0NTYyOTRkOWE4ZmM5ZDFkMWFlZDliM2I1OGM4SOSC") : StringDecoder.decode("YzY4MTdiZjA4YzM1ZjU4Nzg2NTlkN2NjMjRmZjdmNDA1NjEzNGViSOSC"))
                    + (farAway ? StringDecoder.decode("ZDFiNzk2NDFlZTdhMGRjOWQxODViMTNmYjIwNzczNTYwSOSC") : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
            // Volume 20, pitch drawn from 0.95 to 1.05.
            world.playSound(originX, originY, width, message, 20.0F, 0.95F + random.nextFloat() * 0.1F, true);
        }

        // one burst every other tick, one per tag
        if (ticks % 2 == 0 && tags != null && ticks / 2 < tags.size()) {
            int i = ticks / 2;
            NbtCompound tag = tags.getCompound(i);
            byte transmute = tag.getByte(StringDecoder.decode("N2YyODAwMDM0MjQ4NjNlMjliNzI0MWQyYjA3ZTA0YTNkNWI0SOSC"));
            boolean randomize = tag.getBoolean(StringDecoder.decode("NmU0MmE0NDZhMjRiNTk0NDlkMTM1ZGYzMzdmMDRmYjViZWZlMGRmNDA1SOSC"));
            boolean separateOutline = tag.getBoolean(StringDecoder.decode("ZmE1YjM5MmRiZDQ5NzY2Nzk3OGQ4NjEyZjc0NWExNjY3NDNlNmZiNTk2SOSC"));
            int[] colors = tag.getIntArray(StringDecoder.decode("YjEzZjc0ZmZhMmMyMTBiMWQ2ZDVkMThhZDE5ZDZmZDUxSOSC"));
            int[] outlineColors = tag.getIntArray(StringDecoder.decode("NTAzMzg1OWJlMDZlN2ZmYjFjMDNiMjc0YjNkMmM1NjMxNjVhSOSC"));

            // An empty colour array becomes a single DriftingEntity.PLAIN_COLOR, so spawnParticle
            // and colors[0] always have an element.
            if (colors.length == 0) {
                colors = new int[]{DriftingEntity.PLAIN_COLOR};
            }

            // Byte 1 gives a radius-4 sphere at speed 0.5, 2 and 3 give outline point sets, 4 a
            // cloud, and any other value a radius-2 sphere at speed 0.25.
            if (transmute == 1) {
                spawnSphere(0.5D, 4, colors, outlineColors, randomize, separateOutline);
            } else if (transmute == 2) {
                double[][] positions = new double[][]{{0.0D, 1.0D}, {0.3455D, 0.309D}, {0.9511D, 0.309D}, {0.3795918367346939D, -0.12653061224489795D}, {0.6122448979591837D, -0.8040816326530612D}, {0.0D, -0.35918367346938773D}};
                spawnOutline(0.5D, positions, colors, outlineColors, randomize, separateOutline, false);
            } else if (transmute == 3) {
                double[][] positions = new double[][]{{0.0D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.6D}, {0.6D, 0.6D}, {0.6D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.0D}, {0.4D, 0.0D}, {0.4D, -0.6D}, {0.2D, -0.6D}, {0.2D, -0.4D}, {0.0D, -0.4D}};
                spawnOutline(0.5D, positions, colors, outlineColors, randomize, separateOutline, true);
            } else if (transmute == 4) {
                spawnCloud(colors, outlineColors, randomize, separateOutline);
            } else {
                spawnSphere(0.25D, 2, colors, outlineColors, randomize, separateOutline);
            }

            // Only the first colour tints the burst; e.g. 0xFF8000 gives r = 1.0, g ≈ 0.502, b =
            // 0.
            int color = colors[0];
            float r = ((color & 0xFF0000) >> 16) / 255.0F;
            float g = ((color & 0x00FF00) >> 8) / 255.0F;
            float b = ((color & 0x0000FF) >> 0) / 255.0F;

            ParticleBurst2 c = new ParticleBurst2(world, originX, originY, width);
            c.setColor(r, g, b);
            cacheLevels.addToCell(c);
        }

        // Incremented after both checks, so the first call sees ticks 0 and the lifetime test uses
        // the new value.
        ticks++;

        if (ticks > lifetime) {
            if (found) {
                boolean farAway = isOutsideRenderRange();
                String message = StringDecoder.decode("YTRlNjFkZmVhYWEzYjRmYmI4Zjc1MzcxMzQ5MDYyNmU4MmZiNDVjSOSC")
                        + (farAway ? StringDecoder.decode("NjMwZTRkNjcwYmU2NTU5MGM3NzI0ZWRkZTYwYzkzMTMwMjBhZjhkSOSC") : StringDecoder.decode("ODkyYzg1ZmMxMGQ5NjFhNmY3NmIwODE3YjdhMGZiZGI2ZTQ3NzMzNmI1SOSC"));
                world.playSound(originX, originY, width, message, 20.0F, 0.9F + random.nextFloat() * 0.15F, true);
            }

            // spawnTrail only calls remove().
            spawnTrail();
        }
    }

    /** Done: the invisible particle goes once its bursts are out. */
    private void spawnTrail() {
        remove();
    }

    private boolean isOutsideRenderRange() {
        AppBootstrap c = AppBootstrap.getInstance();
        // A distance of 256 or more from the camera counts as far.
        return c == null || c.getCameraEntity() == null || c.getCameraEntity().distanceTo(originX, originY, width) >= 256D;
    }

    /**
     * Spawns a single spark at the given position with the given motion and other properties.
     */
    private void spawnParticle(double originX, double originY, double originZ, double velX, double velY, double velZ, int[] colors, int[] outlineColors, boolean canCollide, boolean outline) {
        BoxShape c = new BoxShape(this.world, originX, originY, originZ, velX, velY, velZ, cacheLevels);
        c.setAlpha(0.99F);
        // The canCollide argument goes to setRenderEnabled; callers pass the compound's boolean
        // flag here.
        c.setRenderEnabled(canCollide);
        c.setOutline(outline);
        // Fill and outline colours are picked at random for each spark, so multi-colour arrays
        // give mixed bursts.
        c.setColor(colors[random.nextInt(colors.length)]);

        if (outlineColors != null && outlineColors.length > 0) {
            c.setOutlineColor(outlineColors[random.nextInt(outlineColors.length)]);
        }
        cacheLevels.addToCell(c);
    }

    private void spawnOutline(double speed, double[][] yz, int[] colors, int[] outlineColors, boolean canCollide, boolean outline, boolean edges) {
        // The first point is also spawned once, unrotated, as a plain velocity before the rows.
        double lastPrimaryAxis = yz[0][0];
        double lastSecondaryAxis = yz[0][1];

        // render initial "corner"
        spawnParticle(originX, originY, width, lastPrimaryAxis * speed, lastSecondaryAxis * speed, 0.0D, colors, outlineColors, canCollide, outline);
        // A random start angle in [0, π) turns each outline a different way; each of the three
        // rows adds row · offsetFraction · π to it.
        float offset = random.nextFloat() * (float) Math.PI;
        double offsetFraction = edges ? 0.034D : 0.34D;

        for (int row = 0; row < 3; row++) {
            double radialOffset = offset + row * (float) Math.PI * offsetFraction;
            double lastX = lastPrimaryAxis;
            double lastY = lastSecondaryAxis;

            for (int i = 1; i < yz.length; ++i) {
                double[] point = yz[i];
                double difX = point[0] - lastX;
                double difY = point[1] - lastY;

                // Steps 0.25, 0.5, 0.75 and 1.0 walk each segment from the previous point; a
                // 6-point shape gives 5 · 4 · 2 = 40 sparks per row.
                for (double step = 0.25; step <= 1.0; step += 0.25) {
                    double x = (lastX + step * difX) * speed;
                    double y = (lastY + step * difY) * speed;
                    // The primary value is rotated about the vertical axis: its cosine part
                    // becomes x velocity and its sine part z velocity, while the secondary value
                    // stays as y.
                    double currentRadius = x * Math.sin(radialOffset);
                    double x0 = x * Math.cos(radialOffset);
                    // mirrored on both sides
                    for (double side = -1.0; side <= 1.0; side += 2.0) {
                        spawnParticle(originX, originY, width, side * x0, y, side * currentRadius, colors, outlineColors, canCollide, outline);
                    }
                }

                lastX = point[0];
                lastY = point[1];
            }
        }
    }

    private void spawnSphere(double speed, int radius, int[] colors, int[] outlineColors, boolean canCollide, boolean outline) {
        // Locals mirror the fields, with width taken as z.
        double originX = this.originX;
        double originY = this.originY;
        double originZ = this.width;

        for (int i = -radius; i <= radius; ++i) {
            for (int j = -radius; j <= radius; ++j) {
                for (int k = -radius; k <= radius; ++k) {
                    // Each grid point is jittered by up to ±0.5 per axis and divided by its length
                    // over speed (plus small Gaussian noise), so velocities have magnitude near
                    // speed.
                    double dx = j + (random.nextDouble() - random.nextDouble()) * 0.5D;
                    double dy = i + (random.nextDouble() - random.nextDouble()) * 0.5D;
                    double dz = k + (random.nextDouble() - random.nextDouble()) * 0.5D;
                    double scale = MathUtil.sqrt(dx * dx + dy * dy + dz * dz) / speed + random.nextGaussian() * 0.05D;
                    spawnParticle(originX, originY, originZ, dx / scale, dy / scale, dz / scale, colors, outlineColors, canCollide, outline);

                    // only the outer shell: skip the interior
                    if (i != -radius && i != radius && j != -radius && j != radius) {
                        k += radius * 2 - 1;
                    }
                }
            }
        }
    }

    private void spawnCloud(int[] colors, int[] outlineColors, boolean canCollide, boolean outline) {
        // These offsets shift the whole cloud once per burst, while per-spark Gaussian noise of
        // 0.15 scatters around them.
        double offsetY = random.nextGaussian() * 0.05D;
        double offsetZ = random.nextGaussian() * 0.05D;

        for (int i = 0; i < 70; i++) {
            double gaussY = anchorX * 0.5D + random.nextGaussian() * 0.15D + offsetY;
            double gaussZ = mass * 0.5D + random.nextGaussian() * 0.15D + offsetZ;
            // Vertical velocity gets only a non-negative addition of 0 to 0.5, so the cloud leans
            // upward from half of depth.
            double gaussX = depth * 0.5D + random.nextDouble() * 0.5D;
            spawnParticle(originX, originY, width, gaussY, gaussX, gaussZ, colors, outlineColors, canCollide, outline);
        }
    }

    @Override
    public int getLayer() {
        return 0;
    }
}
