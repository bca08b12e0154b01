/*
 * Keeps the live particles of a world in eight lists, four stages by two groups, and drives their
 * creation, ticking, drawing and clearing. Particles enter through emitParticle, which looks up an
 * emitter registered by kind id, or directly through add, populateCells and spawnRandomParticle;
 * each of these ends in addToCell, which picks the list from the particle's stage and progress and
 * caps each list at 4000. update ticks every list and drops particles marked removed, and a
 * failure in a tick or a grid draw is rethrown as a ProtocolException carrying a crash report.
 * renderGrid draws stages 0 to 2 and sets the shared view origin on JitteredBoxModel; renderLit
 * draws stage 3 without setting it. clearCells empties the lists and swaps in a new world while
 * keeping the emitters.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CacheLevels {
    /**
     * Texture that renderGrid binds for stages 0 and 2, which fall to the default branch there; it
     * is built once for the class.
     */
    private static final ResourceKey keyTable = new ResourceKey(StringDecoder.decode("OTRkMzYzNWJhZDg5N2ZiNGU3NDM2NTQ4ZjczZWU0ZmZjYjVlSOSC"));
    protected World2 world;
    /**
     * Indexed [stage][group]: the first index is the particle's getStage() and must be 0 to 3, the
     * second is 0 or 1 as chosen in addToCell and swapped by promote and demote. The constructor
     * fills all eight lists, so no slot is null.
     */
    private List[][] cells = new List[4][];
    private List entries = Lists.newArrayList();
    private TextureManager textureManager;
    private Random random = new Random();
    /**
     * Maps a particle kind id to its Emitter; putEmitter overwrites an earlier entry with the same
     * id, and emitParticle returns null for an id with no entry.
     */
    private Map cache = Maps.newHashMap();
    private static final String CLASS_ID = "CL_00000915";

    /**
     * Builds the eight empty lists first and then registers the emitters, so the object is ready
     * for emitParticle once construction returns.
     */
    public CacheLevels(World2 world, TextureManager textureManager) {
        this.world = world;
        this.textureManager = textureManager;
        for (int i = 0; i < 4; i++) {
            cells[i] = new List[2];
            for (int j = 0; j < 2; j++) {
                cells[i][j] = Lists.newArrayList();
            }
        }
        registerProviders();
    }

    // Registers the particle factories by particle kind id (which factory serves which kind is
    // chosen for this build).
    private void registerProviders() {
        putEmitter(ParticleType.SMOKE.getId(), new ShapeFactory6());
        putEmitter(ParticleType.BUBBLE.getId(), new ValueFactory());
        putEmitter(ParticleType.NORMAL_PARTICLE.getId(), new BoxShapeFactory());
        putEmitter(ParticleType.TRAIL.getId(), new ShapeFactory9());
        // the portal particle drawn back to where it spawned (ender pearl, teleporting egg, small mob)
        putEmitter(ParticleType.TELEPORT.getId(), new ShapeFactory14());
        putEmitter(ParticleType.MAGIC.getId(), new ParticleFactory());
        putEmitter(ParticleType.LAVA.getId(), new ShapeFactory13());
        putEmitter(ParticleType.BURST.getId(), new ItemSpawnFactory());
        putEmitter(ParticleType.DRIP_LAVA.getId(), new ParticleFactory4());
        putEmitter(ParticleType.ITEM_MARKER.getId(), new ShapeFactory10());
        putEmitter(ParticleType.PUFF.getId(), new ShapeFactory11());
        putEmitter(ParticleType.BLOCK_DUST.getId(), new ShapeFactory2());
        putEmitter(ParticleType.DEFAULT.getId(), new ShapeFactory());
        putEmitter(ParticleType.NOTE.getId(), new ParticleFactory3());
        putEmitter(ParticleType.FLAME.getId(), new BoxFactory2());
        putEmitter(ParticleType.DARK_SMOKE.getId(), new SparkEmitter());
        putEmitter(ParticleType.SPELL.getId(), new BoxShapeFactory2());
        putEmitter(ParticleType.FAINT_SPELL.getId(), new ComponentFactory());
        putEmitter(ParticleType.RISING_SPRITE.getId(), new ShapeFactory4());
        putEmitter(ParticleType.RISING_SPRITE_ALT.getId(), new EntityFactory());
        putEmitter(ParticleType.LARGE_SMOKE.getId(), new DefaultParticleFactory());
        // The lambda ignores the kind id and the extra data and builds a fresh BoxRegion from
        // position and velocity alone.
        putEmitter(ParticleType.LARGE_DARK_SMOKE.getId(), (id, world, x, y, z, vx, vy, vz, data) -> new BoxRegion(world, x, y, z, vx, vy, vz));
        // a tamed animal shows rising sprites (chosen for this build)
        putEmitter(ParticleType.SILENT_PARTICLE.getId(), new ShapeFactory4());
        putEmitter(ParticleType.SPLASH.getId(), new ShapeFactoryImpl());
        putEmitter(ParticleType.DROP.getId(), new BoxFactory3());
        putEmitter(ParticleType.FOOTSTEP.getId(), new ShapeFactory7());
        putEmitter(ParticleType.LARGE_EXPLOSION.getId(), new DefaultShapeFactory());
    }

	public void putEmitter(int id, Emitter emitter) {
		this.cache.put(Integer.valueOf(id), emitter);
	}

	/**
	 * Returns null in two cases: no emitter is registered for id, or the emitter itself returns
	 * null; only a non-null particle is stored. The varargs data goes to the emitter unchanged, as
	 * an empty array when the caller passes none.
	 */
	public JitteredBoxModel emitParticle(int id, double x, double y, double z, double vx, double vy, double vz, int... data) {
		Emitter emitter = (Emitter) this.cache.get(Integer.valueOf(id));
		if (emitter != null) {
			JitteredBoxModel particle = emitter.emit(id, this.world, x, y, z, vx, vy, vz, data);
			if (particle != null) {
				addToCell(particle);
				return particle;
			}
		}
		return null;
	}

	/** The same as addToCell (a firework spark leaving its trail). */
	public void add(JitteredBoxModel particle) {
		addToCell(particle);
	}

	public void addToCell(JitteredBoxModel particle) {
		// getStage() is used directly as the first index, so a stage outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		int levelIndex = particle.getStage();
		// Particles with alpha exactly 1.0 go to cell 1, any other alpha to cell 0.
		int sizeIndex = particle.getProgress() != 1.0F ? 0 : 1;
		// Drop the oldest particle once the cell is full
		if (this.cells[levelIndex][sizeIndex].size() >= 4000) {
			// remove(0) shifts the whole ArrayList, so at the cap each add copies about 4000
			// references. This path keeps a list at no more than 4000 entries, but
			// moveBetweenLevels adds without this check.
			this.cells[levelIndex][sizeIndex].remove(0);
		}
		this.cells[levelIndex][sizeIndex].add(particle);
	}

	/**
	 * Ticks stages 0 to 3 in order and, within each stage, group 0 before group 1.
	 */
	public void update() {
		for (int i = 0; i < 4; i++) {
			updateLevel(i);
		}
	}

	private void updateLevel(int levelIndex) {
		for (int i = 0; i < 2; i++) {
			updateParticles(this.cells[levelIndex][i]);
		}
	}

	private void updateParticles(List particles) {
		// Dead particles are collected and removed after the loop because removing inside the
		// indexed loop would shift later entries and skip one. A particle that a tick marks
		// removed still got that tick; removeAll then drops every entry equal to one in dead.
		ArrayList dead = Lists.newArrayList();
		for (int j = 0; j < particles.size(); j++) {
			JitteredBoxModel particle = (JitteredBoxModel) particles.get(j);
			tickParticle(particle);
			if (particle.removed) {
				dead.add(particle);
			}
		}
		particles.removeAll(dead);
	}

	private void tickParticle(JitteredBoxModel particle) {
		// Any Throwable, errors included, becomes a crash report with one section holding two
		// details, the particle and its stage, and is rethrown as ProtocolException, so one
		// failing particle ends the whole update call.
		try {
			particle.tick();
		} catch (Throwable e) {
			ErrorInfo crashReport = ErrorInfo.create(e, StringDecoder.decode("ZmFkOWRhNmU2YjczMDA1NTA0YTM3Nzk1MjVjZDI0MTY0SOSC"));
			CrashSection category = crashReport.addCategory(StringDecoder.decode("NWUzYmY0MzNkYWE2Zjk4MjJlMGEzMTcyNGRjMjU4MTk1ZTQ5MTRkMGM1MTI4SOSC"));
			int levelIndex = particle.getStage();
			category.addDetail(StringDecoder.decode("NWYwZmJiZDNjMDNiYTg0MTc1MzYxZDk4OTZhYTg5YTM4SOSC"), new DescribeTask2(this, particle));
			category.addDetail(StringDecoder.decode("ODFlNDU3YzljYTNiY2FkMGEyNGUyYWIxN2MyNmU0NzIxSOSC"), new LabelCallable(this, levelIndex));
			throw new ProtocolException(crashReport);
		}
	}

	public void renderGrid(AbstractAnimatedWidget renderer, float appear) 
	{
	    // The view's axes from the viewer's yaw and pitch (degrees).
	    float minX = MathUtil.cos(renderer.yaw * 0.017453292F);
	    float maxX = MathUtil.sin(renderer.yaw * 0.017453292F);
	    float blue = -maxX * MathUtil.sin(renderer.pitch * 0.017453292F);
	    float minY = minX * MathUtil.sin(renderer.pitch * 0.017453292F);
	    float maxY = MathUtil.cos(renderer.pitch * 0.017453292F);

	    // interpolate the renderer's position for this frame
	    JitteredBoxModel.originOffsetX = renderer.prevX + (renderer.posX - renderer.prevX) * appear;
		// The view is drawn from the renderer's eyes.
		JitteredBoxModel.originOffsetY = renderer.prevY + (renderer.posY - renderer.prevY) * appear + renderer.getEyeHeight();
		JitteredBoxModel.originOffsetZ = renderer.prevZ + (renderer.posZ - renderer.prevZ) * appear;

		RenderState.enableBlend();
		RenderState.blendFunc(770, 771);
		// The alpha test threshold here is 1/255; it is put back to 0.1 at the end of the method.
		RenderState.alphaFunc(516, 0.003921569f);
		
		// Only stages 0 to 2 are drawn here; stage 3 is left to renderLit.
		for (int i = 0; i<3; i++) {
			int level = i;
	        for (int j = 0; j<2; j++) {
		        // Empty lists are skipped entirely, so they cost no texture bind and no draw.
		        if (!cells[level][j].isEmpty())
		        {
		        	// Group 0 is drawn without writing depth and group 1 with it; the mask is set
		        	// back to true after the loop so later drawing starts from that state.
		        	switch (j)
					{
						case 0: RenderState.depthMask(false); break;
						case 1: RenderState.depthMask(true); break;
					}
	
					// Stage 1 uses the texture atlas; stages 0 and 2 fall to default and use
					// keyTable.
					switch (level)
					{
						default:
						{
							textureManager.bindTexture(keyTable); 
							break;
						}
						
						case 1: 
			        	{
			        		textureManager.bindTexture(TextureAtlas.location);
			        		break;
			        	}

					}
			        
			        RenderState.color(1F, 1F, 1F, 1F);
					IdRegistry registry = IdRegistry.getInstance();
					VertexBufferWriter buffer = registry.getBuffer();
					// Each non-empty list gets its own buffer setup and a single registry.draw(),
					// so one list is one batch.
					buffer.initDefaults();
		        
			        for(int j1 = 0; j1 <cells[level][j].size(); ++j1)
			        {
				        JitteredBoxModel model = (JitteredBoxModel) cells[level][j].get(j1);
						try {
							// The view arguments go in the order cos yaw, cos pitch, sin yaw,
							// minus sin yaw times sin pitch, cos yaw times sin pitch, the same
							// order renderLit uses.
							model.render(buffer, renderer, appear, minX, maxY, maxX, blue, minY);
						} catch (Throwable e) {
							// wrap the failure in a crash report describing the model and its level
							ErrorInfo report = ErrorInfo.create(e, StringDecoder.decode("ODMyODVhYjJhOGIwZmJlN2ZkNWM0NTlmOTg0NWMxMzBhN2YwSOSC"));
							CrashSection section = report.addCategory(StringDecoder.decode("YjYzZTE3OTdkNjJiMDRkMGRlYjkwNDIzODRhNjI3MTY2NDdmNmE1NDNlNzFjSOSC"));

							section.addDetail(StringDecoder.decode("NWYwZmJiZDNjMDNiYTg0MTc1MzYxZDk4OTZhYTg5YTM4SOSC"), new ResultCallable3(this, model));

							section.addDetail(StringDecoder.decode("ODFlNDU3YzljYTNiY2FkMGEyNGUyYWIxN2MyNmU0NzIxSOSC"), new NameCallable4(this, level));
							throw new ProtocolException(report);
						}
					}
			        registry.draw();
		        }
	        }
		}
		
		// Restores depth writing, blending and the alpha test so drawing after this method is not
		// affected by the particle settings.
		RenderState.depthMask(true);
		RenderState.disableBlend();
		RenderState.alphaFunc(516, 0.1f);
	}

    /**
     * Draws the particles of level 3, which bind their texture and draw themselves, seen from the
     * viewer as in renderGrid (after it, which sets the view origin).
     */
    public void renderLit(AbstractAnimatedWidget viewer, float partialTicks) {
        // Computes the same five view values as renderGrid but sets no render state, binds no
        // texture and makes no draw call here, so the state in effect comes from the caller.
        float cosYaw = MathUtil.cos(viewer.yaw * 0.017453292F);
        float sinYaw = MathUtil.sin(viewer.yaw * 0.017453292F);
        float sinPitch = MathUtil.sin(viewer.pitch * 0.017453292F);
        float cosPitch = MathUtil.cos(viewer.pitch * 0.017453292F);
        for (int i = 0; i < 2; i++) {
            List models = cells[3][i];
            for (int c = 0; c < models.size(); c++) {
                JitteredBoxModel model = (JitteredBoxModel) models.get(c);
                // Every model gets the Tessellator's buffer; unlike renderGrid, a throw from
                // render is not wrapped in a crash report.
                model.render(Tessellator.getInstance().getBuffer(), viewer, partialTicks, cosYaw, cosPitch, sinYaw, -sinYaw * sinPitch, cosYaw * sinPitch);
            }
        }
    }

    public void clearCells(World2 world)
    {
        // The emitter map is not cleared, so registered emitters carry over to the new world.
        this.world = world;
        // Empties all 4 x 2 lists, so nothing from the previous world stays.
        for (int l = 0; l < 4; l++)
        {
            for (int h = 0; h < 2; h++)
            {
                cells[l][h].clear();
            }
        }
    }

    /**
     * Sums the sizes of all eight lists and appends the total to a fixed decoded prefix.
     */
    public String countEntries() {
        int total = 0;
        for (int level = 0; level < 4; level++) {
            for (int table = 0; table < 2; table++) {
                total = total + cells[level][table].size();
            }
        }
        return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + total;
    }

    /**
     * Moves a JitteredBoxModel from one cache level to another.
     */
    public void promote(JitteredBoxModel jitteredBoxModel) {
        // Takes the particle from group 1 to group 0 in whatever stage holds it; its stage does
        // not change.
        moveBetweenLevels(jitteredBoxModel, 1, 0);
    }

    /**
     * The reverse of promote: group 0 to group 1 within the same stage.
     */
    public void demote(JitteredBoxModel jitteredBoxModel) {
        moveBetweenLevels(jitteredBoxModel, 0, 1);
    }

    private void moveBetweenLevels(JitteredBoxModel jitteredBoxModel, int from, int to) {
        // Every stage is checked, and remove(Object) drops only the first equal entry, so a
        // particle held twice in one group moves one copy. The target list gets no 4000 cap check,
        // and a particle not found in the from group stays where it is.
        for (int level = 0; level < 4; level++) {
            if (cells[level][from].contains(jitteredBoxModel)) {
                cells[level][from].remove(jitteredBoxModel);
                cells[level][to].add(jitteredBoxModel);
            }
        }
    }

    public void populateCells(Vec3 pos, KeyedStore state)
    {
        // Air blocks give no particles.
        if (state.getBlock().getMaterial() == Material.AIR)
        {
            return;
        }
        KeyedStore actual = state;
        // Splits the block into a dens x dens x dens grid of particles
        int dens = 4;
        // With dens 4 the centers sit at 0.125, 0.375, 0.625 and 0.875 along each axis, and each
        // velocity is the offset from the block center: for x = 0 it is 0.125 - 0.5 = -0.375, so
        // the 64 particles spread outward. Each goes through addToCell, so the 4000 cap applies.
        for (int x = 0; x < dens; x++)
        {
            for (int y = 0; y < dens; y++)
            {
                for (int z = 0; z < dens; z++)
                {
                    //Calculate relative position
                    double xx = pos.getX() + (x + 0.5) / dens;
                    double yy = pos.getY() + (y + 0.5) / dens;
                    double zz = pos.getZ() + (z + 0.5) / dens;
                    //Make particle box
                    addToCell(new TintedBox2(world, xx, yy, zz, xx - pos.getX() - 0.5, yy - pos.getY() - 0.5, zz - pos.getZ() - 0.5, actual).tint(pos));
                }
            }
        }
    }

    public void spawnRandomParticle(Vec3 pos,
            Direction dir) {
        // Reads the block at pos from the world; a block whose getLayer() is -1 yields no
        // particle.
        KeyedStore store = world.getBlockState(pos);
        Box box = store.getBlock();
        if (box.getLayer()
                != -1) {
            int blockX = pos.getX();
            int blockY = pos.getY();
            int blockZ = pos.getZ();
            // Each coordinate lands in [min + 0.1, max - 0.1) of the block's bounds; for a full
            // block with bounds 0 to 1 that is 0.1 to just under 0.9. If a span is under 0.2 the
            // factor goes negative and the range flips below min + 0.1.
            float inset = 0.1F;
            double x = blockX
                    + random.nextDouble()
                    * (box.maxX
                    - box.minX
                    - inset * 2.0F) + inset
                    + box.minX;
            double y = blockY
                    + random.nextDouble()
                    * (box.maxY
                    - box.minY
                    - inset * 2.0F) + inset
                    + box.minY;
            double z = blockZ
                    + random.nextDouble()
                    * (box.maxZ
                    - box.minZ
                    - inset * 2.0F) + inset
                    + box.minZ;
            // Move the particle just outside the face it was spawned on.
            if (dir == Direction.DOWN) {
                y = blockY + box.minY
                        - inset;
            }
            // For UP on a block with maxY 1, y becomes blockY + 1.1. Only the coordinate on the
            // face's axis is replaced; the other two keep their random values, and a null or other
            // dir leaves the point inside the bounds.
            if (dir == Direction.UP) {
                y = blockY + box.maxY
                        + inset;
            }
            if (dir == Direction.NORTH) {
                z = blockZ + box.minZ
                        - inset;
            }
            if (dir == Direction.SOUTH) {
                z = blockZ + box.maxZ
                        + inset;
            }
            if (dir == Direction.WEST) {
                x = blockX + box.minX
                        - inset;
            }
            if (dir == Direction.EAST) {
                x = blockX + box.maxX
                        + inset;
            }
            // The particle starts at rest and, like the others, is stored through addToCell.
            addToCell(new TintedBox2(world, x, y, z, 0.0, 0.0, 0.0, store)
                    .tint(pos)
                    .scale(0.2F)
                    .scaleSize(0.6F));
        }
    }
}
