/*
 * Builds a lookup from entity classes to renderer instances, plus a second lookup from two decoded
 * string keys to layered renderers. All of the work happens in the constructor. Each renderer is
 * created with a reference back to this object, and some also take a fresh model with a float or
 * the shared overlay renderer. Both maps are complete only once construction returns.
 */
package unnamed;

/**
 * Recibe el gestor de texturas {@link TextureManager textures} y un renderizador de overlay.
 * Rellena el mapa renderers, que relaciona cada clase de entidad con su renderizador,
 * y el mapa bindings, que asocia dos claves con sus renderizadores.
 */
public class BoxOutlineRenderer {

	/**
	 * Each key class appears once in the list, so no entry here overwrites another. Every renderer
	 * in the class map is a separate new instance.
	 */
	public BoxOutlineRenderer(TextureManager textureManager, OverlayRenderer overlayRenderer) {
		// This object is passed out while its constructor is still running. A renderer created
		// here would find only the entries added before it, and an empty bindings map, if it did
		// lookups during its own construction.
		renderers.put(Sprite2.class, new ScaledMobRenderer(this));
		renderers.put(WanderingMobEntity.class, new ShadowRenderer4(this));
		// Model-based renderers get a new model instance plus a float that differs per entry, from
		// 0.25 to 0.75. The SpacedLayout entry also takes a second float, 6.0.
		renderers.put(BoundsModel.class, new ShapeNode(this, new HeadModel(), 0.7f));
		renderers.put(PassiveCreature2.class, new CreatureModelRenderer(this, new CreatureModel(), 0.7f));
		renderers.put(MobEntity.class, new SerializingSlot(this, new CreatureModel(), 0.7f));
		renderers.put(AnimationState.class, new ScaledPartRenderer(this, new BipedModel(), 0.5f));
		renderers.put(DecorationFeature.class, new GridShape(this, new HumanoidModel6(), 0.3f));
		renderers.put(WanderingAnimal.class, new VariantMobRenderer(this, new HumanoidModel2(), 0.4f));
		renderers.put(FelineEntity.class, new VariantSelector(this, new AnimatedModel(), 0.3f));
		renderers.put(SwimmingCreature.class, new MobRenderer(this));
		renderers.put(WanderingMob2.class, new ChickenLikeRenderer(this));
		renderers.put(ConfidenceCheck.class, new JitterRenderer(this));
		renderers.put(WanderingCreature.class, new MobRenderer3(this));
		renderers.put(WanderingMob3.class, new MobRenderer2(this));
		renderers.put(WanderingMobEntity2.class, new CreatureRenderer(this));
		renderers.put(FlappingCreature.class, new DefaultEntryProvider(this));
		renderers.put(EntityGuardian.class, new BlockStateFactory(this));
		renderers.put(EntityAiBase.class, new EntityAiRenderer(this));
		renderers.put(World.class, new ScalableWidget(this, new HeadModel2(16), 0.25f));
		renderers.put(WanderingMob4.class, new ShadowRenderer(this));
		renderers.put(SpacedLayout.class, new ScaledProjectile(this, new HumanoidModel4(), 0.5f, 6.0f));
		renderers.put(Entity3.class, new ShadowRenderer3(this));
		renderers.put(WingedMob.class, new EntityRenderer(this, new RingModel(), 0.7f));
		renderers.put(ConfigHolder.class, new TextureVariantLayer(this));
		renderers.put(PassiveCreature.class, new WobbleLayer(this));
		renderers.put(HangingFlyingCreature.class, new LivingShadowRenderer(this));
		renderers.put(LivingEntity.class, new ElytraLayer(this));
		renderers.put(CylinderCarver.class, new GlowOrbRenderer(this));
		renderers.put(Creature.class, new CustomRenderer(this));
		renderers.put(BoundingShape.class, new LivingRenderer(this));
		renderers.put(HoveringCreature.class, new TileEntityFacingRenderer(this, overlayRenderer));
		renderers.put(RedstoneWire.class, new BoatRenderer(this));
		// SpawnableEntity, SteeringCreature and DriftingEntity use the same renderer class. They
		// differ only in the texture path constant, and each gets its own instance sharing the one
		// overlay renderer.
		renderers.put(SpawnableEntity.class, new ModelPartRenderer(this, TexturePaths.SPAWNABLE, overlayRenderer));
		renderers.put(SteeringCreature.class, new ModelPartRenderer(this, TexturePaths.STEERING, overlayRenderer));
		renderers.put(Alpha.class, new ItemFactory2(this, overlayRenderer));
		renderers.put(DriftingEntity.class, new ModelPartRenderer(this, TexturePaths.DRIFTING, overlayRenderer));
		// VehicleEntity and FenceBlock share a renderer class but get separate instances built
		// with different floats, 2.0 and 0.5.
		renderers.put(VehicleEntity.class, new ColoredTileRenderer(this, 2.0f));
		renderers.put(FenceBlock.class, new ColoredTileRenderer(this, 0.5f));
		renderers.put(SmallMobEntity.class, new BoxModelRenderer(this));
		renderers.put(DriftEntity.class, new PulsingBlockRenderer(this));
		renderers.put(AnimationStep.class, new LivingMobRenderer(this));
		renderers.put(Boat.class, new LabelRenderer2(this));
		renderers.put(WorldEntity.class, new ConditionalRenderer(this));
		renderers.put(Vehicle.class, new WingedMobRenderer(this));
		renderers.put(CollisionRule.class, new ShadowRenderer2(this));
		renderers.put(ArmModel2.class, new TileEntityModelRenderer(this));
		renderers.put(BlockProcessor.class, new VariantShape2(this, new CreatureModel2(), 0.75f));
		// The default layered renderer is kept in its own field and also registered under the
		// first binding, so both references reach the same object.
		layeredRenderer = new LayeredMobRenderer(this);
		// The binding keys exist only after StringDecoder.decode runs, so they cannot be read
		// directly from the source.
		bindings.put(StringDecoder.decode("MzhmZTE3YWEyZWJlZTU1NmRlNTQwMTU3ZGZhZDlkMDZjSOSC"), layeredRenderer);
		// The second key gets a distinct instance built with the extra true argument, so the two
		// keys never share one object.
		bindings.put(StringDecoder.decode("YmRkZTg4ZjIyZDA1MGVhNzA0MTkzZDRlZDNjNDhkM2YwSOSC"), new LayeredMobRenderer(this, true));
	}
}
