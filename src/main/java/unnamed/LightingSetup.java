/*
 * Sets up fixed-function OpenGL lighting with two directional lights, each with 0.6 gray diffuse,
 * black ambient and no specular, plus a 0.4 gray global ambient and flat shading. setupTransform
 * rotates the modelview matrix before calling configureLights, so GL stores the light directions
 * in that rotated space, then restores the matrix. All parameters pass through one shared float
 * buffer, refilled before each GL call.
 */
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class LightingSetup {
	/**
	 * One scratch buffer shared by every call; each glLight reads it before the next refill, so
	 * its contents last only until then.
	 */
	private static FloatBuffer buffer = GlUtil.createFloatBuffer(16);
	private static final Vec32 firstLightDirection = new Vec32(0.20000000298023224D, 1.0D, -0.699999988079071D)
			.normalize();
	/**
	 * Mirrors the first light in x and z.
	 */
	private static final Vec32 secondLightDirection = new Vec32(-0.20000000298023224D, 1.0D, 0.699999988079071D)
			.normalize();
	private static final String classId = "CL_00000629";

	// Turns off lighting, both lights and color material tracking.
	public static void initLights() {
		RenderState.disableLighting();
		RenderState.disableLight(0);
		RenderState.disableLight(1);
		RenderState.disableColorMaterial();
	}

	public static void configureLights() {
		RenderState.enableLighting();
		RenderState.enableLight(0);
		RenderState.enableLight(1);
		RenderState.enableColorMaterial();
		// GL_FRONT_AND_BACK, GL_AMBIENT_AND_DIFFUSE
		RenderState.colorMaterial(1032, 5634);
		// f is the global ambient level, f1 each light's diffuse and f2 its specular.
		float f = 0.4F;
		float f1 = 0.6F;
		float f2 = 0.0F;
		// GL_LIGHT0 / GL_LIGHT1 with GL_POSITION, GL_DIFFUSE, GL_AMBIENT, GL_SPECULAR
		GL11.glLight(16384, 4611, toFloatBuffer(firstLightDirection.xCoord, firstLightDirection.yCoord,
				firstLightDirection.zCoord, 0.0D));
		GL11.glLight(16384, 4609, fillFloatBuffer(f1, f1, f1, 1.0F));
		GL11.glLight(16384, 4608, fillFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(16384, 4610, fillFloatBuffer(f2, f2, f2, 1.0F));
		GL11.glLight(16385, 4611, toFloatBuffer(secondLightDirection.xCoord, secondLightDirection.yCoord,
				secondLightDirection.zCoord, 0.0D));
		GL11.glLight(16385, 4609, fillFloatBuffer(f1, f1, f1, 1.0F));
		GL11.glLight(16385, 4608, fillFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(16385, 4610, fillFloatBuffer(f2, f2, f2, 1.0F));
		// GL_FLAT
		RenderState.shadeModel(7424);
		// GL_LIGHT_MODEL_AMBIENT
		GL11.glLightModel(2899, fillFloatBuffer(f, f, f, 1.0F));
	}

	private static FloatBuffer toFloatBuffer(double xCoord, double yCoord, double zCoord, double w) {
		return fillFloatBuffer((float) xCoord, (float) yCoord, (float) zCoord, (float) w);
	}

	private static FloatBuffer fillFloatBuffer(float f, float f1, float f2, float f3) {
		// Clearing resets the position to 0 so the four puts land in slots 0 to 3; flip then sets
		// the limit to 4.
		buffer.clear();
		buffer.put(f).put(f1).put(f2).put(f3);
		buffer.flip();
		return buffer;
	}

	public static void setupTransform() {
		RenderState.pushMatrix();
		RenderState.rotate(-30.0F, 0.0F, 1.0F, 0.0F);
		RenderState.rotate(165.0F, 1.0F, 0.0F, 0.0F);
		// Positions are transformed by the modelview matrix in force now, so this must run between
		// push and pop.
		configureLights();
		RenderState.popMatrix();
	}
}
