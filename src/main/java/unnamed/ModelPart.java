package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * One part of an entity model: textured boxes around a rotation point, turned by three angles
 * (radians, applied Z, Y, X) and drawn through a display list compiled on first render. Child
 * parts follow this part's position and rotation.
 */
public class ModelPart
{
    public float textureWidth;
    public float textureHeight;
    public int textureOffsetX;
    public int textureOffsetY;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public boolean mirror;
    public boolean visible = true;
    public boolean isHidden;
    public List cubes = Lists.newArrayList();
    public List childModels;
    public final String name;
    /** The cape among the skin parts, under the name the cape layer asks by. */
    public static final SkinPart CAPE = SkinPart.CAPE;
    private boolean compiled;
    private int displayList;
    private ModelBase model;

    public ModelPart(ModelBase model, String name)
    {
        this.textureWidth = 64.0F;
        this.textureHeight = 32.0F;
        this.model = model;
        model.parts.add(this);
        this.name = name;
        this.setTextureSize(model.textureWidth, model.textureHeight);
    }

    public ModelPart(ModelBase model)
    {
        this(model, (String)null);
    }

    public ModelPart(ModelBase model, int texOffX, int texOffY)
    {
        this(model);
        this.setTextureOffset(texOffX, texOffY);
    }

    public void addChild(ModelPart child)
    {
        if (this.childModels == null)
        {
            this.childModels = Lists.newArrayList();
        }

        this.childModels.add(child);
    }

    public ModelPart setTextureOffset(int x, int y)
    {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth)
    {
        this.cubes.add(new TexturedBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F));
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int depth, boolean mirrored)
    {
        this.cubes.add(new TexturedBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F, mirrored));
        return this;
    }

    /** A box grown by inflate on every side; its texture stays that of the ungrown box. */
    public void addBox(float x, float y, float z, int width, int height, int depth, float inflate)
    {
        this.cubes.add(new TexturedBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, inflate));
    }

    public void setRotationPoint(float x, float y, float z)
    {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    /** setRotationPoint under the name some models call it by. */
    public void setPos(float x, float y, float z)
    {
        this.setRotationPoint(x, y, z);
    }

    /** Draws the part and its children; scale is the model unit (1/16 of a block). */
    public void render(float scale)
    {
        if (this.isHidden || !this.visible)
        {
            return;
        }

        if (!this.compiled)
        {
            this.compileDisplayList(scale);
        }

        GlState.translate(this.offsetX, this.offsetY, this.offsetZ);

        if (this.rotateAngleX == 0.0F && this.rotateAngleY == 0.0F && this.rotateAngleZ == 0.0F)
        {
            if (this.rotationPointX == 0.0F && this.rotationPointY == 0.0F && this.rotationPointZ == 0.0F)
            {
                GL11.glCallList(this.displayList);
                this.renderChildren(scale);
            }
            else
            {
                GlState.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
                GL11.glCallList(this.displayList);
                this.renderChildren(scale);
                GlState.translate(-this.rotationPointX * scale, -this.rotationPointY * scale, -this.rotationPointZ * scale);
            }
        }
        else
        {
            GlState.pushMatrix();
            this.applyRotation(scale);
            GL11.glCallList(this.displayList);
            this.renderChildren(scale);
            GlState.popMatrix();
        }

        GlState.translate(-this.offsetX, -this.offsetY, -this.offsetZ);
    }

    /** Draws the part turned about its rotation point, leaving children out. */
    public void renderWithRotation(float scale)
    {
        if (this.isHidden || !this.visible)
        {
            return;
        }

        if (!this.compiled)
        {
            this.compileDisplayList(scale);
        }

        GlState.pushMatrix();
        this.applyRotation(scale);
        GL11.glCallList(this.displayList);
        GlState.popMatrix();
    }

    /** The same as postRender (the layers that draw something at a part call it so). */
    /** The same as postRender (the worn-head layer's name). */
    public void applyTransform(float scale)
    {
        this.postRender(scale);
    }

    public void setScale(float scale)
    {
        this.postRender(scale);
    }

    /** Moves the current matrix to this part's place and turn, e.g. to hold an item in a hand. */
    public void postRender(float scale)
    {
        if (this.isHidden || !this.visible)
        {
            return;
        }

        if (!this.compiled)
        {
            this.compileDisplayList(scale);
        }

        this.applyRotation(scale);
    }

    private void applyRotation(float scale)
    {
        if (this.rotationPointX != 0.0F || this.rotationPointY != 0.0F || this.rotationPointZ != 0.0F)
        {
            GlState.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        }

        if (this.rotateAngleZ != 0.0F)
        {
            GlState.rotate(this.rotateAngleZ * (180F / (float)Math.PI), 0.0F, 0.0F, 1.0F);
        }

        if (this.rotateAngleY != 0.0F)
        {
            GlState.rotate(this.rotateAngleY * (180F / (float)Math.PI), 0.0F, 1.0F, 0.0F);
        }

        if (this.rotateAngleX != 0.0F)
        {
            GlState.rotate(this.rotateAngleX * (180F / (float)Math.PI), 1.0F, 0.0F, 0.0F);
        }
    }

    private void renderChildren(float scale)
    {
        if (this.childModels != null)
        {
            for (int i = 0; i < this.childModels.size(); ++i)
            {
                ((ModelPart)this.childModels.get(i)).render(scale);
            }
        }
    }

    private void compileDisplayList(float scale)
    {
        this.displayList = GlUtil.genLists(1);
        GL11.glNewList(this.displayList, GL11.GL_COMPILE);
        this.drawBoxes(IdRegistry.getInstance().getBuffer(), scale);
        GL11.glEndList();
        this.compiled = true;
    }

    /** Writes every box of this part, scaled, into the writer. */
    public void drawBoxes(VertexBufferWriter writer, float scale)
    {
        for (int i = 0; i < this.cubes.size(); ++i)
        {
            ((TexturedBox)this.cubes.get(i)).draw(writer, scale);
        }
    }

    public ModelPart setTextureSize(int width, int height)
    {
        this.textureWidth = (float)width;
        this.textureHeight = (float)height;
        return this;
    }
}
