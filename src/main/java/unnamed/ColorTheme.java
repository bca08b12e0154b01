package unnamed;

import com.google.gson.Gson;

/**
 * The editable custom generator settings, read from the world's options text; build() takes a
 * fixed copy. value1 is the sea level, value5 the single biome id (-1 for none), value6 and value7
 * the biome and river zoom depths.
 */
public class ColorTheme {
    // Values chosen for this build. Terrain noise: coordinate and height scale, upper and lower limit scale, depth noise x, z
    // and exponent, main noise x, y, z, base size, vertical stretch, biome depth weight and
    // offset, biome scale weight and offset; value1 is the sea level.
    public float logger = 600.0F;
    public float ResourceLocation3 = 600.0F;
    public float classId = 400.0F;
    public float blueFactor = 400.0F;
    public float angleKey = 180.0F;
    public float base = 180.0F;
    public float cursor = 0.5F;
    public float limit = 70.0F;
    public float floatValue9 = 140.0F;
    public float floatValue10 = 70.0F;
    public float floatValue11 = 8.0F;
    public float floatValue12 = 10.0F;
    public float floatValue13 = 1.0F;
    public float floatValue14;
    public float floatValue15 = 1.0F;
    public float floatValue16;
    public int value1 = 60;
    public boolean flag1;
    public boolean flag2;
    public int value2;
    public boolean flag3;
    public boolean flag4;
    public boolean flag5;
    public boolean flag6;
    public boolean flag7;
    public boolean flag8;
    public boolean flag11;
    public int value3;
    public boolean flag9;
    public int value4;
    public boolean flag10;
    public int value5 = -1;
    public int value6 = 4;
    public int value7 = 4;
    public int value8;
    public int value9;
    public int value10;
    public int value11;
    public int value12;
    public int value13;
    public int value14;
    public int value15;
    public int value16;
    public int value17;
    public int age;
    public int hasTarget;
    public int isAngry;
    public int value18;
    public int value19;
    public int value20;
    public int value21;
    public int value22;
    public int value23;
    public int value24;
    public int value25;
    public int value26;
    public int value27;
    public int value28;
    public int value29;
    public int value30;
    public int value31;
    public int value32;
    public int value33;
    public int value34;
    public int value35;
    public int value36;
    public int value37;
    public int value38;
    public int value39;
    public int value40;
    public int value41;
    public int value42;
    public int value43;
    public int value44;
    public int value45;
    public int value46;
    public int value47;
    public int value48;

    /** Fields missing from the text keep their defaults; empty text gives all defaults. */
    public static ColorTheme parse(String text) {
        ColorTheme theme = new Gson().fromJson(text, ColorTheme.class);
        return theme == null ? new ColorTheme() : theme;
    }

    public SettingsCopy build() {
        return new SettingsCopy(this, null);
    }
}
