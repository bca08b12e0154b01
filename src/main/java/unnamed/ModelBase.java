package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class ModelBase
{
    /** The scale value applied to all body parts during rendering. */
    public float swingProgress;
    public boolean visible;
    public boolean isChild = true;

    /** The parts of this model. */
    public List parts = Lists.newArrayList();
    private Map sizes = Maps.newHashMap();

    /** The width of the texture used by this model. */
    public int textureWidth = 64;

    /** The height of the texture used by this model. */
    public int textureHeight = 32;
    private static final String ID = "CL_00000845";

    /**
     * Draws the model. Does nothing here; subclasses provide the drawing.
     */
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

    /**
     * Sets the rotation angles of the parts. Does nothing here; subclasses provide the animation.
     */
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {}

    /**
     * Prepares the animation before rendering. Does nothing here; subclasses may override it.
     */
    public void prepareAnimation(ParticleEmitter entity, float limbSwing, float limbSwingAmount, float partialTick) {}

    /**
     * Throws IllegalArgumentException when parts is empty, because nextInt needs a positive bound.
     * Otherwise each entry is equally likely.
     */
    public ModelPart randomPart(Random random)
    {
        return (ModelPart)parts.get(random.nextInt(parts.size()));
    }

    /** A random part, under the name the stuck-arrows layer uses (= randomPart). */
    public ModelPart pickRandom(Random random)
    {
        return this.randomPart(random);
    }

    protected void putSize(String name, int width, int height)
    {
        // A second call with the same name replaces the earlier size.
        sizes.put(name, new Dimensions2(width, height));
    }

    /** putSize under the name some models call it by: the texture offset of the box "part.box". */
    /** setTextureOffset under the name the rabbit model (AnimatedModel) uses. */
    protected void setTexture(String name, int x, int y)
    {
        this.setTextureOffset(name, x, y);
    }

    protected void setTextureOffset(String name, int x, int y)
    {
        this.putSize(name, x, y);
    }

    public Dimensions2 getSize(String name)
    {
        // Returns null for a name never passed to putSize.
        return (Dimensions2)sizes.get(name);
    }

    /** Copies the state of one part onto another. */
    public static void copyPartState(ModelPart source, ModelPart target)
    {
        // Only these six fields are set. The target takes the same cubes and childModels values as
        // the source, not duplicates of them.
        target.cubes = source.cubes;
        target.childModels = source.childModels;
        target.textureOffsetX = source.textureOffsetX;
        target.textureOffsetY = source.textureOffsetY;
        target.rotationPointX = source.rotationPointX;
        target.rotationPointY = source.rotationPointY;
    }

    public void copyStateFrom(ModelBase source)
    {
        // Copies only these three fields; parts, sizes and texture size keep their current values.
        swingProgress = source.swingProgress;
        visible = source.visible;
        isChild = source.isChild;
    }

    /** copyStateFrom under the name the slime's outer layer uses. */
    public void renderHead(ModelBase source)
    {
        this.copyStateFrom(source);
    }

    /** render under the name the slime's outer layer uses. */
    public void renderHead(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    /** copyStateFrom under the name the armour layers use: takes the wearer model's swing and child state. */
    public void setTexture(ModelBase source)
    {
        this.copyStateFrom(source);
    }

    /** prepareAnimation under the name the armour layers use. */
    public void applyTransform(ParticleEmitter entity, float limbSwing, float limbSwingAmount, float partialTick)
    {
        this.prepareAnimation(entity, limbSwing, limbSwingAmount, partialTick);
    }
}
