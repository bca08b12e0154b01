package unnamed;

import java.util.List;

/**
 * The tooltip lines of one firework explosion (the rocket item's tooltip, DropFeature): its shape,
 * its colours, the colours it fades to, trail and flicker. Tag keys are those the burst reads
 * (SwirlParticle); the text keys and the colours shown as #rrggbb are chosen for this build.
 */
public final class LootTables {
    static final String TYPE_KEY = StringDecoder.decode("N2YyODAwMDM0MjQ4NjNlMjliNzI0MWQyYjA3ZTA0YTNkNWI0SOSC");
    static final String FLICKER_KEY = StringDecoder.decode("NmU0MmE0NDZhMjRiNTk0NDlkMTM1ZGYzMzdmMDRmYjViZWZlMGRmNDA1SOSC");
    static final String TRAIL_KEY = StringDecoder.decode("ZmE1YjM5MmRiZDQ5NzY2Nzk3OGQ4NjEyZjc0NWExNjY3NDNlNmZiNTk2SOSC");
    static final String FADE_COLORS_KEY = StringDecoder.decode("NTAzMzg1OWJlMDZlN2ZmYjFjMDNiMjc0YjNkMmM1NjMxNjVhSOSC");

    private LootTables() {
    }

    public static void collect(NbtCompound explosion, List lines) {
        lines.add(Text.of("firework.shape." + explosion.getByte(TYPE_KEY)));
        int[] colors = explosion.getIntArray(DriftingEntity.COLORS_KEY);
        if (colors.length > 0) {
            lines.add(hex(colors));
        }
        int[] fade = explosion.getIntArray(FADE_COLORS_KEY);
        if (fade.length > 0) {
            lines.add(Text.of("firework.fade_to") + " " + hex(fade));
        }
        if (explosion.getBoolean(TRAIL_KEY)) {
            lines.add(Text.of("firework.trail"));
        }
        if (explosion.getBoolean(FLICKER_KEY)) {
            lines.add(Text.of("firework.flicker"));
        }
    }

    private static String hex(int[] colors) {
        StringBuilder text = new StringBuilder();
        for (int color : colors) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(String.format("#%06x", color & 0xFFFFFF));
        }
        return text.toString();
    }
}
