/*
 * Checks which renderer BoxOutlineRenderer hands each kind of entity, and what models, layers and
 * animation values those renderers hold, mostly without a window by passing a null texture
 * manager. Further tests start the real game to check the block atlas, drive the particle manager
 * CacheLevels through particle lifetimes, and count the dust from a broken block. Lookups go by
 * the entity's class, and one renderer instance serves a class and its subclasses. Casting to
 * Config3 reaches a renderer's model and layers list.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class RenderManagerTest {
    @Test
    void entityClassGetsItsRendererAndASubclassItsSuperclasssRenderer() {
        // A null texture manager is enough for lookups and model checks, since nothing here binds
        // a texture.
        BoxOutlineRenderer manager = new BoxOutlineRenderer(null);
        AbstractNavigation base = manager.findHandler(AbstractAnimatedWidget.class);
        assertTrue(base instanceof ModelSettingsPart);
        // assertSame shows a subclass with no entry of its own gets the very instance registered
        // for its superclass, not a new one per lookup.
        assertSame(base, manager.findHandler(AbstractHighlightWidget.class));
    }

    @Test
    void dispatcherHandsAMobItsRegisteredLivingRenderer() {
        BoxOutlineRenderer manager = new BoxOutlineRenderer(null);
        WanderingMob mob = new WanderingMob(new ClientWorld());
        // lookupType starts from the entity object itself, so its runtime class decides the
        // renderer.
        AbstractNavigation renderer = manager.lookupType(mob);
        assertTrue(renderer instanceof ProfileRenderer);
        assertTrue(((Config3) renderer).getModel() instanceof SegmentedTailModel);
        // Each animal below is checked for its renderer class and for the model or first layer
        // that renderer holds. The first layer's class shows which extra pass is drawn over the
        // body.
        AbstractNavigation sheep = manager.lookupType(new Sheep(new ClientWorld()));
        assertTrue(sheep instanceof PartModelRenderer);
        assertTrue(((Config3) sheep).layers.get(0) instanceof WoolColorLayer);
        AbstractNavigation cow = manager.lookupType(new PassiveCreature2(new ClientWorld()));
        assertTrue(cow instanceof PassiveCreatureRenderer && ((Config3) cow).getModel() instanceof CreatureModel);
        AbstractNavigation pig = manager.lookupType(new BoundsModel(new ClientWorld()));
        assertTrue(pig instanceof ShapeNode && ((Config3) pig).layers.get(0) instanceof SpriteRenderer2);
        DecorationFeature chicken = new DecorationFeature(new ClientWorld());
        AbstractNavigation bird = manager.lookupType(chicken);
        assertTrue(bird instanceof GridShape && ((Config3) bird).getModel() instanceof HumanoidModel6);
        // wings folded on the ground; one tick in the air spreads them
        chicken.onGround = true;
        // On the ground the wing value is exactly 0. After a single applyDamping in the air it is
        // greater than 0. The same renderer instance is used for both reads, so the value comes
        // from the entity, not from renderer state.
        assertEquals(0.0F, ((GridShape) bird).getAnimationOffset(chicken, 1.0F), 0.0F);
        chicken.onGround = false;
        chicken.applyDamping();
        assertTrue(((GridShape) bird).getAnimationOffset(chicken, 1.0F) > 0.0F);
        // the giant: the zombie model at six times size, its shadow 0.5 * 6
        AbstractNavigation giant = manager.lookupType(new SpacedLayout(new ClientWorld()));
        assertTrue(giant instanceof ScaledProjectile && ((Config3) giant).getModel() instanceof HumanoidModel4);
        // 3.0 is the shadow size. An exact delta of 0.0 means the product must come out exact.
        assertEquals(3.0F, ((ScaledProjectile) giant).lineWidth, 0.0F);
        // no texture manager: nothing is drawn, and that counts as done
        assertTrue(manager.isVisibleAt(mob, 0.0D, 0.0D, 0.0D, 0.0F, 0.5F));
    }

    @Test
    void armourLayerTakesEachSlotsPieceAndShowsOnlyThePartsItCovers() {
        BoxOutlineRenderer manager = new BoxOutlineRenderer(null);
        WanderingMob3 skeleton = new WanderingMob3(new ClientWorld());
        Config3 renderer = (Config3) manager.lookupType(skeleton);
        // The armour layer is found by type among the renderer's layers, so a change in layer
        // order does not break the test.
        BuilderShape armour = (BuilderShape) renderer.layers.stream().filter(l -> l instanceof BuilderShape).findFirst().get();
        ItemStack helmet = new ItemStack(EntryRegistry5.parse("armor_head"));
        ItemStack boots = new ItemStack(EntryRegistry5.parse("armor_feet"));
        // setStack puts the helmet and boots into the skeleton's equipment slots 4 and 1.
        // getLayerStack reads them back by the same index.
        skeleton.setStack(4, helmet);
        skeleton.setStack(1, boots);
        // layer 4 is the head, layer 1 the feet
        assertSame(helmet, armour.getLayerStack(skeleton, 4));
        assertSame(boots, armour.getLayerStack(skeleton, 1));
        // An empty slot gives null, so the layer has nothing to draw for it.
        assertNull(armour.getLayerStack(skeleton, 2));
        // getModel(4) gives the outer armour model. drawLayer then sets which of its parts are
        // visible for the slot drawn.
        ArmorModel outer = (ArmorModel) armour.getModel(4);
        armour.drawLayer(outer, 4);
        assertTrue(outer.head.visible && outer.headwear.visible);
        // For the head slot, only head and headwear are visible. Body, arms and legs are turned
        // off.
        assertFalse(outer.body.visible || outer.rightArm.visible || outer.leftLeg.visible || outer.rightLeg.visible);
        // drawLayer is called again on the same model. It must also turn off the head parts it
        // turned on for slot 4, or the head would still show.
        armour.drawLayer(outer, 3);
        assertTrue(outer.body.visible && outer.rightArm.visible && outer.leftArm.visible && !outer.head.visible && !outer.leftLeg.visible);
        // leggings go on the smaller model, tight over body and legs
        ArmorModel inner = (ArmorModel) armour.getModel(2);
        assertTrue(inner instanceof FinsModel && inner != outer);
        armour.drawLayer(inner, 2);
        assertTrue(inner.body.visible && inner.leftLeg.visible && inner.rightLeg.visible && !inner.leftArm.visible);
        // a player wears his armour in the inventory: slot 39 is the head
        RemotePlayer player = new RemotePlayer(new ClientWorld(), new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Bob"));
        // Inventory index 39 holds the head piece for a player. The player's armour layer must map
        // it to layer 4.
        player.inventory.set(39, helmet);
        AbstractShapeRenderer playerArmour = (AbstractShapeRenderer) ((Config3) manager.lookupType(player)).layers.get(0);
        assertSame(helmet, playerArmour.getLayerStack(player, 4));
        // The helmet item reports the NORMAL phase.
        assertEquals(Category2.Phase.NORMAL, ((ColorTintedTile) helmet.getItem()).getPhase());
    }

    @Test
    void squidAndVillagerGetTheirOwnRenderers() {
        WingedMob squid = new WingedMob(new ClientWorld());
        AbstractNavigation renderer = new BoxOutlineRenderer(null).lookupType(squid);
        assertTrue(renderer instanceof EntityRenderer && ((Config3) renderer).getModel() instanceof RingModel);
        // the model's animation time is the tentacle angle, eased from the last tick's
        squid.flapSpeed = 0.2F;
        squid.flapSpeedAngle = 0.6F;
        // At partial tick 0.5 the eased value is the midpoint of 0.2 and 0.6, which is 0.4,
        // whichever of the two is the older one.
        assertEquals(0.4F, ((EntityRenderer) renderer).getAnimationOffset(squid, 0.5F), 1e-6F);
        // a villager: its own model, the texture of its profession
        AbstractNavigation villagers = new BoxOutlineRenderer(null).lookupType(new ConfigHolder(new ClientWorld()));
        assertTrue(villagers instanceof TextureVariantLayer && ((Config3) villagers).getModel() instanceof ModelHumanoid);
        // Villagers built with 0 and with 1 must get different texture keys, so the key depends on
        // that constructor value.
        assertFalse(villagers.getKey(new ConfigHolder(new ClientWorld(), 0)).equals(villagers.getKey(new ConfigHolder(new ClientWorld(), 1))));
        // a bat hangs upside down (its head turned half a turn) and flies upright
        HangingFlyingCreature bat = new HangingFlyingCreature(new ClientWorld());
        AbstractNavigation bats = new BoxOutlineRenderer(null).lookupType(bat);
        assertTrue(bats instanceof LivingShadowRenderer);
        ModelBase batModel = ((Config3) bats).getModel();
        // The first of the model's parts is the head.
        ModelPart head = (ModelPart) batModel.parts.get(0);
        bat.setIsHanging(true);
        // The third argument, 10, is some animation input. What matters is that the same call
        // gives π with hanging on and 0 with it off, so only the hanging flag turns the head.
        batModel.setRotationAngles(0.0F, 0.0F, 10.0F, 0.0F, 0.0F, 0.0625F, bat);
        assertEquals((float) Math.PI, head.rotateAngleZ, 1e-6F);
        bat.setIsHanging(false);
        batModel.setRotationAngles(0.0F, 0.0F, 10.0F, 0.0F, 0.0F, 0.0625F, bat);
        assertEquals(0.0F, head.rotateAngleZ, 0.0F);
    }

    @Test
    void spiderGetsItsGlowLayerRendererAndTheSpawnerItsSpinningMob() {
        AbstractNavigation spider = new BoxOutlineRenderer(null).lookupType(new WanderingMobEntity(new ClientWorld()));
        assertTrue(spider instanceof ShadowRenderer4);
        assertTrue(((Config3) spider).layers.get(0) instanceof SpriteRenderer);
        // the cave spider: its own renderer, texture and a shadow 0.7 of the spider's
        Sprite2 caveSpider = new Sprite2(new ClientWorld());
        AbstractNavigation small = new BoxOutlineRenderer(null).lookupType(caveSpider);
        assertTrue(small instanceof ScaledMobRenderer);
        // The cave spider's key is compared against the spider renderer's key for the same entity.
        // That shows the key is chosen by the renderer, not only by the entity.
        assertFalse(small.getKey(caveSpider).equals(spider.getKey(caveSpider)));
        // The cave spider's shadow size must be 0.7 times the spider renderer's.
        assertEquals(((ShadowRenderer4) spider).lineWidth * 0.7F, ((ShadowRenderer4) small).lineWidth, 1e-6F);
        SessionHandler spawner = new SessionHandler();
        // Tile entities are looked up through the shared ChunkRendererRegistry instance and not
        // through BoxOutlineRenderer.
        assertTrue(ChunkRendererRegistry.instance.getHandler(spawner) instanceof TileEntityRenderer);
        spawner.setWorld(new ClientWorld());
        // The spawner is told to show a mob by name. getWidgetKey gives the key its display mob is
        // stored under.
        spawner.getHelper().setEntityType("WanderingMobEntity");
        AbstractAnimatedWidget shown = spawner.getHelper().getWidget(spawner.getHelper().getWidgetKey());
        assertTrue(shown instanceof WanderingMobEntity);
        // Asking by name returns the same instance as asking by the key, so the mob is made once
        // and kept, not made again on each call.
        assertSame(shown, spawner.getHelper().getWidget("WanderingMobEntity"));
    }

    @Test
    void startLoadsTheBlockAtlasWithTheMissingSpriteFillingIt() throws Exception {
        // No width or height is given, so the game opens at its default size.
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString()});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            long end = System.currentTimeMillis() + 20000L;
            // Waits for the first frame, which means start-up, including atlas loading, has
            // finished. The wait is capped at 20 s and the assertions run either way.
            while (game.frames < 1 && System.currentTimeMillis() < end) {
                Thread.sleep(20L);
            }
            // The texture manager must return the game's own atlas object for the atlas location.
            assertSame(game.blockAtlas, game.getTextureManager().getTexture(TextureAtlas.location));
            // no sprite is registered yet: any name gets the 16x16 missing sprite, alone in a 16x16 atlas
            CacheEntry sprite = game.blockAtlas.getSprite("stone");
            assertSame(game.blockAtlas.getMissingSprite(), sprite);
            // Min and max U and V of 0 and 1 show the missing sprite takes up the whole atlas.
            assertEquals("0.0 1.0 0.0 1.0", sprite.getMinU() + " " + sprite.getMaxU() + " " + sprite.getMinV() + " " + sprite.getMaxV());
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }

    @Test
    void smokeParticleIsTickedByTheParticleManagerUntilItAgesOut() {
        // No texture manager is passed; only ticking is tested here.
        CacheLevels particles = new CacheLevels(new ClientWorld(), null);
        // emitParticle takes the type id, a position and a speed. All three speeds are 0.
        JitteredBoxModel smoke = particles.emitParticle(ParticleType.SMOKE.getId(), 0.5D, 70.0D, 0.5D, 0.0D, 0.0D, 0.0D);
        assertTrue(smoke instanceof SmokeParticle);
        int ticks = 0;
        // The cap of 100 updates stops the loop if the particle is never removed. The assertion
        // then fails instead.
        while (!smoke.removed && ticks < 100) {
            particles.update();
            ++ticks;
        }
        // lives 8 to 40 ticks, then goes on the next
        assertTrue(ticks >= 9 && ticks <= 41, "ticks " + ticks);
        // age equal to the number of updates means each update ages the particle exactly once.
        assertEquals(smoke.age, ticks);
    }

    @Test
    void brokenBlockBurstsIntoDustOfItsColourAndAirIntoNothing() {
        ClientWorld world = new ClientWorld();
        CacheLevels particles = new CacheLevels(world, null);
        Vec3 pos = new Vec3(0, 10, 0);
        // Air adds nothing: countEntries ends with the same fixed text followed by a count of 0.
        particles.populateCells(pos, Blocks.AIR.defaultState());
        assertTrue(particles.countEntries().endsWith("SOSC0"), particles.countEntries());
        KeyedStore stone = Blocks.STONE.defaultState();
        particles.populateCells(pos, stone);
        // a 4 x 4 x 4 grid of dust inside the block
        assertTrue(particles.countEntries().endsWith("SOSC64"), particles.countEntries());
        // tint(pos) sets the particle's colour from the block colour at pos.
        TintedBox2 dust = new TintedBox2(world, 0.5D, 10.5D, 0.5D, 0.0D, 0.0D, 0.0D, stone).tint(pos);
        int rgb = Blocks.STONE.encodeColor(stone).rgb;
        // Red is 0.6 times the red byte over 255, and blue the same for the low byte. A channel of
        // 255 would give 0.6.
        assertEquals(0.6F * (rgb >> 16 & 255) / 255.0F, dust.red, 1.0E-6F);
        assertEquals(0.6F * (rgb & 255) / 255.0F, dust.blue, 1.0E-6F);
    }
}
