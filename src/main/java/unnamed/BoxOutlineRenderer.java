/*
 * Maps entity classes to the renderers that draw them, and drives each draw. The constructors fill
 * a class-to-renderer map, and lookupType and findHandler resolve a widget to its renderer by
 * walking up its superclasses and caching the answer. renderEntities calls updateRotation to
 * interpolate the viewer's pose, then stores the viewer's eye position in the static boxWidth,
 * boxHeight and maxValue fields. renderOutline subtracts that position, so every entity is drawn
 * relative to the viewer, and invokeGuarded does the draw and turns any failure into a
 * ProtocolException carrying a crash report. Because those three fields are static, all instances
 * share one view origin.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class BoxOutlineRenderer {
    /**
     * Keys are widget classes and values are renderers. findHandler also writes its resolved
     * answers for unregistered subclasses here, so this map doubles as its cache.
     */
    private Map valueMap = Maps.newHashMap();
    private Map lookupMap = Maps.newHashMap();
    /**
     * Renderer that lookupType returns for every AbstractHighlightWidget, bypassing the class map.
     */
    private AbstractNavigation renderer;
    private Canvas canvas;
    /**
     * The static view origin, with boxHeight and maxValue. renderOutline subtracts it from each
     * entity's position, and setRange and renderEntities overwrite it.
     */
    public static double boxWidth;
    public static double boxHeight;
    public static double maxValue;
    public TextureManager textureManager;
    public World2 world;
    public AbstractAnimatedWidget widget;
    public AbstractAnimatedWidget target;
    public static float lineWidth;
    public static float lineAlpha;
    public ConfigFileLoader loader;
    public float angle;
    public float pitch;
    /**
     * Together with lengthLimit and ratio, this holds the interpolated x, y and z of the widget
     * passed to updateRotation, despite the names; lightLevel measures distances from this point.
     */
    public double speedFactor;
    public double lengthLimit;
    public double ratio;
    private boolean enabled = false;
    private boolean outlined = true;
    /**
     * While false, invokeGuarded runs the outline pass after each draw and passes false to
     * bindConfig on Config3 renderers.
     */
    private boolean locked = false;
    private static final String __OBFID = "CL_00000991";

    // The rest of the renderers are registered in BoxOutlineRenderer.2 until their classes come in.
    public BoxOutlineRenderer(TextureManager textureManager) {
        // textureManager is assigned before any renderer is built, because each constructor below
        // receives this while this constructor is still running.
        this.textureManager = textureManager;
        // The entry for the root class is where findHandler stops climbing, so any subclass
        // without its own entry falls back to this renderer.
        valueMap.put(AbstractAnimatedWidget.class, new ModelSettingsPart(this));
        valueMap.put(WanderingMob.class, new ProfileRenderer(this));
        valueMap.put(MovingEntity2.class, new LightningRenderer(this));
        valueMap.put(ExperienceOrb2.class, new BoxRenderer(this));
        valueMap.put(ClientSettingsWriter.class, new PostTileRenderer(this));
        valueMap.put(FlyingMob.class, new EntityShadowRenderer(this));
        valueMap.put(RandomVariantEntity.class, new TexturedBoxModel(this));
        valueMap.put(Sheep.class, new PartModelRenderer(this, new HeadModelPart(), 0.7f));
        valueMap.put(WanderingMobEntity.class, new ShadowRenderer4(this));
        valueMap.put(DriftEntity.class, new PulsingBlockRenderer(this));
        valueMap.put(PassiveCreature2.class, new PassiveCreatureRenderer(this, new CreatureModel(), 0.7f));
        valueMap.put(MobEntity.class, new SerializingSlot(this, new CreatureModel(), 0.7f));
        valueMap.put(DecorationFeature.class, new GridShape(this, new HumanoidModel6(), 0.3f));
        valueMap.put(BoundsModel.class, new ShapeNode(this, new HeadModel(), 0.7f));
        valueMap.put(WanderingCreature.class, new MobRenderer3(this));
        valueMap.put(WanderingMob3.class, new MobRenderer2(this));
        valueMap.put(Sprite2.class, new ScaledMobRenderer(this));
        valueMap.put(CollisionRule.class, new ShadowRenderer2(this));
        valueMap.put(AbstractContactSolver.class, new WingedMobRenderer(this));
        valueMap.put(Boat.class, new LabelRenderer2(this));
        valueMap.put(SpacedLayout.class, new ScaledProjectile(this, new HumanoidModel4(), 0.5f, 6.0f));
        valueMap.put(WingedMob.class, new EntityRenderer(this, new RingModel(), 0.7f));
        valueMap.put(ConfigHolder.class, new TextureVariantLayer(this));
        valueMap.put(HangingFlyingCreature.class, new LivingShadowRenderer(this));
        valueMap.put(WanderingMobEntity2.class, new CreatureRenderer(this));
        valueMap.put(AnimationState.class, new ScaledPartRenderer(this, new BipedModel(), 0.5f));
        valueMap.put(SwimmingCreature.class, new MobRenderer(this));
        valueMap.put(ArmModel2.class, new TileEntityModelRenderer(this));
        valueMap.put(PassiveCreature.class, new WobbleLayer(this));
        valueMap.put(WanderingMob2.class, new ChickenLikeRenderer(this));
        valueMap.put(World.class, new ScalableWidget(this, new HeadModel2(16), 0.25f));
        valueMap.put(WanderingMob4.class, new ShadowRenderer(this));
        valueMap.put(FlappingCreature.class, new DefaultEntryProvider(this));
        valueMap.put(FenceBlock.class, new ColoredTileRenderer(this, 0.5f));
        valueMap.put(WanderingAnimal.class, new VariantMobRenderer(this, new HumanoidModel2(), 0.4f));
        valueMap.put(BlockProcessor.class, new HorseRenderer(this));
        valueMap.put(ConfidenceCheck.class, new JitterRenderer(this));
        valueMap.put(FelineEntity.class, new VariantSelector(this, new AnimatedModel(), 0.3f));
        // The highlight renderer is built last, after the map is full; lookupType returns it
        // without consulting the map.
        this.renderer = new LayeredMobRenderer(this);
    }

    /** With the item renderer: also the renderers of items in the world (dropped items). */
    public BoxOutlineRenderer(TextureManager textureManager, OverlayRenderer overlayRenderer) {
        // The one-argument constructor runs first, so the base map and textureManager are complete
        // before the item-sprite renderers are added. No lookup has run yet, so no cached subclass
        // entry can hide these new keys.
        this(textureManager);
        valueMap.put(ConfigApplier.class, new ParticleRenderer(this, overlayRenderer));
        valueMap.put(SpawnedEntity.class, new ModelPartRenderer(this, Items.SNOWBALL, overlayRenderer));
        valueMap.put(Dither.class, new ModelPartRenderer(this, Items.LAID_EGG, overlayRenderer));
        valueMap.put(Alpha.class, new ModelPartRenderer(this, Items.POTION, overlayRenderer));
        valueMap.put(SpawnableEntity.class, new ModelPartRenderer(this, EntryRegistry5.parse("ender_pearl"), overlayRenderer));
        // the thrown portal eye: its item sprite
        valueMap.put(SteeringCreature.class, new ModelPartRenderer(this, EntryRegistry5.parse("portal_eye"), overlayRenderer));
        valueMap.put(WanderingEntity.class, new ModelPartRenderer(this, EntryRegistry5.parse("experience_bottle"), overlayRenderer));
        valueMap.put(DriftingEntity.class, new ModelPartRenderer(this, EntryRegistry5.parse("fireworks"), overlayRenderer));
    }

    // Walks up the class hierarchy until a handler is found and caches the result per class
    public AbstractNavigation findHandler(Class c) {
        // The argument must be the root class or one of its subclasses, since the climb follows
        // getSuperclass until it reaches the root.
        AbstractNavigation c1 = (AbstractNavigation) valueMap.get(c);
        if ((c1 == null) && (c != AbstractAnimatedWidget.class)) {
            // Example: a subclass of WanderingMob with no entry misses here, recurses to
            // WanderingMob, gets its ProfileRenderer, and the next line stores that for the
            // subclass. Later calls then hit the map directly, so a class registered after its
            // subclasses were looked up is not seen for them.
            c1 = findHandler(c.getSuperclass());
            valueMap.put(c, c1);
        }
        return c1;
    }

	public void setWorld(World2 c) {
		world = c;
	}

	public Canvas getTarget() {
		return canvas;
	}

	public void setEnabled(boolean flag) {
		enabled = flag;
	}

    /**
     * Writes the static origin that every instance shares. renderEntities passes the viewer's eye
     * position here.
     */
    public void setRange(double min, double mid, double max) {
        boxWidth = min;
        boxHeight = mid;
        maxValue = max;
    }

    // Players are drawn by the default player renderer: with no skin service no player has a skin key
    public AbstractNavigation lookupType(AbstractAnimatedWidget c) {
        // Checked before the class map, so a highlight widget gets this renderer even if its
        // class, or a superclass, has an entry.
        if (c instanceof AbstractHighlightWidget) {
            return renderer;
        }
        return findHandler(c.getClass());
    }

    public void updateRotation(World2 world, Canvas canvas, AbstractAnimatedWidget widget, AbstractAnimatedWidget target, ConfigFileLoader loader, float amount) {
        this.world = world;
        this.loader = loader;
        this.widget = widget;
        this.target = target;
        this.canvas = canvas;

        // Linear interpolation by the partial step. For example, prevYaw 10, yaw 30 and amount 0.5
        // give an angle of 20. Pitch and position are interpolated the same way.
        this.angle = widget.prevYaw + (widget.yaw - widget.prevYaw) * amount;
        this.pitch = widget.prevPitch + (widget.pitch - widget.prevPitch) * amount;

        // Seen from the front, the view turns round.
        if (loader.mode == 2) {
            this.angle += 180F;
        }

        this.speedFactor   = widget.prevX  + (widget.posX  - widget.prevX)  * amount;
        this.lengthLimit    = widget.prevY + (widget.posY - widget.prevY) * amount;
        this.ratio    = widget.prevZ  + (widget.posZ - widget.prevZ)  * amount;
    }

    public void setRotation(float angle) {
        this.angle = angle;
    }

    public boolean isVisible() {
        return this.outlined;
    }

    public void setBoxEnabled(boolean boxEnabled) {
        this.outlined = boxEnabled;
    }

    public void setOutlineEnabled(boolean z) {
        enabled = z;
    }

    public boolean isOutlineEnabled() {
        return enabled;
    }

    public boolean renderOutlineSimple(AbstractAnimatedWidget c, float f) {
        return renderOutline(c, f, false);
    }

    /**
     * @return true if should render widget box
     */
    public boolean renderWidgetBox(AbstractAnimatedWidget c, Selector camera, double x, double y, double z) {
        AbstractNavigation navigation = lookupType(c);
        // A widget with no renderer is reported as not selectable instead of failing; otherwise
        // the renderer decides from the camera and position.
        return (navigation != null && navigation.canSelect(c, camera, x, y, z));
    }

    public boolean renderOutline(AbstractAnimatedWidget c, float f, boolean gui) {
        // At age 0 (not ticked yet) the previous position is reset to the current one, so the
        // interpolation yields the current position for any partial step.
        if (c.age == 0) {
            c.prevX = c.posX;
            c.prevY = c.posY;
            c.prevZ = c.posZ;
        }

        // interpolate between the previous and current position by the partial step
        double d = c.prevX + (c.posX - c.prevX) * f;
        double d1 = c.prevY + (c.posY - c.prevY) * f;
        double d2 = c.prevZ + (c.posZ - c.prevZ) * f;
        float f1 = c.prevYaw + (c.yaw - c.prevYaw) * f;
        // The light value packs two 16-bit halves; the lines below split it into the two lightmap
        // coordinates.
        int i = c.getPackedLight(f);

        if (c.isRareRoll()) {
            // full brightness packed as block and sky light
            i = 15728880;
        }

        // For the full-brightness value, 15728880 % 65536 is 240 and 15728880 / 65536 is 240, so
        // both coordinates become 240.
        int i1 = i % 65536;
        int i2 = i / 65536;
        LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP, i1 / 1.0F, i2 / 1.0F);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        // Subtracting the static origin makes the draw position relative to the viewer. For
        // example, with the origin at x 100 and an entity at x 103, the entity is drawn at x 3.
        return invokeGuarded(c, d - boxWidth, d1 - boxHeight, d2 - maxValue, f1, f, gui);
    }

    /** Draws an entity at the given place and yaw through its renderer (the stuck-arrows layer). */
    public boolean renderAt(AbstractAnimatedWidget widget, double x, double y, double z, float yaw, float partialTicks) {
        return invokeGuarded(widget, x, y, z, yaw, partialTicks, false);
    }

    /**
     * Returns whether the widget is visible at the given position.
     */
    public boolean isVisibleAt(AbstractAnimatedWidget widget, double x, double y, double z,
                               float radius, float height) {
        return invokeGuarded(widget, x, y, z, radius, height, false);
    }

    /**
     * Renders the widget through its looked-up component. Failures are wrapped
     * into a report that records the component, position and both float values.
     */
    public boolean invokeGuarded(AbstractAnimatedWidget widget, double x, double y, double z, float tickDelta, float delta, boolean skipOutline) {
        AbstractNavigation component;
        block19 : {
            component = null;
            try {
                component = this.lookupType(widget);
                // Breaking out of the labelled block skips the draw and goes to the textureManager
                // check after it. The result is false when no renderer was found, and true when
                // there is no textureManager.
                if (component == null || this.textureManager == null) break block19;
                try {
                    // The lock state is passed to Config3 renderers before drawing, so they see it
                    // during renderEntity.
                    if (component instanceof Config3) {
                        ((Config3)component).bindConfig(this.locked);
                    }
                    component.renderEntity(widget, x, y, z, tickDelta, delta);
                }
                catch (Throwable throwable) {{
                    // This ProtocolException is thrown inside the outer try, so the outer catch
                    // catches it and wraps it again, adding the renderer, coordinates and both
                    // floats to the report.
                    throw new ProtocolException(ErrorInfo.create(throwable, StringDecoder.decode("NWI4NGVlYjlmYWNlY2NhYTAxZTExY2Q4NWM4YmZkY2QyMDBiZDE4SOSC")));
                }}
                try {
                    if (!this.locked) {
                        component.renderOutline(widget, x, y, z, tickDelta, delta);
                    }
                }
                catch (Throwable throwable) {{
                    throw new ProtocolException(ErrorInfo.create(throwable, StringDecoder.decode("NDZlNDFjYjU0YWVmMTgxOGY1M2IwNWE5Njc1Mjg5Njc1Mzg5ODVhSOSC")));
                }}
                // Reached only when both passes finished or the outline pass was skipped.
                return true;
            }
            catch (Throwable throwable) {{
                // Every failure from lookup or either pass ends here. The report gets one plain
                // category and one section listing the renderer (possibly null), the formatted x,
                // y, z and the two float arguments, and the method then rethrows it.
                ErrorInfo report = ErrorInfo.create(throwable, StringDecoder.decode("NWI4NGVlYjlmYWNlY2NhYTAxZTExY2Q4NWM4YmZkY2QyMDBiZDE4SOSC"));
                report.addCategory(StringDecoder.decode("NzQwNmJhMzIzYjAwNjgxYmFmMDZmY2U0Mzk2YzQ2ZWU3ZGIzNGQzMGRmSOSC"));
                CrashSection section = report.addCategory(StringDecoder.decode("ODU5MzRhNDM4MThkODY3OTAwNjAyNDZhMGI4ZWIzMDI4ODlmODE4NTQzSOSC"));
                section.addSection(StringDecoder.decode("YWJhOTU2NmQ4OTEyM2FjYjU0NmY1NjQzZWEwOGJjYmM5NTg3ZmVlSOSC"), (Object)component);
                section.addSection(StringDecoder.decode("MTc2NjQyZjQ0NGVhNDIyZjgzYTE1MzBmYTcwMDVhODBkSOSC"), CrashSection.formatCoordinates(x, y, z));
                section.addSection(StringDecoder.decode("MmRjOGY3OTdlOWU4OTM4NjdjZTI2ZGFiNGU4ODFlYzY1ZTc4MGEzZjE3ZWViSOSC"), Float.valueOf(tickDelta));
                section.addSection(StringDecoder.decode("N2UwNWVjYTkzY2IyNmIwMmY1ODdiMTc4MGFiYWU0MzJjNmY0SOSC"), (Object)Float.valueOf(delta));
                throw new ProtocolException(report);
            }}
        }
        if (this.textureManager == null) {
            return true;
        }
        return false;
    }

    public double getDistance() {
        return boxWidth;
    }

    public double getRadius() {
        return boxHeight;
    }

    public double getRatio() {
        return this.maxValue;
    }

	public double lightLevel(double d,
			double d1, double d2) {
		// Returns the squared distance from the interpolated position set by updateRotation,
		// without a square root. For example, offsets of 3, 4 and 0 give 25.
		double d3 = d
				- speedFactor;
		double d4 = d1
				- lengthLimit;
		double d5 = d2
				- ratio;
		return d3 * d3 + d4 * d4 + d5 * d5;
	}

    /**
     * Draws the world's entities seen from the viewer's eyes (the view origin), the viewer itself
     * left out: called by the world renderer after the blocks, with its view set.
     */
    public void renderEntities(World2 world, AbstractAnimatedWidget viewer, float partialTicks) {
        AppBootstrap game = AppBootstrap.getInstance();
        // No second widget is passed, and game.fontRenderer fills the canvas slot. This call must
        // come first, because setRange reads the speedFactor, lengthLimit and ratio fields that it
        // sets.
        this.updateRotation(world, game.fontRenderer, viewer, null, game.settings, partialTicks);
        // The origin is raised by the viewer's eye height, so entities are placed and selected
        // relative to the eyes rather than the feet.
        this.setRange(this.speedFactor, this.lengthLimit + viewer.getEyeHeight(), this.ratio);
        AxisBox frustum = new AxisBox();
        frustum.moveTo(boxWidth, boxHeight, maxValue);
        // Each element is cast to the widget type, so world.entities must hold only widgets. The
        // viewer is skipped, and each other entity is drawn only if its renderer accepts it for
        // this camera box and origin.
        for (Object o : world.entities) {
            AbstractAnimatedWidget entity = (AbstractAnimatedWidget) o;
            if (entity != viewer && this.renderWidgetBox(entity, frustum, boxWidth, boxHeight, maxValue)) {
                this.renderOutlineSimple(entity, partialTicks);
            }
        }
    }
}
