package unnamed;

import java.awt.Color;

/**
 * A colour of red, green, blue and alpha components, each 0 to 255.
 */
public class Color2 extends Color {
    public Color2(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }
}
