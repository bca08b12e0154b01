/*
 * Moves two offsets, a size, four color channels and a glow value one easing step toward their
 * matching target fields, so repeated calls animate them.
 */
package unnamed;

public class ColorRingAnimator extends ConfigurableEntity {

    // Eases each shown value toward its target by a fraction of the gap, moving at least
    // one unit while a gap remains; the glow value moves by the fraction alone.
    private void easeTowardTargets() {
        int offsetXGap = targetOffsetX
                - offsetX;
        // The cast truncates toward zero, so the step is the same size in either direction; for
        // example, a gap of 25 moves 2 here and 1 more below.
        offsetX += (int) (offsetXGap
                * 0.1);
        // A gap of 5 gives 0 from the fraction and then 1 here; a gap of 1 lands exactly, so the
        // value never passes its target.
        if (offsetXGap > 0) {
            offsetX++;
        } else if (offsetXGap < 0) {
            offsetX--;
        }
        int offsetYGap = targetOffsetY
                - offsetY;
        // Y and size use larger fractions than X, so they close their gaps in fewer calls.
        offsetY += (int) (offsetYGap
                * 0.15);
        if (offsetYGap > 0) {
            offsetY++;
        } else if (offsetYGap < 0) {
            offsetY--;
        }
        int sizeGap = targetSize
                - size;
        size += (int) (sizeGap
                * 0.2);
        if (sizeGap > 0) {
            size++;
        } else if (sizeGap < 0) {
            size--;
        }
        int redGap = targetRed
                - red;
        // Integer division also truncates toward zero; a gap of 20 moves 2 here, then 1 more.
        red += redGap
                / 9;
        if (redGap > 0) {
            red++;
        } else if (redGap < 0) {
            red--;
        }
        int greenGap = targetGreen
                - green;
        green += greenGap
                / 7;
        if (greenGap > 0) {
            green++;
        } else if (greenGap < 0) {
            green--;
        }
        int blueGap = targetBlue
                - blue;
        blue += blueGap
                / 7;
        if (blueGap > 0) {
            blue++;
        } else if (blueGap < 0) {
            blue--;
        }
        int alphaGap = targetAlpha
                - alpha;
        alpha += alphaGap
                / 7;
        if (alphaGap > 0) {
            alpha++;
        } else if (alphaGap < 0) {
            alpha--;
        }
        int glowGap = targetGlow
                - glow;
        // The whole sum is truncated, not just the step, so moving 10 toward 13 gives 10.75, which
        // becomes 10.
        glow = (int) (glow
                + glowGap * 0.25);
    }
}
