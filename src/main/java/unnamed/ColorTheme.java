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
    // The ore veins (Biome.decorateOres), eleven kinds of four values each in the order these
    // fields stand (value8 on, age, hasTarget and isAngry among them): vein size, veins per chunk,
    // lowest and highest height; kinds and values chosen for this build.
    public int value8 = 24;
    public int value9 = 8;
    public int value10 = 0;
    public int value11 = 256;
    public int value12 = 24;
    public int value13 = 6;
    public int value14 = 0;
    public int value15 = 256;
    public int value16 = 12;
    public int value17 = 2;
    public int age = 40;
    public int hasTarget = 72;
    public int isAngry = 16;
    public int value18 = 14;
    public int value19 = 0;
    public int value20 = 128;
    public int value21 = 10;
    public int value22 = 16;
    public int value23 = 0;
    public int value24 = 72;
    public int value25 = 6;
    public int value26 = 2;
    public int value27 = 0;
    public int value28 = 24;
    public int value29 = 6;
    public int value30 = 1;
    public int value31 = 0;
    public int value32 = 16;
    public int value33 = 6;
    public int value34 = 2;
    public int value35 = 8;
    public int value36 = 40;
    public int value37 = 8;
    public int value38 = 3;
    public int value39 = 0;
    public int value40 = 40;
    public int value41 = 4;
    public int value42 = 1;
    public int value43 = 4;
    public int value44 = 28;
    public int value45 = 10;
    public int value46 = 6;
    public int value47 = 0;
    public int value48 = 20;

    /** Fields missing from the text keep their defaults; empty text gives all defaults. */
    public static ColorTheme parse(String text) {
        ColorTheme theme = new Gson().fromJson(text, ColorTheme.class);
        return theme == null ? new ColorTheme() : theme;
    }

    public SettingsCopy build() {
        return new SettingsCopy(this, null);
    }
}
