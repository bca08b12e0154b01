/*
 * Tests three things: merging loaded settings into a map of known parameters, looking up and
 * removing entries in a typed module list, and the enchantment lines that EffectRule draws for an
 * item. The last test swaps the game's font for a recording Canvas, then calls the private
 * renderLines method through reflection. It restores the font in a finally block, and destroys the
 * display only if the test created it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

class ModuleSettingsTest {
    @Test
    void loadedSettingsCopyIntoKnownKeysOnly() {
        MergeableMap settings = new MergeableMap();
        // The registered parameter carries a stored maximum of 5.0. The loaded copy under the same
        // key has no such range.
        Parameter<Double> speed = new Parameter<>("SPEED", 1.0, "speed", 0.5, 5.0, 0.5);
        settings.put("SPEED", speed);
        HashMap<String, Parameter> loaded = new HashMap<>();
        loaded.put("SPEED", new Parameter<>("SPEED", 2.5, "speed"));
        loaded.put("GONE", new Parameter<>("GONE", true, "gone"));

        // The assertions show the value is copied into the existing Parameter object and nothing
        // replaces it: the same instance stays, the value becomes 2.5 and the maximum stays 5.0. A
        // key the map does not already hold, such as GONE, is dropped.
        settings.putAllIfPresent(loaded);

        assertSame(speed, settings.get("SPEED"));
        assertEquals(2.5, speed.getValue());
        assertEquals(5.0, speed.getMaximum());
        assertFalse(settings.containsKey("GONE"));
    }

    @Test
    void moduleListFindsByExactClassAndRemoves() {
        // The anonymous subclass only supplies an empty reset so a list can be built here.
        TypedArray<Object> list = new TypedArray<Object>(Object.class, 0) {
            @Override
            public void reset() {
            }
        };
        Object text = "a";
        list.append(text);
        list.append(1);

        assertSame(text, list.findByClass(String.class));
        // The lookup matches the exact class: the Integer 1 is not found under Number.class.
        assertNull(list.findByClass(Number.class));
        list.removeElement(text);
        assertNull(list.findByClass(String.class));
        assertEquals(1, list.getArray().length);
    }

    @Test
    void nameTagItemRowListsEachNonzeroEnchantmentOnItsOwnLineOrOneWarningForABigTag() throws Exception {
        ModuleBusTest.game();
        AppBootstrap game = ConfigurableEntity.bootstrap; // the game the modules draw with: a later Main.start makes another
        // Remembers whether this test made the display, so the finally block destroys only a
        // display it created.
        boolean created = !org.lwjgl.opengl.Display.isCreated();
        if (created) {
            org.lwjgl.opengl.Display.setDisplayMode(new org.lwjgl.opengl.DisplayMode(16, 16));
            org.lwjgl.opengl.Display.create();
        } else {
            org.lwjgl.opengl.Display.makeCurrent();
        }
        Canvas before = game.font;
        java.util.List<String> lines = new java.util.ArrayList<>();
        try {
            // Each drawn string is recorded as "text@x,y", which lets the assertions check both
            // content and position.
            game.font = new Canvas() {
                @Override
                public int drawString(String text, int x, int y, int color) {
                    lines.add(text + "@" + x + "," + y);
                    return x;
                }
            };
            java.lang.reflect.Method row = EffectRule.class.getDeclaredMethod("renderLines", ItemStack.class, int.class, int.class);
            row.setAccessible(true);
            EffectRule tags = (EffectRule) game.modules.findByClass(EffectRule.class);
            ItemStack sword = new ItemStack(Items.STONE_SWORD);
            sword.addEnchantment(Enchantment.ENCHANT_16, 3);
            sword.addEnchantment(Enchantment.ENCHANT_34, 2);
            row.invoke(tags, sword, 5, 100);
            // the first weapon enchantment, then the common one: 8 apart from 24 above y, at twice x
            assertEquals(2, lines.size());
            assertTrue(lines.get(0).endsWith("3@10,76") && lines.get(1).endsWith("2@10,84"), lines.toString());

            lines.clear();
            // Six extra integer keys make the tag large, and the row then draws a single line in
            // place of one per enchantment.
            for (int i = 0; i < 6; i++) {
                sword.getTag().setInt("k" + i, i);
            }
            row.invoke(tags, sword, 5, 100);
            assertEquals(1, lines.size());
        } finally {
            game.font = before;
            if (created) {
                org.lwjgl.opengl.Display.destroy();
            }
        }
    }
}
