package unnamed;

/** Vertex formats under the names the piston moving-block renderer (BeamRenderer) uses. */
public class BufferFormats {

    /** Blocks: position, colour, texture (as the sections). */
    public static final IndexedItemList DEFAULT = VertexBufferWriter.POSITION_COLOR_TEX;
}
