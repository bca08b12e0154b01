package unnamed;

/** The add-on layer's accent colour, as red, green and blue (0..255), that its HUD list draws with. */
public class Theme {
    /** The palette in use. */
    public static final Theme palette = new Theme(90, 160, 255); // chosen for this build

    public int primary;
    public int secondary;
    public int tertiary;

    public Theme(int primary, int secondary, int tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
