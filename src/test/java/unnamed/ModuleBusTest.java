package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.properties.PropertyMap;

import java.io.File;
import java.net.Proxy;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class ModuleBusTest {
    static class Listener implements Callback2 {
        int seen;

        @Tagged(IntValueHolder.class)
        public void accept(ToggleState event) {
            seen = ((IntValueHolder) event).getValue();
            event.setEnabled(true);
        }
    }

    static AppBootstrap game() throws Exception {
        if (AppBootstrap.getInstance() == null) {
            File dir = Files.createTempDirectory("mods").toFile();
            new AppBootstrap(new ComponentSet(new AuthContext(new InterceptorChain("p", "00000000-0000-0000-0000-000000000001", "", "legacy"), new PropertyMap(), Proxy.NO_PROXY),
                new CacheSettings(320, 240, false, false), new FileBundle(dir, dir, dir, null), new LabeledFlag(false, "t"), new NameCount(null, 0)));
        }
        AppBootstrap game = AppBootstrap.getInstance();
        if (game.modules == null) {
            game.modules = new EntryLookup(ConfigurableEntity.class);
            game.modules.reset();
        }
        return game;
    }

    @Test
    void postedEventReachesListenerWhichCancelsItUntilUnregistered() throws Exception {
        game();
        Listener listener = new Listener();
        IntValueHolder event = (IntValueHolder) SubscriberRegistry.getEvent(IntValueHolder.class);
        SubscriberRegistry.register(listener);
        event.setValue(7);
        assertEquals(7, listener.seen);
        assertTrue(event.isEnabled());

        SubscriberRegistry.unregister(listener);
        event.setValue(9);
        assertEquals(7, listener.seen);
        assertFalse(event.isEnabled());
    }

    @Test
    void moduleBoundByCommandTogglesByKeyAndByToggleCommand() throws Exception {
        ConfigurableEntity module = (ConfigurableEntity) game().modules.findByClass(PolygonOffsetLayer.class);
        boolean was = module.isActive();

        WordRegistry.sets.get("BIND").execute(new String[] {module.getName(), "k"});
        assertEquals(Keyboard.KEY_K, module.getBinding().getKeyCode());
        assertTrue(KeyBindings.hasBindingsForKey(Keyboard.KEY_K));
        module.getBinding().pressIfActive();
        assertEquals(!was, module.isActive());

        WordRegistry.sets.get("toggle").execute(new String[] {module.getName().toUpperCase()});
        assertEquals(was, module.isActive());
    }

    @Test
    void registeredModuleHearsMotionEventOnlyWhileOn() throws Exception {
        KeySequenceHandler module = (KeySequenceHandler) game().modules.findByClass(KeySequenceHandler.class);
        Sprite motion = (Sprite) SubscriberRegistry.getEvent(Sprite.class);
        KeySequenceHandler.keyHeld = true;
        KeySequenceHandler.sequenceStarted = false;
        if (module.isActive()) {
            module.begin();
        }
        motion.configure(1.0D, 1.0F, 1.0F, false);
        assertFalse(KeySequenceHandler.sequenceStarted);

        module.begin();
        motion.configure(1.0D, 1.0F, 1.0F, false);
        assertTrue(KeySequenceHandler.sequenceStarted);
        module.begin();
    }

}
