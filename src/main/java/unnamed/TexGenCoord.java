package unnamed;

/** The four texture coordinates whose generation {@link RenderState} switches. */
public enum TexGenCoord {
    S,
    T,
    R,
    Q;
}
