package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

/**
 * The GL state manager of the drawing code: the plain switches come from {@link GlState}; the
 * states kept here (alpha and depth functions, lights, colour material, rescaled normals, fog,
 * texture coordinate generation) are cached in their state records, so a call that sets the
 * value already set does not reach GL.
 */
public class RenderState extends GlState {
    private static final SettingsHolder alphaState = new SettingsHolder((EnumOrdinalMap11) null);
    private static final Settings depthState = new Settings((EnumOrdinalMap11) null);
    private static final PropertyDefaults2 fogState = new PropertyDefaults2((EnumOrdinalMap11) null);
    private static final GLCapability colorMaterialState = new GLCapability(GL11.GL_COLOR_MATERIAL);
    private static final GLCapability rescaleNormalState = new GLCapability(32826);
    private static final GLCapability[] lightStates = new GLCapability[8];
    private static final SeededCursor[] texGenStates = {
        new SeededCursor(GL11.GL_S, GL11.GL_TEXTURE_GEN_S), new SeededCursor(GL11.GL_T, GL11.GL_TEXTURE_GEN_T),
        new SeededCursor(GL11.GL_R, GL11.GL_TEXTURE_GEN_R), new SeededCursor(GL11.GL_Q, GL11.GL_TEXTURE_GEN_Q)};
    private static int colorMaterialFace = GL11.GL_FRONT_AND_BACK;
    private static int colorMaterialMode = GL11.GL_AMBIENT_AND_DIFFUSE;

    static {
        for (int i = 0; i < lightStates.length; ++i) {
            lightStates[i] = new GLCapability(GL11.GL_LIGHT0 + i);
        }
    }

    public static void alphaFunc(int func, float ref) {
        if (func != alphaState.depthFunc || ref != alphaState.clearDepth) {
            alphaState.depthFunc = func;
            alphaState.clearDepth = ref;
            GL11.glAlphaFunc(func, ref);
        }
    }

    public static void disableAlphaTest() {
        disableAlpha();
    }

    public static void depthFunc(int func) {
        if (func != depthState.bitmask) {
            depthState.bitmask = func;
            GL11.glDepthFunc(func);
        }
    }

    public static void depthMask(boolean flag) {
        setDepthMask(flag);
    }

    /** Turns depth writing on or off. */
    public static void setDepthEnabled(boolean flag) {
        setDepthMask(flag);
    }

    public static void colorMask(boolean r, boolean g, boolean b, boolean a) {
        setColorMask(r, g, b, a);
    }

    public static void blendFuncSeparate(int src, int dst, int srcAlpha, int dstAlpha) {
        blendFunc(src, dst, srcAlpha, dstAlpha);
    }

    /** An opaque colour. */
    public static void setColor(float r, float g, float b) {
        color(r, g, b, 1.0F);
    }

    public static void disableCulling() {
        disableCull();
    }

    public static void enableLight(int light) {
        lightStates[light].enable();
    }

    public static void disableLight(int light) {
        lightStates[light].disable();
    }

    public static void enableColorMaterial() {
        colorMaterialState.enable();
    }

    public static void disableColorMaterial() {
        colorMaterialState.disable();
    }

    public static void colorMaterial(int face, int mode) {
        if (face != colorMaterialFace || mode != colorMaterialMode) {
            colorMaterialFace = face;
            colorMaterialMode = mode;
            GL11.glColorMaterial(face, mode);
        }
    }

    public static void enableRescaleNormal() {
        rescaleNormalState.enable();
    }

    public static void disableRescaleNormal() {
        rescaleNormalState.disable();
    }

    public static void enableFog() {
        fogState.shape.enable();
    }

    public static void disableFog() {
        fogState.shape.disable();
    }

