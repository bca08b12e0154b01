package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SoundHandlerTest {
    @Test
    void volumeChangesReachTheSoundSystemAndOptions() throws Exception {
        ConfigFileLoader options = new ConfigFileLoader(null);
        TemplateLoader sounds = new TemplateLoader(new ResourceIndex2(new GsonRegistry()), options);
        SoundManager manager = (SoundManager) field(sounds, "soundManager");
        manager.initialize();
        for (int i = 0; i < 200 && !manager.running; i++) Thread.sleep(10);
        assertTrue(manager.running);
        assertEquals(1.0F, manager.soundSystem.getMasterVolume());

        sounds.adjust(Element.MASTER, 0.25F);
        assertEquals(0.25F, manager.soundSystem.getMasterVolume());

        // With master volume at zero nothing is created, so the sound never plays.
        sounds.adjust(Element.MASTER, 0.0F);
        SpawnEffect click = SpawnEffect.createDefault(new ResourceKey("ns", "ui.click"));
        sounds.apply(click);
        assertFalse(sounds.canPlay(click));

        sounds.warmUp();
        assertFalse(manager.running);
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
