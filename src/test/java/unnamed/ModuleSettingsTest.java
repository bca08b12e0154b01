package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

class ModuleSettingsTest {
    @Test
    void loadedSettingsCopyIntoKnownKeysOnly() {
        MergeableMap settings = new MergeableMap();
        Parameter<Double> speed = new Parameter<>("SPEED", 1.0, "speed", 0.5, 5.0, 0.5);
        settings.put("SPEED", speed);
        HashMap<String, Parameter> loaded = new HashMap<>();
        loaded.put("SPEED", new Parameter<>("SPEED", 2.5, "speed"));
        loaded.put("GONE", new Parameter<>("GONE", true, "gone"));

        settings.putAllIfPresent(loaded);

        assertSame(speed, settings.get("SPEED"));
        assertEquals(2.5, speed.getValue());
        assertEquals(5.0, speed.getMaximum());
        assertFalse(settings.containsKey("GONE"));
    }

    @Test
    void moduleListFindsByExactClassAndRemoves() {
        TypedArray<Object> list = new TypedArray<Object>(Object.class, 0) {
            @Override
            public void reset() {
            }
        };
        Object text = "a";
        list.append(text);
        list.append(1);

        assertSame(text, list.findByClass(String.class));
        assertNull(list.findByClass(Number.class));
        list.removeElement(text);
        assertNull(list.findByClass(String.class));
        assertEquals(1, list.getArray().length);
    }
}
