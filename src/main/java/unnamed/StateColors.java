/*
 * Turns a mode name into one of eight indices, then sets the blend state and draw color for that
 * index through GlState. parseStateIndex normalises the name and compares it with eight encoded
 * names, falling back to index 1 on null or on no match. The index it returns is what applyState
 * switches on; applyState then calls commit. applyAlpha repeats the index 1 settings without the
 * commit call.
 */
package unnamed;

/**
 * Named blend modes: {@link #parseStateIndex(String)} maps a mode name to its index and
 * {@link #applyState(int, float)} sets the matching blend function and color.
 */
public class StateColors {

    /**
     * Indices 0 to 7 are the only values applyState has cases for.
     */
    public static final int STATE_INDEX_0 = 0;
    public static final int STATE_INDEX_1 = 1;
    public static final int STATE_INDEX_2 = 2;
    public static final int STATE_INDEX_3 = 3;
    public static final int STATE_INDEX_4 = 4;
    public static final int STATE_INDEX_5 = 5;
    public static final int STATE_INDEX_6 = 6;
    public static final int STATE_INDEX_7 = 7;

    /**
     * Same value as STATE_INDEX_1, so the null result and the no-match result are one index.
     */
    public static final int STATE_INDEX_ALIAS_1 = 1;

    public static int parseStateIndex(String state) {
        // Null input skips parsing and the warning and goes straight to index 1.
        if (state == null) return STATE_INDEX_ALIAS_1;

        // Lower-casing and trimming make matching ignore case and surrounding spaces, so " Name "
        // and "name" give the same index.
        String index = state.toLowerCase().trim();

        // Comparisons run in index order and the first match returns, so if two decoded names were
        // equal the lower index would win.
        if (index.equals(StringDecoder.decode("OWFiMjFiNWM0YWM0NjBkYWJlNGQwYTEwODBlOWVhYjJjNWEwZTI4ZGE3MTE4SOSC"))) {
            return STATE_INDEX_0;
        }

        if (index.equals(StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC"))) {
            return STATE_INDEX_1;
        }

        if (index.equals(StringDecoder.decode("Mzg5MWViY2M2NTBhNGNlMmNjNDQ5NzkwODI0ZjdlNzIyM2E2ODFkY2I1MjM4SOSC"))) {
            return STATE_INDEX_2;
        }

        if (index.equals(StringDecoder.decode("Yzg1YWYyNmFlOTcyNDQwNTVhOWY2NDJkOWU2YTgwMTBlMzNiSOSC"))) {
            return STATE_INDEX_3;
        }

        if (index.equals(StringDecoder.decode("YjM5ZTQxNmNjMDE2ZDViOTI0YzljM2IyOGE2N2QzNzA3ZjIwYmRjNmQ2SOSC"))) {
            return STATE_INDEX_4;
        }

        if (index.equals(StringDecoder.decode("NDI4NjNkYzU3YWY4N2M0ODRkODY5N2EyZTI3OTg5Yzg1OGU2ZWVkSOSC"))) {
            return STATE_INDEX_5;
        }

        if (index.equals(StringDecoder.decode("YTYxODUxOTk3N2I0YmM5ZGQ2ODRlZWVlODQ3ODBlMmM3OWVkSOSC"))) {
            return STATE_INDEX_6;
        }

        if (index.equals(StringDecoder.decode("MWNmYTk4ZjkwYjkyOTYyNmI3Mjc5ODMzZGIwMTJmNzRhZDIwZGZmMjAxYWQxSOSC"))) {
            return STATE_INDEX_7;
        }

        // Unrecognised mode name: report it and fall back to mode 1
        Log.warn(StringDecoder.decode("ZTdjMDVlOWQ5ZWM1NTFiODk1ZjBjNTgzNzBlMDBlZDkwNTJhZTRhMjFmZTE4SOSC") + index);
        // Duplicates STATE_INDEX_ALIAS_1, so every unmatched name, like null, yields 1.
        return STATE_INDEX_1;
    }

    public static void applyState(int index, float alpha) {
        // An index outside 0 to 7 matches no case, so GlState is left unchanged but commit still
        // runs.
        switch (index) {

            case STATE_INDEX_0: {
                GlState.enableBlend();
                GlState.disableAlpha();
                GlState.blendFunc(770, 771);
                GlState.color(1.0f, 1.0f, 1.0f, alpha);
                break;
            }

            case STATE_INDEX_1: {
                GlState.enableBlend();
                GlState.disableAlpha();
                GlState.blendFunc(770, 1);
                GlState.color(1.0f, 1.0f, 1.0f, alpha);
                break;
            }

            case STATE_INDEX_2: {
                GlState.enableBlend();
                GlState.disableAlpha();
                GlState.blendFunc(775, 0);
                // Here alpha scales the RGB channels and the alpha channel stays 1, so an alpha of
                // 0.5 gives color (0.5, 0.5, 0.5, 1).
                GlState.color(alpha, alpha, alpha, 1.0f);
                break;
            }

            case STATE_INDEX_3: {
                GlState.enableBlend();
                GlState.disableAlpha();
                GlState.blendFunc(774, 771);
                // Unlike the other modes, alpha is written to all four channels.
                GlState.color(alpha, alpha, alpha, alpha);
                break;
            }

            case STATE_INDEX_4: {
                GlState.enableBlend();
                GlState.disableAlpha();
                GlState.blendFunc(1, 1);
                GlState.color(alpha, alpha, alpha, 1.0f);
                break;
            }

            case STATE_INDEX_5: {
                GlState.enableBlend();
                GlState.disableAlpha();
                GlState.blendFunc(0, 769);
                GlState.color(alpha, alpha, alpha, 1.0f);
                break;
            }

            case STATE_INDEX_6: {
                GlState.enableBlend();
                GlState.disableAlpha();
                GlState.blendFunc(1, 769);
                GlState.color(alpha, alpha, alpha, 1.0f);
                break;
            }

            // Blending off, only the alpha is applied
            case STATE_INDEX_7: {
                // The only case that turns blending off and the alpha test on, and it sets no
                // blend factors.
                GlState.disableBlend();
                GlState.enableAlpha();
                GlState.color(1.0f, 1.0f, 1.0f, alpha);
                break;
            }

        }

        // Runs after every switch path, including an unmatched index.
        GlState.commit();
    }

    /**
     * Uses the same calls and values as case 1 of applyState but does not call GlState.commit.
     */
    public static void applyAlpha(float alpha) {
        GlState.enableBlend();
        GlState.disableAlpha();
        GlState.blendFunc(770, 1);
        GlState.color(1.0f, 1.0f, 1.0f, alpha);
    }
}
