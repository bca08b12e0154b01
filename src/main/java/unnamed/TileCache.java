/*
 * Keeps a map from chunk coordinates to ChunkWatchList entries and decides which entries each
 * player is added to, using a square of chunks centred on the player whose half-width is the view
 * radius. Players enter through addPlayer, are kept current by updateVisibility as they move, and
 * leave through unloadRegion, which works from their last recorded position rather than their
 * current one. Entries are created lazily by getTile and also appended to activeTiles, which tick
 * walks to flush data periodically. After the watched square changes, fillRegion reorders each
 * player's visiblePositions nearest-first.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TileCache {

    static final Logger LOGGER = LogManager.getLogger();

    final BatchFlusher world;
    private final List players;
    /**
     * Keyed by both chunk coordinates packed into one long, in the same way as isChunkLoaded and
     * getTile.
     */
    final LongHashMap tileMap;
    /**
     * Sent only on ticks that skip the full pass below, and emptied on every tick either way.
     */
    final List queue;
    /**
     * Holds every entry getTile has created, in creation order.
     */
    final List activeTiles;

    private int viewRadius;
    private long lastTime;

    /**
     * Four unit steps that fillRegion cycles through in order, turning once per leg, to trace a
     * square spiral.
     */
    private final int[][] offsets;

    private static final String CLASS_ID = "CL_00001434";

    public TileCache(BatchFlusher c) {
        players = Lists.newArrayList();
        tileMap = new LongHashMap();
        queue = Lists.newArrayList();
        activeTiles = Lists.newArrayList();
        offsets = new int[][] {{1, 0}, {0, 1}, {-1, 0}, {0, -1}};

        world = c;
        // viewRadius is still 0 here and no players exist yet, so this only clamps and stores the
        // configured distance.
        setViewRadius(c.getSettings().getLimits().getViewDistance());
    }

    public BatchFlusher getWorld() {
        return world;
    }

    public void tick() {
        long time = world.getTotalTime();

        // lastTime starts at 0, so the first tick after the total time passes 8000 does the full
        // pass over every active tile.
        if(time - lastTime > 8000L) {
            lastTime = time;

            for(int i = 0; i < activeTiles.size(); ++i) {
                ChunkWatchList c = (ChunkWatchList)activeTiles.get(i);
                c.sendChunkData();
                c.updateInhabitedTime();
            }
        } else {
            for(int i = 0; i < queue.size(); ++i) {
                ChunkWatchList c = (ChunkWatchList)queue.get(i);
                c.sendChunkData();
            }
        }

        queue.clear();

        // With no players left and fog disabled, the world's chunk provider is unregistered on
        // every tick.
        if(players.isEmpty() && !world.provider.isFogEnabled()) {
            world.chunkProvider.unregister();
        }
    }

    public boolean isChunkLoaded(int i, int i1) {
        // Each coordinate is shifted by Integer.MAX_VALUE; + binds tighter than <<, which binds
        // tighter than |, so z lands in the high 32 bits. For (0, 0) the key is 2147483647 |
        // 2147483647L << 32.
        long j = (long)i + 2147483647L | (long)i1 + 2147483647L << 32;
        return tileMap.get(j) != null;
    }

    private ChunkWatchList getTile(int i, int i1, boolean z) {
        // Both coordinates are packed into a single long key
        long l = (long)i + 2147483647L | (long)i1 + 2147483647L << 32;

        ChunkWatchList c = (ChunkWatchList)tileMap.get(l);

        // A lookup with z false never creates an entry, so callers that pass false must handle
        // null.
        if (c == null && z) {
            c = new ChunkWatchList(this, i, i1);
            tileMap.put(l, c);
            activeTiles.add(c);
        }

        return c;
    }

    public static int chunkOrigin(int i) {
        // For example, chunk 2 gives 16, one chunk's width below 2 * 16.
        return i * 16 - 16;
    }

    public void updateAt(Vec3 c) {
        // Block coordinates map to chunks with an arithmetic shift, so x = -1 lands in chunk -1 at
        // local x 15, not in chunk 0.
        ChunkWatchList c1 = getTile(c.getX() >> 4, c.getZ() >> 4, false);

        if(c1 != null) {
            c1.markDirty(c.getX() & 15, c.getY(), c.getZ() & 15);
        }
    }

    public void addPlayer(ClientPlayer c) {
        int i = (int)c.posX >> 4;
        int i1 = (int)c.posZ >> 4;

        // Recording the position here gives updateVisibility and unloadRegion the centre of the
        // square the player was just added to.
        c.lastX = c.posX;
        c.lastZ = c.posZ;

        for(int i2 = i - viewRadius; i2 <= i + viewRadius; ++i2) {
            for(int j = i1 - viewRadius; j <= i1 + viewRadius; ++j) {
                ChunkWatchList c1 = getTile(i2, j, true);
                c1.addPlayer(c);
            }
        }

        players.add(c);
        fillRegion(c);
    }

    public void fillRegion(ClientPlayer c) {
        ArrayList list = Lists.newArrayList(c.visiblePositions);
        int i = 0;
        int i1 = viewRadius;
        int i2 = (int)c.posX >> 4;
        int i3 = (int)c.posZ >> 4;
        int i4 = 0;
        int i5 = 0;
        IntPair c1 = getTile(i2, i3, true).pos;
        // The old list is copied first; only positions it already held are put back, now in spiral
        // order.
        c.visiblePositions.clear();

        if (list.contains(c1)) {
            c.visiblePositions.add(c1);
        }

        // Walk outwards in a square spiral, re-adding the positions that were already visible
        for(int i6 = 1; i6 <= i1 * 2; ++i6) {
            for(int i7 = 0; i7 < 2; ++i7) {
                int[] is = offsets[i++ % 4];

                for(int i8 = 0; i8 < i6; ++i8) {
                    i4 += is[0];
                    i5 += is[1];
                    c1 = getTile(i2 + i4, i3 + i5, true).pos;

                    if (list.contains(c1)) {
                        c.visiblePositions.add(c1);
                    }
                }
            }
        }

        // The loop makes 4r turns in total, so this is always direction 0. The final leg of 2r
        // steps closes the square; for r = 1 it adds (0,-1) and (1,-1), making all nine cells.
        int i6 = i % 4;

        for(int i7 = 0; i7 < i1 * 2; ++i7) {
            i4 += offsets[i6][0];
            i5 += offsets[i6][1];
            c1 = getTile(i2 + i4, i3 + i5, true).pos;

            if(list.contains(c1)) {
                c.visiblePositions.add(c1);
            }
        }
    }

    public void unloadRegion(ClientPlayer c) {
        // Uses the last recorded position, since that is the centre of the square the player was
        // added to.
        int i = (int)c.lastX >> 4;
        int i1 = (int)c.lastZ >> 4;

        for(int i2 = i - viewRadius; i2 <= i + viewRadius; ++i2) {
            for(int i3 = i1 - viewRadius; i3 <= i1 + viewRadius; ++i3) {
                ChunkWatchList c1 = getTile(i2, i3, false);

                if (c1 != null) {
                    c1.removePlayer(c);
                }
            }
        }

        players.remove(c);
    }

    private boolean isWithinRange(int i, int i1, int i2, int i3, int i4) {
        int i5 = i - i2;
        int i6 = i1 - i3;

        // A Chebyshev check: true only when both axis differences are within ±i4.
        return i5 >= -i4 && i5 <= i4 ? i6 >= -i4 && i6 <= i4 : false;
    }

    public void updateVisibility(ClientPlayer c) {
        int i = (int)c.posX >> 4;
        int i1 = (int)c.posZ >> 4;
        double d = c.lastX - c.posX;
        double d1 = c.lastZ - c.posZ;
        double d2 = d * d + d1 * d1;

        // Movement under 8 blocks (squared distance 64) is ignored, and lastX/lastZ are not
        // updated then.
        if(d2 >= 64.0D) {
            int i2 = (int)c.lastX >> 4;
            int i3 = (int)c.lastZ >> 4;
            int i4 = viewRadius;
            int i5 = i - i2;
            int i6 = i1 - i3;

            if(i5 != 0 || i6 != 0) {
                for(int i7 = i - i4; i7 <= i + i4; ++i7) {
                    for(int i8 = i1 - i4; i8 <= i1 + i4; ++i8) {
                        if(!isWithinRange(i7, i8, i2, i3, i4)) {
                            getTile(i7, i8, true).addPlayer(c);
                        }

                        // (i7 - i5, i8 - i6) walks the old square cell for cell. With radius 3,
                        // moving from chunk (0,0) to (1,0) adds column x = 4 and removes column x
                        // = -3.
                        if(!isWithinRange(i7 - i5, i8 - i6, i, i1, i4)) {
                            ChunkWatchList c1 = getTile(i7 - i5, i8 - i6, false);

                            if(c1 != null) {
                                c1.removePlayer(c);
                            }
                        }
                    }
                }

                fillRegion(c);
                c.lastX = c.posX;
                c.lastZ = c.posZ;
            }
        }
    }

    public boolean isConnected(ClientPlayer c, int i, int i1) {
        ChunkWatchList c1 = getTile(i, i1, false);
        // True only when the entry exists and lists the player, but its position is absent from
        // the player's visiblePositions.
        return c1 != null && c1.players.contains(c) && !c.visiblePositions.contains(c1.pos);
    }

    public void setViewRadius(int i) {
        // Clamped to 3..32, so a configured 50 becomes 32.
        int i1 = MathUtil.clamp(i, 3, 32);

        if(i1 != viewRadius) {
            int i2 = i1 - viewRadius;
            ArrayList arraylist = Lists.newArrayList(players);
            Iterator iterator = arraylist.iterator();

            while (iterator.hasNext()) {
                ClientPlayer c = (ClientPlayer) iterator.next();
                int i3 = (int) c.posX >> 4;
                int i4 = (int) c.posZ >> 4;

                if (i2 > 0) {
                    for (int i5 = i3 - i1; i5 <= i3 + i1; ++i5) {
                        for (int i6 = i4 - i1; i6 <= i4 + i1; ++i6) {
                            ChunkWatchList c1 = getTile(i5, i6, true);

                            if(!c1.players.contains(c)) {
                                c1.addPlayer(c);
                            }
                        }
                    }
                } else {
                    // When the radius shrinks, each cell of the old square outside the new one
                    // loses the player. Going from 10 to 5, cells 6 to 10 chunks away are dropped.
                    // getTile is called with true here, so missing entries are created before
                    // removal.
                    for (int i5 = i3 - viewRadius; i5 <= i3 + viewRadius; ++i5) {
                        for (int i6 = i4 - viewRadius; i6 <= i4 + viewRadius; ++i6) {
                            if (!isWithinRange(i5, i6, i3, i4, i1)) {
                                getTile(i5, i6, true).removePlayer(c);
                            }
                        }
                    }
                }
            }

            // Stored only after the loops, because the shrink branch still needs the old radius to
            // bound its square.
            viewRadius = i1;
        }
    }
}
