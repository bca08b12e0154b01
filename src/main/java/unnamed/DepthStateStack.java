/*
 * Keeps a static stack of saved depth functions: saving pushes the current one and switches to
 * depth-only writing, configuring re-enables colour writes, and popping restores the saved
 * function.
 */
package unnamed;

import java.util.Stack;

import org.lwjgl.opengl.GL11;

public class DepthStateStack {
	private static Stack<Integer> depthFuncStack = new Stack<>();

	public static void restoreDepthState() {
		// Acts only when nothing is saved, so a pending save is never cleared or pushed twice.
		if (!depthFuncStack.empty()) {
			return;
		}

		RenderState.clearDepth(1.0);
		RenderState.clear(256);
		saveDepthState();
	}

	public static void popDepthFunc() {
		if (depthFuncStack.isEmpty()) {
			return;
		}

		RenderState.depthFunc(depthFuncStack.pop());
		RenderState.clear(256);
	}

	public static void saveDepthState() {
		// 2932 = GL_DEPTH_FUNC
		depthFuncStack.push(GL11.glGetInteger(2932));
		// Colour writes stay off until configureDepthTest turns them back on.
		RenderState.colorMask(false, false, false, false);
		RenderState.enableDepth();
		RenderState.depthMask(true);
		RenderState.depthFunc(513);
	}

	public static void configureDepthTest() {
		RenderState.depthFunc(514);
		RenderState.colorMask(true, true, true, true);
	}
}
