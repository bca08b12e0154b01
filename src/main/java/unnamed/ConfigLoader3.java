package unnamed;

import javax.vecmath.Vector3f;

import java.util.ArrayList;
import java.util.List;

/**
 * The model loader: bakes the models of every registered block and item into a registry keyed by
 * their locations. No model files are read in this build: a block gets a full cube in its map
 * colour, its item the same cube, any other item a flat square in a plain grey (chosen for this
 * build), each with the sprite of its name from the atlas (the missing sprite when it has none).
 */
public class ConfigLoader3 {
    /** Where the model of anything without its own model is filed; chosen for this build. */
    public static final VariantLocation DEFAULT_LOCATION = new VariantLocation("builtin/missing", "missing");
    /** Colour of flat item squares and of the missing model, chosen for this build. */
    private static final int ITEM_COLOR = 0xFFA0A0A0;
    /**
     * Views of the models: held by a mob drawn at 0.375, held in the player's own view turned 45
     * degrees about y at 0.5, the rest as baked (turn and scales chosen for this build).
     */
    private static final Quadruple VIEWS = new Quadruple(new ColorScheme(new Vector3f(), new Vector3f(), new Vector3f(0.375F, 0.375F, 0.375F)),
            new ColorScheme(new Vector3f(0.0F, 45.0F, 0.0F), new Vector3f(), new Vector3f(0.4F, 0.4F, 0.4F)), ColorScheme.DEFAULT, ColorScheme.DEFAULT);
    private final ResourceIndex3 resources;
    private final TextureAtlas atlas;
    private final EntryTable table;

    public ConfigLoader3(ResourceIndex3 resources, TextureAtlas atlas, EntryTable table) {
        this.resources = resources;
        this.atlas = atlas;
        this.table = table;
    }

    /** Bakes all models: the default one, one per block, one per item. */
    public Registry4 createPage() {
        Registry4 registry = new ValueMap();
        registry.put(DEFAULT_LOCATION, bakeCube(this.atlas.getMissingSprite(), ITEM_COLOR));
        for (Object entry : Box.REGISTRY) {
            Box block = (Box) entry;
            registry.put(EntryTable.getLocation(block), this.bakeBlock(block));
        }
        for (Object entry : EntryRegistry5.resolver) {
            EntryRegistry5 item = (EntryRegistry5) entry;
            ResourceKey key = (ResourceKey) EntryRegistry5.resolver.getKeyFor(item);
            if (key == null) {
                continue;
            }
            ByteDoubleMapQuery model = item instanceof SlotMarker ? this.bakeBlock(((SlotMarker) item).box)
                    : bakeFlat(this.atlas.getSprite(key.toString()), ITEM_COLOR);
            registry.put(itemLocation(key), model);
        }
        return registry;
    }

    /** The location an item's inventory model is filed under. */
    public static VariantLocation itemLocation(ResourceKey key) {
        return new VariantLocation(key, StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC"));
    }

    private ByteDoubleMapQuery bakeBlock(Box block) {
        CacheEntry sprite = this.atlas.getSprite(String.valueOf(Box.REGISTRY.getKeyFor(block)));
        return bakeCube(sprite, 0xFF000000 | block.encodeColor(block.getDefaultState()).rgb);
    }

    /** A unit cube, one quad per side in the side list of its direction; drawn in 3D. */
    static ByteDoubleMapQuery bakeCube(CacheEntry sprite, int argb) {
        List sides = new ArrayList();
        for (Direction side : Direction.VALUES) {
            List quads = new ArrayList();
            quads.add(new IndexedValue(bakeFace(side, argb, sprite), -1, side, sprite));
            sides.add(quads);
        }
        return new SectionLayout(new ArrayList(), sides, true, true, sprite, VIEWS);
    }

    /** A square in the z = 0.5 plane, seen from both sides; drawn flat. */
    static ByteDoubleMapQuery bakeFlat(CacheEntry sprite, int argb) {
        List sides = new ArrayList();
        for (Direction side : Direction.VALUES) {
            sides.add(new ArrayList());
        }
        List quads = new ArrayList();
        int[] front = bakeFace(Direction.SOUTH, argb, sprite);
        int[] back = bakeFace(Direction.NORTH, argb, sprite);
        // half a block across, about the middle (size chosen for this build)
        for (int i = 0; i < 28; ++i) {
            int component = i % 7;
            if (component < 2) {
                front[i] = Float.floatToRawIntBits(0.25F + Float.intBitsToFloat(front[i]) * 0.5F);
                back[i] = Float.floatToRawIntBits(0.25F + Float.intBitsToFloat(back[i]) * 0.5F);
            } else if (component == 2) {
                front[i] = back[i] = Float.floatToRawIntBits(0.5F);
            }
        }
        quads.add(new IndexedValue(front, -1, Direction.SOUTH, sprite));
        quads.add(new IndexedValue(back, -1, Direction.NORTH, sprite));
        return new SectionLayout(quads, sides, false, false, sprite, VIEWS);
    }

    /**
     * The four vertices of the unit cube's side facing dir, 7 ints each: x, y, z (float bits),
     * colour (ARGB, shaded by the side), u, v (float bits, across the sprite) and 0.
     */
    static int[] bakeFace(Direction dir, int argb, CacheEntry sprite) {
        float[][] corners;
        switch (dir) {
            case DOWN: corners = new float[][] {{0, 0, 1}, {0, 0, 0}, {1, 0, 0}, {1, 0, 1}}; break;
            case UP: corners = new float[][] {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}}; break;
            case NORTH: corners = new float[][] {{1, 1, 0}, {1, 0, 0}, {0, 0, 0}, {0, 1, 0}}; break;
            case SOUTH: corners = new float[][] {{0, 1, 1}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}}; break;
            case WEST: corners = new float[][] {{0, 1, 0}, {0, 0, 0}, {0, 0, 1}, {0, 1, 1}}; break;
            default: corners = new float[][] {{1, 1, 1}, {1, 0, 1}, {1, 0, 0}, {1, 1, 0}}; break;
        }
        // sides lit less than the top, the bottom least (shades chosen for this build)
        float shade = dir == Direction.UP ? 1.0F : dir == Direction.DOWN ? 0.5F : dir == Direction.NORTH || dir == Direction.SOUTH ? 0.8F : 0.6F;
        int color = argb & 0xFF000000 | shadeChannel(argb >> 16, shade) << 16 | shadeChannel(argb >> 8, shade) << 8 | shadeChannel(argb, shade);
        float[][] uvs = {{0, 0}, {0, 16}, {16, 16}, {16, 0}};
        int[] data = new int[28];
        for (int i = 0; i < 4; ++i) {
            data[i * 7] = Float.floatToRawIntBits(corners[i][0]);
            data[i * 7 + 1] = Float.floatToRawIntBits(corners[i][1]);
            data[i * 7 + 2] = Float.floatToRawIntBits(corners[i][2]);
            data[i * 7 + 3] = color;
            data[i * 7 + 4] = Float.floatToRawIntBits(sprite.toPixelsU(uvs[i][0]));
            data[i * 7 + 5] = Float.floatToRawIntBits(sprite.toPixelsV(uvs[i][1]));
        }
        return data;
    }

    private static int shadeChannel(int channel, float shade) {
        return (int) ((channel & 255) * shade);
    }
}
