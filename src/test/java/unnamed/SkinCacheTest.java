/*
 * Checks that a skin image already on disk is read from there instead of downloaded, and that the
 * texture callback then hears the type, key and texture.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkinCacheTest {
    @Test
    void aSkinFileAlreadyCachedIsReadWithoutDownloadAndReported(@TempDir File dir) throws Exception {
        // The file name equals the texture hash asserted at the end, so this file is the cached
        // copy for the texture.
        File file = new File(dir, "abc");
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", file);
        // Nothing is expected to answer on localhost port 1, so a download attempt could not
        // supply the image.
        MinecraftProfileTexture texture = new MinecraftProfileTexture("http://localhost:1/skins/abc", null);
        ResourceKey key = new ResourceKey("ns", "skins/abc");
        List<Object> calls = new ArrayList<>();
        // Records the three arguments in call order, so one list comparison checks the values and
        // that the callback ran exactly once.
        TextureCallback callback = (type, k, t) -> { calls.add(type); calls.add(k); calls.add(t); };
        ImageFileLoader loader = new ImageFileLoader(file, texture.getUrl(), null,
                new SkinTextureTask(null, new Buffer3(), callback, MinecraftProfileTexture.Type.SKIN, key, texture));

        loader.loadTexture(new ResourceIndex2(new GsonRegistry()));

        assertEquals(List.of(MinecraftProfileTexture.Type.SKIN, key, texture), calls);
        assertEquals("abc", texture.getHash());
    }
}
