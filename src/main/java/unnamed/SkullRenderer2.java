/*
 * Draws a skull block's head model. emitParticle casts the tile entity and passes it to
 * renderSkull, which unpacks facing, rotation, skull type and player profile into buildHead.
 * buildHead binds a texture and picks a model, moves to the block position, renders the model, and
 * then restores the matrices. When entryIndex is non-negative, one of the inherited entries
 * replaces the per-type texture, and a scaled texture matrix is pushed before rendering and popped
 * after it, so those two steps must stay paired.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

public class SkullRenderer2 extends AbstractParticleEmitter {
    private static final ResourceKey defaultSkullTexture = new ResourceKey(StringDecoder.decode("MTY3NThiNzlmZWI0OGNhN2FjNDU2NjRlY2RhMzJjZTU3YjlkMTcwZTY1SOSC"));
    private static final ResourceKey skullTypeOneTexture = new ResourceKey(StringDecoder.decode("MzQ0ODgxOTViZGIxN2NkNGRlMjhhNzczYTBkYTZkNTMyMGM2ZjlhMzNmNWI3SOSC"));
    private static final ResourceKey skullTypeTwoTexture = new ResourceKey(StringDecoder.decode("YWNiODM2NzFmNjk4NDYxNjMxZTZiNzQ3MThmMmYxMzg1YmUxNjhiSOSC"));
    private static final ResourceKey skullTypeFourTexture = new ResourceKey(StringDecoder.decode("Y2U2YWE4NTFmMDk1ZmIyNTc5OTQ1YmE4ZjVhMjZmMjdkSOSC"));
    /**
     * Set by setContext to the emitter most recently given a registry, so it is null until
     * setContext has run.
     */
    public static SkullRenderer2 instance;
    private final BoxModelPart headBox = new BoxModelPart(0, 0, 64, 32);
    private final BoxModelPart hatModel = new ModelHead();
    private static final String CLASS_ID = "CL_00000971";

    /**
     * The low three bits of metadata select the facing, and rotation steps are sixteenths of a
     * turn. For example, metadata 9 gives 9 & 7 = 1, and 4 steps give 4 * 360 / 16 = 90 degrees.
     */
    public void renderSkull(SkullTileEntity skull, double x, double y, double z, float partialTicks, int entryIndex) {
        this.buildHead((float) x, (float) y, (float) z, Direction.byIndex(skull.getBlockMetadata() & 7), (float) (skull.getRotationSteps() * 360) / 16.0f, skull.getSkullType(), skull.getPlayerProfile(), entryIndex);
    }

    @Override
    public void setContext(ChunkRendererRegistry registry) {
        super.setContext(registry);
        instance = this;
    }

    public void buildHead(float x, float y, float z, Direction facing, float rotation, int skullType, GameProfile profile, int entryIndex) {
        ResourceKey skin;
        BoxModelPart model = this.headBox;
        // The texture matrix is pushed here only when entryIndex is set, and the matching pop at
        // the end is guarded by the same test.
        if (entryIndex >= 0) {
            bindTexture(this.entries[entryIndex]);
            // 5890 selects the texture matrix, 5888 the model-view matrix
            GlHelper.setTextureMode(5890);
            GlHelper.pushMatrix();
            GlHelper.scale(4.0f, 2.0f, 1.0f);
            GlHelper.translate(0.0625f, 0.0625f, 0.0625f);
            GlHelper.setTextureMode(5888);
        } else {
            // Types 2 and 3 switch to the hat model. Every other type keeps the head box, and any
            // value outside 1 to 4 uses the default texture.
            switch (skullType) {
                default: {
                    this.bindTexture(defaultSkullTexture);
                    break;
                }
                case 1: {
                    this.bindTexture(skullTypeOneTexture);
                    break;
                }
                case 2: {
                    this.bindTexture(skullTypeTwoTexture);
                    model = this.hatModel;
                    break;
                }
                case 3: {
                    model = this.hatModel;
                    skin = DefaultSkins.getDefaultSkin();
                    // Without a profile, the no-argument default skin stays bound. With a profile
                    // that has no SKIN entry, the default skin is chosen from the profile's UUID
                    // instead.
                    if (profile != null) {
                        AppBootstrap minecraft = AppBootstrap.getInstance();
                        Map map = minecraft.getSkinManager().loadSkinTextures(profile);
                        if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                            skin = minecraft.getSkinManager().loadSkin((MinecraftProfileTexture) map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
                        } else {
                            skin = DefaultSkins.getDefaultSkin(ProfileIds.uuidOf(profile));
                        }
                    }
                    this.bindTexture(skin);
                    break;
                }
                case 4: {
                    this.bindTexture(skullTypeFourTexture);
                }
            }
        }
        GlHelper.pushMatrix();
        GlHelper.prepareRender();
        // Only a skull facing up keeps the caller's rotation and sits centred on the block floor.
        // Wall facings are raised by 0.25 and moved to one side, 0.26 or 0.74 along an axis.
        if (facing != Direction.UP) {
            switch (DirectionMap.indexes[facing.ordinal()]) {
                // This case leaves rotation as passed in, while the other wall cases fix it at
                // 180, 270 or 90 degrees.
                case 1: {
                    GlHelper.translate(x + 0.5f, y + 0.25f, z + 0.74f);
                    break;
                }
                case 2: {
                    GlHelper.translate(x + 0.5f, y + 0.25f, z + 0.26f);
                    rotation = 180.0f;
                    break;
                }
                case 3: {
                    GlHelper.translate(x + 0.74f, y + 0.25f, z + 0.5f);
                    rotation = 270.0f;
                    break;
                }
                default: {
                    GlHelper.translate(x + 0.26f, y + 0.25f, z + 0.5f);
                    rotation = 90.0f;
                }
            }
        } else {
            GlHelper.translate(x + 0.5f, y, z + 0.5f);
        }
        // Each model unit is drawn at 1/16 of a block.
        float scale = 0.0625f;
        GlHelper.beginBatch();
        // Flips X and Y before the model is drawn.
        GlHelper.scale(-1.0f, -1.0f, 1.0f);
        GlHelper.setupLighting();
        model.render((AbstractAnimatedWidget) null, 0.0f, 0.0f, 0.0f, rotation, 0.0f, scale);
        // Pops the model-view matrix pushed before positioning, which leaves the caller's
        // transform unchanged.
        GlHelper.popMatrix();
        if (entryIndex >= 0) {
            GlHelper.setTextureMode(5890);
            GlHelper.popMatrix();
            GlHelper.setTextureMode(5888);
        }
    }

    @Override
    public void emitParticle(TileEntity tileEntity, double x, double y, double z, float partialTicks, int entryIndex) {
        // The cast assumes that only skull tile entities are routed to this emitter.
        this.renderSkull((SkullTileEntity) tileEntity, x, y, z, partialTicks, entryIndex);
    }
}
