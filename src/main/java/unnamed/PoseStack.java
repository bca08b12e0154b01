package unnamed;

/** The GL matrix steps (MatrixStack) under the name the rabbit model (AnimatedModel) uses. */
final class PoseStack {
    private PoseStack() {
    }

    static void push() {
        MatrixStack.push();
    }

    static void pop() {
        MatrixStack.pop();
    }

    static void translate(float x, float y, float z) {
        MatrixStack.translate(x, y, z);
    }

    static void scale(float x, float y, float z) {
        MatrixStack.scale(x, y, z);
    }
}
