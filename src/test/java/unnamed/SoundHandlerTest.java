/*
 * Tests sound control in two parts. First, the sound manager starts on its own thread, master
 * volume changes reach its sound system, a muted sound never becomes playable, and the manager is
 * then unloaded. Second, a looping cart sound's volume follows the cart's horizontal speed until
 * the cart is removed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SoundHandlerTest {
    @Test
    void volumeChangesReachTheSoundSystemAndOptions() throws Exception {
        ConfigFileLoader options = new ConfigFileLoader(null);
        TemplateLoader sounds = new TemplateLoader(new ResourceIndex2(new GsonRegistry()), options);
        // The manager is a private field, so field() reads it by reflection.
        SoundManager manager = (SoundManager) field(sounds, "soundManager");
        manager.initialize();
        // Polls up to 2000 times at 10 ms each, about 20 seconds, for the background start to set
        // running.
        for (int i = 0; i < 2000 && !manager.running; i++) Thread.sleep(10);
        assertTrue(manager.running);
        // its start thread sets the master volume after it marks the manager running: let it end first
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(StringDecoder.decode("YjNmNTJmYTc3NjM4MzAxOGVmYzBhMmExZjAzN2I4ZWFmZDMzN2NkSOSC"))) t.join(10000L);
        }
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

    @Test
    void cartSoundFollowsTheCartLoudByItsSpeedUntilItIsGone() {
        AbstractContactSolver cart = new AbstractContactSolver(new ClientWorld(), 1.5D, 64.0D, 2.5D);
        WanderGoal6 sound = new WanderGoal6(cart);
        assertTrue(sound.isLooping());
        cart.motionX = 0.3D;
        cart.motionZ = 0.4D;
        sound.refresh();
        assertEquals(1.5F, sound.getAlpha());
        assertEquals(2.5F, sound.getScale());
        // Horizontal speed is sqrt(0.3² + 0.4²) = 0.5, and the refreshed volume for it is 0.35.
        // Alpha and scale keep the 1.5 and 2.5 given to the cart.
        assertEquals(0.35F, sound.getVolume(), 1.0E-6F);
        cart.motionX = cart.motionZ = 0.0D;
        sound.refresh();
        assertEquals(0.0F, sound.getVolume());
        // Standing still mutes the sound but does not end it; only removal does.
        assertFalse(sound.isExpired());
        cart.removed = true;
        sound.refresh();
        assertTrue(sound.isExpired());
    }

    /**
     * Looks only at fields declared on the object's own class, so inherited fields are not found.
     */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
