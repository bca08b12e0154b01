/*
 * Holds stencil test settings and hands them to OpenGL: the constructor stores the function,
 * reference, mask and three operations, and applyStencil sends them through glStencilFunc and
 * glStencilOp.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class StencilState {

    /**
     * These fields are static, so constructing any StencilState overwrites the values that every
     * instance's applyStencil sends.
     */
    public static int stencilFunc;
    public static int stencilRef;
    public static int stencilMask;
    public static int stencilFail;
    public static int depthFail;
    public static int depthPass;

    public StencilState(GLCanvas canvas, int func, int ref, int mask,
            int fail, int zFail, int zPass) {
        stencilFunc = func;
        stencilRef = ref;
        stencilMask = mask;
        stencilFail = fail;
        depthFail = zFail;
        depthPass = zPass;

    }

    public void applyStencil() {
        GL11.glStencilFunc(stencilFunc, stencilRef, stencilMask);
        GL11.glStencilOp(stencilFail, depthFail, depthPass);
    }
}
