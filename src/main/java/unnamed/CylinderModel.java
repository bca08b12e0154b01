package unnamed;

public class CylinderModel {

    /**
     * Supplies the texture size and the mirror and flip flags that each render call reads.
     */
    private ModelPart renderer = null;
    private int segments = 0;
    private int stacks = 0;
    private float originX = 0.0F;
    private float originY = 0.0F;
    private float offsetX = 0.0F;
    private int depthSegments = 0;
    private int textureU = 0;
    private int textureV = 0;
    private float offsetY = 0.0F;
    private float uScale = 0.0F;
    private float offsetZ = 0.0F;
    private float minY = 0.0F;
    private float maxY = 0.0F;

    /**
     * Construct a new cylinder with the given data.
     */
    public CylinderModel(ModelPart renderer, int segments, int stacks, float originX, float originY, float offsetX, int depthSegments, int textureU, int textureV, float offsetY) {
        this.renderer = renderer;
        this.segments = segments;
        this.stacks = stacks;
        this.originX = originX;
        this.originY = originY;
        this.offsetX = offsetX;
        this.depthSegments = depthSegments;
        this.textureU = textureU;
        this.textureV = textureV;
        this.offsetY = offsetY;
        // Texture coordinates are pixel positions divided by the renderer's texture size. U runs
        // from uScale (at segments) to minY (at segments plus depthSegments), and V runs from
        // offsetZ (at stacks) to maxY (at stacks plus textureU).
        this.uScale = segments / renderer.textureWidth;
        this.offsetZ = stacks / renderer.textureHeight;
        this.minY = (segments + depthSegments) / renderer.textureWidth;
        this.maxY = (stacks + textureU) / renderer.textureHeight;
    }

    /**
     * Renders the cylinder with the given Id Registry.
     */
    public void render(IdRegistry registry, float scale) {

        //Translate to Cylinder Position.
        RenderTransforms.translate(this.originX * scale, this.originY * scale, this.offsetX * scale);

        // These are the default UV rectangle corners. Each swap below exchanges one bound pair, so
        // the width or height becomes negative and the texture runs backwards, while buildCylinder
        // keeps the geometry size positive through abs.
        float segmentU = this.uScale;
        float u = this.minY;
        float v = this.offsetZ;
        float stackV = this.maxY;

        //Swap the U bounds when mirrored.
        if (this.renderer.mirror) {
            segmentU = this.minY;
            u = this.uScale;
        }

        //Swap the V bounds when flipped.
        if (this.renderer.flip) {
            v = this.maxY;
            stackV = this.offsetZ;
        }

        // depthSegments and textureU are the rectangle's pixel width and height, so passing them
        // as slice counts gives one edge slice per texture pixel column and row; textureV times
        // scale is the depth.
        buildCylinder(registry, segmentU, v, u, stackV, this.depthSegments, this.textureU, scale * this.textureV, this.renderer.textureWidth, this.renderer.textureHeight);

        //Translate back to the Original Position (Or the Changes will Cascade).
        RenderTransforms.translate(-this.originX * scale, -this.originY * scale, -this.offsetX * scale);
    }

