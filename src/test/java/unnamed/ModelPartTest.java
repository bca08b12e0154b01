/*
 * Unit tests for model geometry and model data: vertex output of a box, limb rotation rules of
 * several body models, block model JSON parsing with parent linking and cycle checks, weighted
 * model choice, and per-state variant names. Each test builds its object directly, calls the
 * method under test, and reads fields or raw buffer bytes back. cube assembles a one-element model
 * JSON from the key constants, so each test changes only the face or a replaced fragment.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import com.google.gson.JsonParseException;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class ModelPartTest {
    @Test
    void boxWritesScaledCornersTextureNetAndNormal() {
        ModelPart part = new ModelPart(new ModelBase() {}, 0, 0);
        part.addBox(-1.0F, -2.0F, -3.0F, 2, 4, 6);
        VertexBufferWriter writer = new VertexBufferWriter(4096);
        // The scale 0.0625 is 1/16, so a corner at -1 is written as -1/16.
        part.drawBoxes(writer, 0.0625F);
        // each face starts a new batch, so the writer holds the last one: the +Z face
        assertEquals(4, writer.getVertexCount());
        ByteBuffer b = writer.getByteBuffer();
        // Each vertex is 24 bytes: position floats at 0, 4 and 8, texture floats at 12 and 16, and
        // normal bytes from 20. The third vertex starts at 48.
        assertEquals(24, writer.getItemList().getVertexSize());
        assertEquals(-1.0F / 16, b.getFloat(0));
        assertEquals(-2.0F / 16, b.getFloat(4));
        // The +Z face sits at z = -3 + 6 = 3, so 3/16.
        assertEquals(3.0F / 16, b.getFloat(8));
        // u = (dz + dx + dz + dx) / 64, v = dz / 32
        assertEquals(16.0F / 64, b.getFloat(12));
        assertEquals(6.0F / 32, b.getFloat(16));
        // The normal of the +Z face has z at byte 22 with magnitude 127 and x at byte 20 equal to
        // 0.
        assertEquals(127, Math.abs(b.get(22)));
        assertEquals(0, b.get(20));
        // the opposite corner
        assertEquals(1.0F / 16, b.getFloat(48));
        assertEquals(2.0F / 16, b.getFloat(52));
    }

    @Test
    void headModelTurnsByDegreesGivenInRadians() {
        BoxModelPart head = new ModelHead();
        // Yaw 90 and pitch -45 go in as degrees and come out as π/2 and -π/4 radians.
        head.setRotationAngles(0.0F, 0.0F, 0.0F, 90.0F, -45.0F, 0.0625F, null);
        assertEquals((float) Math.PI / 2, head.modelPart.rotateAngleY, 1e-6F);
        assertEquals((float) -Math.PI / 4, head.modelPart.rotateAngleX, 1e-6F);
    }

    // the block model JSON keys: parent, textures, elements, element corners and faces, face uv
    private static final String PARENT = "MDJkNzNjMWNlN2ZhMWMxMmJkYjZjODA2MWZhMmUzYzAxMDY1MjY2MjRlY2I4SOSC";
    private static final String TEXTURES = "OWQxZjM3MWY4OGVkY2NmMDA2NjI3NmVjNzcwMWU1OWVlNWJhODZjZTgxSOSC";
    private static final String ELEMENTS = "ZWQ1ODZlZjAzYmQyZmQxOWU2OWRkZmQ3MWMxNGZiYmI5ZWZkMzNlZWYySOSC";
    private static final String FROM = "MTM1Y2FmYTcwMWNmMmIyZjY4YTFhOWQyN2IzMzg4YWNlYzY0NDNiSOSC";
    private static final String TO = "MDk5YzUwMTJjZThiY2M1NWM0ZDUyNzcyYjlmZGUzNjI4MzAwMTIyY2YySOSC";
    private static final String FACES = "OGVmNDFkZmFkNDgyOTQyM2I1YjJmZjZhYzZjNWZjOTgyYzMwSOSC";
    private static final String UV = "OWQ5MmM1YjU3ZGZlNGUzNmM1ZjYwYTM3NjJkOGU4MWM0OTA4NGQ2NThkSOSC";

    /**
     * The element spans 0 to 16 on x and z and 0 to 8 on y, has only an up face, and its textures
     * map binds "side" to the variable "#all".
     */
    private static String cube(String faceJson) {
        // an empty parent given outright: the default parent text is a hidden string, not empty
        return "{\"" + PARENT + "\": \"\", \"" + ELEMENTS + "\": [{\"" + FROM + "\": [0, 0, 0], \"" + TO + "\": [16, 8, 16], \""
                + FACES + "\": {\"up\": " + faceJson + "}}], \"" + TEXTURES + "\": {\"side\": \"#all\"}}";
    }

    @Test
    void blockModelReadsElementsAndResolvesTexturesThroughItsParent() {
        // the parent names its faces' textures by variables the child fills in
        ModelTemplate base = ModelTemplate.fromString(cube("{\"" + UV + "\": [0, 0, 16, 8]}"));
        ModelTemplate child = ModelTemplate.fromString("{\"" + PARENT + "\": \"base\", \"" + TEXTURES + "\": {\"all\": \"stone\"}}");
        child.linkParent(ImmutableMap.of(new ResourceKey("base"), base));
        // "side" resolves to "#all" in the parent, which the child maps to "stone".
        assertEquals("stone", child.resolve("side"));
        assertEquals(1, child.getElements().size());
        FaceCache element = (FaceCache) child.getElements().get(0);
        // The end corner's y of 8 comes from the "to" array in cube.
        assertEquals(8.0F, element.end.y);
        ComponentSpec up = (ComponentSpec) element.faces.get(Direction.UP);
        assertArrayEquals(new float[] {0, 0, 16, 8}, up.rotation.values);
    }

    @Test
    void blockModelRejectsBadShapes() {
        // elements and a parent together, a corner outside [-16, 32], a uv rotation off the quarter turns
        String both = cube("{}").replace("\"\", \"" + ELEMENTS, "\"base\", \"" + ELEMENTS);
        assertThrows(JsonParseException.class, () -> ModelTemplate.fromString(both));
        // A z of 33 lies past the upper bound of 32.
        assertThrows(JsonParseException.class, () -> ModelTemplate.fromString(cube("{}").replace("[16, 8, 16]", "[16, 8, 33]")));
        String rotationKey = "MzE3NjI3OGJiNmQ3Mzk3N2M5N2IzMTgyZDEwN2RkYTJhMDFkYzNjN2EzNGY0SOSC";
        // 45 is not a multiple of 90.
        assertThrows(JsonParseException.class, () -> ModelTemplate.fromString(cube("{\"" + rotationKey + "\": 45}")));
    }

    @Test
    void blockModelParentLoopIsFound() {
        ModelTemplate a = ModelTemplate.fromString("{\"" + PARENT + "\": \"b\"}");
        ModelTemplate b = ModelTemplate.fromString("{\"" + PARENT + "\": \"a\"}");
        ImmutableMap<ResourceKey, ModelTemplate> models = ImmutableMap.of(new ResourceKey("a"), a, new ResourceKey("b"), b);
        // Linking each to the other gives a → b → a; linking alone does not throw, and only
        // checkForCycles reports the loop.
        a.linkParent(models);
        b.linkParent(models);
        assertThrows(CycleDetectedException.class, () -> ModelTemplate.checkForCycles(models));
    }

    private static ByteDoubleMapQuery bakedModel(int quads) {
        // The null quads serve only to tell models apart by count; the six empty lists are the
        // per-face quads.
        return new SectionLayout(Collections.nCopies(quads, null), Collections.nCopies(6, ImmutableList.of()), true, false, null, Quadruple.EMPTY);
    }

    @Test
    void weightedModelsArePickedByTheirShareOfTheWeight() {
        ByteDoubleMapQuery light = bakedModel(1);
        ByteDoubleMapQuery heavy = bakedModel(2);
        // The weights 1 and 3 make a total of 4.
        SlotList models = new ListBuilder().addEntry(light, 1).addEntry(heavy, 3).sortedCopy();
        // the heavier comes first and takes slots 0 to 2 of the four; bits 16 and up of the key pick the slot
        assertSame(heavy, models.at(0L));
        assertSame(heavy, models.at(2L << 16));
        assertSame(light, models.at(3L << 16));
        assertSame(heavy, models.at(6L << 16));
        // the list answers for its first model
        assertEquals(2, models.getItems().size());
    }

    @Test
    void everyBlockStateGetsItsOwnModelVariantUnderTheBlocksName() {
        Box slab = Blocks.STONE_SLAB;
        // lookup maps each state of the block to its variant location.
        Map variants = new ProtocolInfoFactory().lookup(slab);
        // There is one variant per state group.
        assertEquals(slab.getStateDefinition().getGroups().size(), variants.size());
        HashSet<String> names = new HashSet<>();
        for (Object value : variants.values()) {
            VariantLocation location = (VariantLocation) value;
            assertEquals(((ResourceKey) Box.REGISTRY.getKeyFor(slab)).getPath(), location.getPath());
            names.add(location.getVariant());
        }
        // Equal sizes mean no two states share a variant name.
        assertEquals(variants.size(), names.size());
        VariantLocation top = (VariantLocation) variants.get(slab.getStateFromMeta(13));
        assertTrue(top.getVariant().contains(BlockFence.FACING.formatKey(BlockHalf.TOP).toLowerCase()));
    }

    @Test
    void bipedWalksWithArmsAgainstTheirLegsAndHumanoidHoldsArmsOut() {
        ArmorModel biped = new ArmorModel(0.5F);
        // Limb swing 1 and amount 1 set the walk, and yaw 30 and pitch 10 turn the head.
        biped.setRotationAngles(1.0F, 1.0F, 0.0F, 30.0F, 10.0F, 0.0625F, null);
        assertEquals(-biped.leftLeg.rotateAngleX, biped.rightLeg.rotateAngleX, 1e-6F);
        // A negative product shows the right arm swings against the right leg.
        assertTrue(biped.rightLeg.rotateAngleX * biped.rightArm.rotateAngleX < 0.0F);
        assertEquals((float) Math.toRadians(30.0), biped.head.rotateAngleY, 1e-6F);
        // The headwear copies the head's angle exactly.
        assertEquals(biped.head.rotateAngleX, biped.headwear.rotateAngleX);
        // the humanoid keeps the base walk for its legs but holds both arms straight out
        HumanoidModel4 humanoid = new HumanoidModel4();
        humanoid.setRotationAngles(1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0625F, null);
        assertEquals(biped.rightLeg.rotateAngleX, humanoid.rightLeg.rotateAngleX, 1e-6F);
        assertEquals(-(float) Math.PI / 2, humanoid.leftArm.rotateAngleZ, 1e-6F);
        // the player's outer layers (sleeves, trousers, jacket) follow the limbs they cover
        PlayerArmorModel player = new PlayerArmorModel(0.0F, true);
        // A non-zero swing progress turns the body, which the last check depends on.
        player.swingProgress = 0.3F;
        player.setRotationAngles(1.0F, 1.0F, 5.0F, 0.0F, 0.0F, 0.0625F, null);
        // Each layer is checked against the limb the code pairs it with, for both angle and
        // rotation point.
        assertEquals(player.rightArm.rotateAngleX, player.leftArmLayer.rotateAngleX);
        assertEquals(player.rightArm.rotationPointZ, player.leftArmLayer.rotationPointZ);
        assertEquals(player.leftArm.rotateAngleY, player.rightArmLayer.rotateAngleY);
        assertEquals(player.rightLeg.rotateAngleX, player.leftLegLayer.rotateAngleX);
        assertEquals(player.body.rotateAngleY, player.jacketLayer.rotateAngleY);
        assertTrue(player.body.rotateAngleY != 0.0F);
        // the tall model halves and clamps its limb swings to 0.4 and carries with arms down
        HatModel tall = new HatModel(0.0F);
        tall.setRotationAngles(0.0F, 2.0F, 0.0F, 20.0F, 0.0F, 0.0625F, null);
        assertEquals(0.4F, Math.abs(tall.rightLeg.rotateAngleX), 1e-6F);
        assertEquals(tall.head.rotateAngleY, tall.headwear.rotateAngleY);
        // Crouching replaces the arm swing with a fixed -0.5.
        tall.crouching = true;
        tall.setRotationAngles(0.0F, 2.0F, 0.0F, 20.0F, 0.0F, 0.0625F, null);
        assertEquals(-0.5F, tall.leftArm.rotateAngleX);
    }

    @Test
    void quadrupedStandsOnItsLegHeightAndMovesDiagonalLegsTogether() {
        HeadModel model = new HeadModel();
        // These rotation points are set at construction, before any call to setRotationAngles.
        assertEquals(18.0F, model.leftLeg.rotationPointY);
        assertEquals(12.0F, model.head.rotationPointY);
        model.setRotationAngles(2.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.0625F, null);
        // A body angle of π/2 lays the body level.
        assertEquals((float) Math.PI / 2, model.body.rotateAngleX, 1e-6F);
        assertEquals(model.leftLeg.rotateAngleX, model.rightArm.rotateAngleX);
        // The front leg mirrors the hind leg on the same side, while the opposite front limb
        // matches it, so diagonal legs move together.
        assertEquals(-model.leftLeg.rotateAngleX, model.leftFrontLeg.rotateAngleX, 1e-6F);
    }

    @Test
    void tailSwaysAroundItsSteadyMiddleSegmentAndFinsFollowTheirHosts() {
        TailModel tail = new TailModel();
        // The age argument of 1.3 is the only non-zero input, so it alone drives the sway.
        tail.setRotationAngles(0.0F, 0.0F, 1.3F, 0.0F, 0.0F, 0.0625F, null);
        ModelPart[] segments = new ModelPart[7];
        for (int i = 0; i < 7; i++) {
            segments[i] = (ModelPart) tail.parts.get(i);
        }
        // Segment 2 stays at x 0 while segment 0 moves, so the sway pivots on the middle.
        assertEquals(0.0F, segments[2].rotationPointX);
        assertTrue(segments[0].rotationPointX != 0.0F);
        // Parts 8 and 9 take their position or angle from segments 4 and 1.
        assertEquals(segments[4].rotationPointX, ((ModelPart) tail.parts.get(8)).rotationPointX);
        assertEquals(segments[1].rotateAngleY, ((ModelPart) tail.parts.get(9)).rotateAngleY);
    }

    @Test
    void ringPartsStandOnACircleUnderTheBodyAndTiltTogether() {
        RingModel ring = new RingModel();
        ring.setRotationAngles(0.0F, 0.0F, 0.7F, 0.0F, 0.0F, 0.0625F, null);
        for (int i = 1; i <= 8; i++) {
            ModelPart part = ring.parts[i - 1];
            // x² + z² = 25 puts every part on a circle of radius 5.
            assertEquals(25.0F, part.rotationPointX * part.rotationPointX + part.rotationPointZ * part.rotationPointZ, 1e-4F);
            assertEquals(15.0F, part.rotationPointY);
            // Each part's tilt equals the age argument 0.7 passed in.
            assertEquals(0.7F, part.rotateAngleX);
        }
        assertEquals(8.0F, ring.body.rotationPointY);
    }
}