    /** Pushes the matrix and the enable, colour and depth state; {@link #popState()} brings both back. */
    public static void pushState() {
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT | GL11.GL_CURRENT_BIT);
        pushMatrix();
    }

    /** Sets the lightmap coordinates of the vertices drawn next. */
    public static void setLightmap(float u, float v) {
        LightmapHelper.setLightmapCoords(LightmapHelper.LIGHTMAP, u, v);
    }

    public static void popState() {
        popMatrix();
        GL11.glPopAttrib();
        resetState();
    }

    /** Forgets the cached states after GL changed them behind the cache (a popped attribute stack). */
    public static void resetState() {
        resetColor();
        alphaState.depthFunc = -1;
        depthState.bitmask = -1;
        colorMaterialFace = colorMaterialMode = -1;
        for (int i = 0; i < lightStates.length; ++i) {
            sync(lightStates[i], GL11.GL_LIGHT0 + i);
        }
        sync(fogState.shape, GL11.GL_FOG);
        sync(colorMaterialState, GL11.GL_COLOR_MATERIAL);
        sync(rescaleNormalState, 32826);
    }

    /** Setting the cached switch to GL's own value brings the cache in line with GL. */
    private static void sync(GLCapability state, int capability) {
        state.setEnabled(GL11.glIsEnabled(capability));
    }

    private static SeededCursor texGen(TexGenCoord coord) {
        switch (EnumOrdinalMap11.ordinalIndex[coord.ordinal()]) {
            case 1:
                return texGenStates[0];
            case 2:
                return texGenStates[1];
            case 3:
                return texGenStates[2];
            default:
                return texGenStates[3];
        }
    }

    public static void enableTexGen(TexGenCoord coord) {
        texGen(coord).random.enable();
    }

    public static void disableTexGen(TexGenCoord coord) {
        texGen(coord).random.disable();
    }

    /** Sets the generation mode of the coordinate. */
    public static void drawArray(TexGenCoord coord, int mode) {
        SeededCursor state = texGen(coord);
        if (mode != state.cursor) {
            state.cursor = mode;
            GL11.glTexGeni(state.seed, GL11.GL_TEXTURE_GEN_MODE, mode);
        }
    }

    public static void setTexGenPlane(TexGenCoord coord, int pname, FloatBuffer params) {
        GL11.glTexGen(texGen(coord).seed, pname, params);
    }

    /** The matrix the next matrix calls change (matrixMode), under the name the achievement popup uses. */
    public static void setState(int mode) {
        matrixMode(mode);
    }

    public static void clearDepth(double depth) {
        GL11.glClearDepth(depth);
    }

    public static void clear(int mask) {
        GL11.glClear(mask);
    }

    public static void viewport(int x, int y, int width, int height) {
        GL11.glViewport(x, y, width, height);
    }

    public static void enableSmooth() {
        shadeModel(GL11.GL_SMOOTH);
    }

    /** Moves the drawing origin by x, y, z (GlState.translate). */
    public static void setOffset(float x, float y, float z) {
        translate(x, y, z);
    }

    /** GUI item lighting (the name tags' item row). */
    public static void enableItemLighting() {
        ItemLighting.enable();
        enableRescaleNormal();
    }

    /** Lighting off for the text drawn over an item. */
    public static void prepareOverlay() {
        LightingSetup.initLights();
    }

    public static void disableItemLighting() {
        disableRescaleNormal();
    }

    /** The same as scale (the slime renderer squashes by it). */
    public static void setScale(float x, float y, float z) {
        scale(x, y, z);
    }

    public static void scaled(double x, double y, double z) {
        scale(x, y, z);
    }

    /** Texturing on for the texture just bound (SpinningRingRenderer). */
    public static void bindTexture() {
        enableTexture2D();
    }

    /** Blending on for the beam's outer, see-through pass (SpinningRingRenderer). */
    public static void resetPixelState() {
        enableBlend();
    }

    /** Whether the next pass writes depth: off for the see-through pass, back on after it. */
    /** Blending on (= setBlend(true)), under the name the end portal renderer uses. */
    public static void enable() {
        setBlend(true);
    }

    public static void setBlend(boolean flag) {
        depthMask(flag);
    }

    /** Texturing and lighting back on after the beam. */
    public static void resetTexture() {
        enableTexture2D();
        enableLighting();
    }
}
