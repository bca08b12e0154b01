/*
 * Keeps a queue of music tracks with cover textures, and plays them with JavaFX from a local cache
 * directory. The constructor rebuilds the queue from an index file in that directory. `enqueue`
 * and `remove` rewrite that index. `search` fetches candidate tracks over HTTPS and stores them as
 * the fallback list for `playNext`. `play` either starts a `MediaPlayer` on a cached file or hands
 * a missing file to a download thread. Covers go into a shared id-keyed texture map that
 * `getTexture` reads.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.SwingUtilities;

public class MusicManager {

    private static MusicManager instance;
    /**
     * Host part of the search URL, placed between the decoded prefix and the decoded path in
     * `search`.
     */
    String baseUrl = StringDecoder.decode("Yzk1YjA4MTYxZDA3ODlkZjIzMzFmZjU5NDExMWIwYjhiNzcySOSC");
    /**
     * Maps a track timestamp to its cover texture, and holds a null value while a load for that id
     * has been requested.
     */
    HashMap<Long, ResourceLocation> textures = new HashMap<>();
    private SessionToken current = null;
    private ArrayList<SessionToken> searchResults = null;
    private MediaPlayer player = null;
    File directory;
    /**
     * At most one download is tracked here, and `play` interrupts the previous one before starting
     * another.
     */
    Thread downloadThread = null;
    /**
     * Used only when a new `MediaPlayer` is built in `play`, starting at 0.2.
     */
    private double volume = 0.2;
    private ArrayList<SessionToken> tracks = new ArrayList<>();

    public MusicManager() {
        // The cache directory sits under the client's run directory, in the music folder, as a
        // further named subfolder.
        directory = new File(GameClient.getInstance().runDirectory.toString() + File.separator + Directories.MUSIC + File.separator + StringDecoder.decode("N2Y4NjIyNzM5ZGQzMWM5YmI4NTQ0NzFlNDJjODM2ZWY1NGZiMWZlSOSC"));
        if (!directory.exists()) {
            directory.mkdirs();
        } else {
            // Files ending in either suffix are deleted at startup; the first suffix is the one
            // `play` appends to cached track files, so every cached download is discarded each
            // time the manager is created.
            for (File file : directory.listFiles()) {
                if (file.getName().endsWith(StringDecoder.decode("NzQ1Y2RjYjUzMDc5NmY0NjJlYTcwNjZlOGU1MDg4ZjA3MDYyNmNhSOSC")) || file.getName().endsWith(StringDecoder.decode("NGQ2YWIyOTgwMDcyYTAzMWFmNDFhMjNmMWU3YmUwMzY3NzMwZmExOTIxMDBhSOSC"))) {
                    file.delete();
                }
            }
        }
        File file = new File(directory, StringDecoder.decode("ZTRhNmQwMTg3ZGNkNmU2OGMxOGY4NjM1ODRjOGFlYzNiSOSC"));
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                // Lines are joined onto a decoded starting string with no line breaks before
                // parsing, so the index format must not depend on newlines.
                String s = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
                String s1;
                while ((s1 = reader.readLine()) != null) {
                    s += s1;
                }
                // Each parsed entry becomes a queued track in file order, and entries with a cover
                // value start their cover load immediately.
                for (BaseRule rule : RuleParser.parse(s).getEntries()) {
                    Config config = rule.getConfig();
                    SessionToken token = new SessionToken(config);
                    tracks.add(token);
                    if (token.getValue() != null) {
                        loadCover(token.getTimestamp(), token.getValue());
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Block until the task queued on the Swing thread has counted down
        CountDownLatch latch = new CountDownLatch(1);
        SwingUtilities.invokeLater(new ToolkitInitTask(this, latch));
        try {
            // If the wait is interrupted, construction carries on without the Swing task having
            // finished.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void enqueue(SessionToken token) {
        // Duplicates are detected by timestamp, not by object equality, so a second token for the
        // same track is ignored and the index is not rewritten.
        for (SessionToken t : tracks) {
            if (t.getTimestamp() == token.getTimestamp()) {
                return;
            }
        }
        tracks.add(token);
        saveIndex();
    }

    public void remove(SessionToken token) {
        // Removal relies on `SessionToken` equality, and the index is rewritten even when nothing
        // was removed.
        tracks.remove(token);
        saveIndex();
    }

    private void saveIndex() {
        File file = new File(directory, StringDecoder.decode("ZTRhNmQwMTg3ZGNkNmU2OGMxOGY4NjM1ODRjOGFlYzNiSOSC"));
        Entry entry = new Entry();
        // The whole index is regenerated from `tracks` in queue order and overwrites the file,
        // using the platform default charset as the reader does.
        for (SessionToken t : tracks) {
            entry.add(t.toBundle());
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(entry.toString().getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor waits for a task queued on the Swing event thread, so the first call must
     * come from another thread to ever return.
     */
    public static MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }

    public void loadCover(long id, String url) {
        // The null placeholder is stored before loading so repeated requests for one id start only
        // one texture load.
        if (textures.containsKey(id)) return;
        textures.put(id, null);
        MinecraftProfileTexture texture = new MinecraftProfileTexture(url, new HashMap<>());
        ResourceLocation resourceLocation = new ResourceLocation(StringDecoder.decode("NmVkY2QzNDNlYTVjMThmNzYzN2YxYTUxMzZjODZhOWM0OGZmMDk4SOSC") + texture.getHash());
        ImageSlot slot = new ImageSlot(this, id, resourceLocation);
        // The `ImageSlot` receives this manager and the id, tying the finished image back to this
        // track's entry in `textures`.
        ImageFileLoader loader = new ImageFileLoader((File) null, texture.getUrl(), (ResourceLocation) null, slot);
        GameClient.getInstance().getTextureManager().loadTexture(resourceLocation, loader);
    }

    public ResourceLocation getTexture(long id) {
        return textures.get(id);
    }

    private BaseRule fetchRule(String url) {
        try {
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line = null;
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            // Response lines are concatenated without separators, and any I/O failure yields null
            // rather than an exception.
            return RuleParser.parse(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<SessionToken> search(String query) {
        ArrayList<SessionToken> results = new ArrayList<>();
        try {
            BaseRule response = fetchRule(StringDecoder.decode("ZTgzNDNmM2ZlOGU0YmRjNjA1ZGViMTBkYWMxMDNjMTI2NDkzMDI5SOSC") + baseUrl + StringDecoder.decode("N2YyNjdmN2ZjNGNlOTE3ZDA1ODE5ZjM2YTI0NGY3YTYxSOSC") + URLEncoder.encode(query, StringDecoder.decode("YzI2OTVlZGY5M2U2YTVmZmFiN2E4MmMwYzE2ZGY5Yjc1NWZlZmVjSOSC")));
            Entry entry = response != null ? response.getEntries() : null;
            if (entry != null) for (BaseRule rule : entry) {
                Config config = rule.getConfig();
                // A missing timestamp becomes 0 and a missing name becomes null, and an empty
                // value rule means the track has no cover.
                long timestamp = config.getLong(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"), 0L);
                String name = config.getString(StringDecoder.decode("ZDFkMjJmMjlmNGQ3MDcxYjFiMmNlMTBiZTIyMWExMzdiOTYyMjM3NjdlNzM1SOSC"), null);
                BaseRule value = config.getRule(StringDecoder.decode("Y2UzM2E3NzA4NDVkMzYwYjUwZDJjOGNmNzJmYTEzNTYxM2FkSOSC"));
                String v = value.isEmpty() ? null : value.getValue();
                results.add(new SessionToken(timestamp, name, v));
                if (v != null) {
                    loadCover(timestamp, v);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The previous results are replaced even when the request failed, leaving an empty
        // fallback list for `playNext`.
        searchResults = results;
        return results;
    }

    public void play(SessionToken token) {
        // The current track changes before the file is checked, so `playNext` advances from it
        // even while it is still downloading.
        current = token;
        if (player != null) {
            player.stop();
        }
        // The cached file name is the timestamp plus a fixed suffix, so timestamp 42 maps to "42"
        // followed by that suffix.
        File file = new File(directory, token.getTimestamp() + StringDecoder.decode("NzQ1Y2RjYjUzMDc5NmY0NjJlYTcwNjZlOGU1MDg4ZjA3MDYyNmNhSOSC"));
        if (!file.exists()) {
            if (downloadThread != null) {
                downloadThread.interrupt();
            }
            // In this branch `player` keeps the stopped previous player, and starting playback
            // after download is left to `FileDownloadTask`.
            downloadThread = new Thread(new FileDownloadTask(this, token, file));
            downloadThread.start();
        } else {
            Media media = new Media(file.toURI().toString());
            player = new MediaPlayer(media);
            player.setVolume(volume);
            player.setAutoPlay(true);
            // `RefreshTask` runs when the media ends, receiving this manager.
            player.setOnEndOfMedia(new RefreshTask(this));
        }
    }

    public SessionToken getCurrent() {
        return current;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public Thread getDownloadThread() {
        return downloadThread;
    }

    public void setVolume(double volume) {
        // A player that is already running keeps its old volume.
        this.volume = volume;
    }

    public void playNext() {
        // The queue takes priority. With tracks [A, B, C] and current B, C plays. With current C,
        // or a current not found in the queue, the loop ends without playing and the search
        // results are tried instead.
        if (!tracks.isEmpty()) {
            if (current == null) {
                play(tracks.get(0));
                return;
            } else {
                boolean temp = false;
                for (SessionToken token : tracks) {
                    if (temp) {
                        play(token);
                        return;
                    }
                    if (token.getTimestamp() == current.getTimestamp()) {
                        temp = true;
                    }
                }
            }
        }
        // The same next-after-current scan is used on the last search results, and nothing plays
        // if current is their last entry or absent from them.
        if (searchResults != null && !searchResults.isEmpty()) {
            if (current != null) {
                boolean temp = false;
                for (SessionToken token : searchResults) {
                    if (temp) {
                        play(token);
                        return;
                    }
                    if (token.getTimestamp() == current.getTimestamp()) {
                        temp = true;
                    }
                }
            } else play(searchResults.get(0));
        }
    }

    public List<SessionToken> getTracks() {
        // The live list is returned, so changes made through it are not written to the index.
        return tracks;
    }
}
