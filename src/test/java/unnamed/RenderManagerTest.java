package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RenderManagerTest {
    @Test
    void entityClassGetsItsRendererAndASubclassItsSuperclasssRenderer() {
        BoxOutlineRenderer manager = new BoxOutlineRenderer(null);
        AbstractNavigation base = manager.findHandler(AbstractAnimatedWidget.class);
        assertTrue(base instanceof ModelSettingsPart);
        assertSame(base, manager.findHandler(AbstractHighlightWidget.class));
    }
}