    /**
     * Builds the cylinder geometry.
     */
    public static void buildCylinder(
            IdRegistry registry, float x0, float y0, float x1, float y1, int xSegments, int ySegments, float thickness, float textureWidth, float textureHeight
    ) {
        // A zero or negative thickness is raised to a tiny positive depth, so the front and back
        // faces never lie in the same plane.
        if (thickness < 1F / 1600) {
            thickness = 1F / 1600;
        }

        float width = x1 - x0;
        float height = y1 - y0;

        // Multiplying a UV span by the texture size gives pixels, and dividing by 16 gives model
        // units; for example, width 0.125 on a 64-wide texture gives 8 pixels, or 0.5 units.
        double endWidth = MathUtil.abs(width) * (textureWidth / 16);
        double endHeight = MathUtil.abs(height) * (textureHeight / 16);

        // Each pass below follows the same order on the shared buffer: begin, set a direction
        // vector matching the faces it emits, add quads, then draw to flush them before the next
        // begin.
        VertexBufferWriter buffer = registry.getBuffer();
        buffer.begin();
        buffer.packColor(0, 0, -1);

        //First side of the Plane.
        buffer.addUvVertex(0, 0, 0, x0, y0);
        buffer.addUvVertex(endWidth, 0, 0, x1, y0);
        buffer.addUvVertex(endWidth, endHeight, 0, x1, y1);
        buffer.addUvVertex(0, endHeight, 0, x0, y1);
        registry.draw();

        // The back face repeats the front corners in reverse order, so its winding faces +Z.
        buffer.begin();
        buffer.packColor(0, 0, 1);

        //Second side of the Plane.
        buffer.addUvVertex(0, endHeight, thickness, x0, y1);
        buffer.addUvVertex(endWidth, endHeight, thickness, x1, y1);
        buffer.addUvVertex(endWidth, 0, thickness, x1, y0);
        buffer.addUvVertex(0, 0, thickness, x0, y0);
        registry.draw();

        //Half Steps
        float halfWidth = 0.5F * width / xSegments;
        // Half a slice in UV space, so each edge slice samples the centre of its texel rather than
        // a border; for example, width 0.25 over 4 slices gives 0.03125.
        float halfHeight = 0.5F * height / ySegments;

        buffer.begin();
        buffer.packColor(-1, 0, 0);

        //Slices along the width.
        for (int i = 0; i < xSegments; ++i) {
            // Both U values in a slice are equal, so each quad stretches one texel column across
            // the full depth. With zero segments the loops emit nothing.
            float iNorm = (float) i / xSegments;
            float widthpi = x0 + width * iNorm + halfWidth;

            // Slices facing -X sit on the left edge of each column, at positions 0 through n-1
            // over n.
            buffer.addUvVertex(iNorm * endWidth, 0, thickness, widthpi, y0);
            buffer.addUvVertex(iNorm * endWidth, 0, 0, widthpi, y0);
            buffer.addUvVertex(iNorm * endWidth, endHeight, 0, widthpi, y1);
            buffer.addUvVertex(iNorm * endWidth, endHeight, thickness, widthpi, y1);
        }
        registry.draw();

        buffer.begin();
        buffer.packColor(1, 0, 0);

        // Slices facing +X sit on the right edge of each column, one step further, at 1 through n
        // over n, so the last one closes the far side.
        for (int i = 0; i < xSegments; ++i) {
            float iNorm = (float) i / xSegments;
            float widthpi = x0 + width * iNorm + halfWidth;

            float iNextNorm = iNorm + 1F / xSegments;

            buffer.addUvVertex(iNextNorm * endWidth, endHeight, thickness, widthpi, y1);
            buffer.addUvVertex(iNextNorm * endWidth, endHeight, 0, widthpi, y1);
            buffer.addUvVertex(iNextNorm * endWidth, 0, 0, widthpi, y0);
            buffer.addUvVertex(iNextNorm * endWidth, 0, thickness, widthpi, y0);
        }
        registry.draw();

        buffer.begin();
        buffer.packColor(0, 1, 0);

        for (int i = 0; i < ySegments; ++i) {
            float iNorm = (float) i / ySegments;
            float heightpi = y0 + height * iNorm + halfHeight;

            float iNextNorm = iNorm + 1F / ySegments;

            // Slices facing +Y use the next row boundary, matching the +X pass.
            buffer.addUvVertex(0, iNextNorm * endHeight, 0, x0, heightpi);
            buffer.addUvVertex(endWidth, iNextNorm * endHeight, 0, x1, heightpi);
            buffer.addUvVertex(endWidth, iNextNorm * endHeight, thickness, x1, heightpi);
            buffer.addUvVertex(0, iNextNorm * endHeight, thickness, x0, heightpi);
        }
        registry.draw();

        buffer.begin();
        buffer.packColor(0, -1, 0);

        for (int i = 0; i < ySegments; ++i) {
            float iNorm = (float) i / ySegments;
            float heightpi = y0 + height * iNorm + halfHeight;

            // Slices facing -Y use each row's own boundary, matching the -X pass, with vertex
            // order reversed for the opposite winding.
            buffer.addUvVertex(endWidth, iNorm * endHeight, 0, x1, heightpi);
            buffer.addUvVertex(0, iNorm * endHeight, 0, x0, heightpi);
            buffer.addUvVertex(0, iNorm * endHeight, thickness, x0, heightpi);
            buffer.addUvVertex(endWidth, iNorm * endHeight, thickness, x1, heightpi);
        }
        registry.draw();
    }
}
