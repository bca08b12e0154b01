package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class RenderManagerTest {
    @Test
    void entityClassGetsItsRendererAndASubclassItsSuperclasssRenderer() {
        BoxOutlineRenderer manager = new BoxOutlineRenderer(null);
        AbstractNavigation base = manager.findHandler(AbstractAnimatedWidget.class);
        assertTrue(base instanceof ModelSettingsPart);
        assertSame(base, manager.findHandler(AbstractHighlightWidget.class));
    }

    @Test
    void startLoadsTheBlockAtlasWithTheMissingSpriteFillingIt() throws Exception {
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString()});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            long end = System.currentTimeMillis() + 20000L;
            while (game.frames < 1 && System.currentTimeMillis() < end) {
                Thread.sleep(20L);
            }
            assertSame(game.blockAtlas, game.getTextureManager().getTexture(TextureAtlas.location));
            // no sprite is registered yet: any name gets the 16x16 missing sprite, alone in a 16x16 atlas
            CacheEntry sprite = game.blockAtlas.getSprite("stone");
            assertSame(game.blockAtlas.getMissingSprite(), sprite);
            assertEquals("0.0 1.0 0.0 1.0", sprite.getMinU() + " " + sprite.getMaxU() + " " + sprite.getMinV() + " " + sprite.getMaxV());
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }
}
