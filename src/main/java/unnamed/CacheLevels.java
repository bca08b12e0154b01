package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CacheLevels {
    private static final ResourceKey keyTable = new ResourceKey(StringDecoder.decode("OTRkMzYzNWJhZDg5N2ZiNGU3NDM2NTQ4ZjczZWU0ZmZjYjVlSOSC"));
    protected World2 world;
    /**
     * Outer rows only; the constructor gives each of the 4 rows 2 empty lists.
     */
    private List[][] cells = new List[4][];
    private List entries = Lists.newArrayList();
    private TextureManager textureManager;
    private Random random = new Random();
    private Map cache = Maps.newHashMap();
    private static final String CLASS_ID = "CL_00000915";

    public CacheLevels(World2 world, TextureManager textureManager) {
        this.world = world;
        this.textureManager = textureManager;
        for (int i = 0; i < 4; i++) {
            cells[i] = new List[2];
            for (int j = 0; j < 2; j++) {
                cells[i][j] = Lists.newArrayList();
            }
        }
        // Runs after every cell holds a list, so none is still null.
        registerProviders();
    }

}
