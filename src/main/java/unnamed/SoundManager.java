/*
 * Plays sounds through a sound-system wrapper and tracks each playing source under a generated
 * name. release turns a ShapeProperties into a named source with computed volume, pitch and range,
 * and records it in several maps and lists. updateSources, called once per tick, refreshes
 * Validatable sources, drops sources that have finished and re-releases sounds whose scheduled
 * tick has come. Category volumes come from configFileLoader, while the MASTER level goes to the
 * sound system's own master volume. Most public methods return early while running is false, and
 * cleanup resets that flag.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import io.netty.util.internal.ThreadLocalRandom;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import paulscode.sound.SoundSystemConfig;
import paulscode.sound.SoundSystemException;
import paulscode.sound.codecs.CodecJOrbis;
import paulscode.sound.libraries.LibraryLWJGLOpenAL;

public class SoundManager {
  /**
   * Marker attached to every log call in this class.
   */
  static final Marker marker = MarkerManager.getMarker(StringDecoder.decode("NTBkNmQwZjcwYjE1M2M1NWQwMjZmYjg2NjdmYWE4YWIzZmNkYzIySOSC"));
  static final Logger logger = LogManager.getLogger();
  private final TemplateLoader templateLoader;
  final ConfigFileLoader configFileLoader;

  public SafeSoundSystem soundSystem;

  /**
   * Gates most public methods; cleanup sets it back to false.
   */
  boolean running;
  /**
   * Advanced once per updateSources call; the values in sourceDelays and sourceTicks are absolute
   * readings of this counter.
   */
  private int tick = 0;
  /**
   * Generated source name to the ShapeProperties it plays; as a Guava BiMap, put throws if the
   * same ShapeProperties is already bound to another name.
   */
  private final Map sourcesByName = HashBiMap.create();
  /**
   * Live inverse view, so removals from sourcesByName, including through its entry iterator, show
   * up here too.
   */
  private final Map namesBySource = ((BiMap) this.sourcesByName).inverse();
  /**
   * Placement chosen when each source was released, reused whenever its volume or pitch is
   * recomputed.
   */
  private Map sourcePositions = Maps.newHashMap();
  /**
   * Category to source names, so setVolume can reach every source in a category; MASTER is never
   * stored here.
   */
  private final Multimap namesByAttenuation = HashMultimap.create();
  /**
   * Sources that implement Validatable, refreshed and re-positioned on each updateSources call.
   */
  private final List validatables = Lists.newArrayList();
  /**
   * ShapeProperties to the tick at which it is released again; filled by setDelay and by looping
   * sounds that use fade ticks.
   */
  private final Map sourceTicks = Maps.newHashMap();
  /**
   * Source name to the tick that ends its start grace period, set to 20 ticks after release.
   */
  private final Map sourceDelays = Maps.newHashMap();
  private static final String CLASS_ID = "CL_00001141";

  /**
   * Registers the LWJGL OpenAL library and the JOrbis codec with SoundSystemConfig; a
   * SoundSystemException is only logged and construction still finishes.
   */
  public SoundManager(TemplateLoader templateLoader, ConfigFileLoader rangeMap) {
    this.templateLoader = templateLoader;
    this.configFileLoader = rangeMap;

    try {
      SoundSystemConfig.addLibrary(LibraryLWJGLOpenAL.class);
      SoundSystemConfig.setCodec(StringDecoder.decode("NDliMjJjMTExYzc2MGFiMjE2ZTkyMGFiOThjMjdlODkyZjNjSOSC"), CodecJOrbis.class);
    } catch (SoundSystemException e) {
      logger.error(marker, StringDecoder.decode("YjBiYTUxNThlMGRlZTJmYTc5MjgxMmUyZGIxMmJjZjUzNmExZDVlSOSC"), e);
    }

  }

  /**
   * Cleanup runs first so that running is false, otherwise startThread would do nothing.
   */
  public void initialize() {
    this.cleanup();
    this.startThread();
  }

  /**
   * Synchronized so that concurrent callers cannot both pass the running check. If starting the
   * thread throws, the master weight is set to 0 and the config report is written.
   */
  private synchronized void startThread() {
    if (!this.running) {
      try {
        (new Thread(new StartupTask(this), StringDecoder.decode("YjNmNTJmYTc3NjM4MzAxOGVmYzBhMmExZjAzN2I4ZWFmZDMzN2NkSOSC"))).start();
      } catch (RuntimeException e) {
        logger.error(marker, StringDecoder.decode("YmMwNThmNzBlZGE4NzRjYTVmZjFmYWNiMmM2NTRhMTQzSOSC"), e);
        this.configFileLoader.setWeight(Element.MASTER, 0.0F);
        this.configFileLoader.writeReport();
      }
    }
  }

  private float getAttenuation(Element category) {
    // Null and MASTER give 1.0 because the master level is applied separately through
    // setMasterVolume.
    return category != null && category != Element.MASTER ? this.configFileLoader.getWeight(category) : 1.0F;
  }

  /**
   * For a non-MASTER category, the new level is read back from configFileLoader rather than from
   * value, and each source's volume is recomputed. Example: source volume 0.8, placement scale
   * 1.0, weight 0.5 gives 0.4.
   */
  public void setVolume(Element source, float value) {
    if (this.running) {
      if (source == Element.MASTER) {
        this.soundSystem.setMasterVolume(value);
      } else {
        Iterator iterator = this.namesByAttenuation.get(source).iterator();

        while (iterator.hasNext()) {
          String name = (String) iterator.next();
          ShapeProperties sound = (ShapeProperties) this.sourcesByName.get(name);
          float volume = this.computeVolume(sound, (Placement) this.sourcePositions.get(sound), source);
          // A zero result stops the source instead of muting it, and updateSources later removes
          // it.
          if (volume <= 0.0F) {
            this.stopSource(sound);
          } else {
            this.soundSystem.setVolume(name, volume);
          }
        }
      }
    }

  }

  public void cleanup() {
    if (this.running) {
      this.clearSources();
      this.soundSystem.cleanup();
      this.running = false;
    }

  }

  /**
   * Only stops the sources and does not call removeSource. Emptying sourcesByName also empties
   * namesBySource.
   */
  public void clearSources() {
    if (this.running) {
      Iterator it = this.sourcesByName.keySet().iterator();

      while (it.hasNext()) {
        String name = (String) it.next();
        this.soundSystem.stop(name);
      }

      this.sourcesByName.clear();
      this.sourceTicks.clear();
      this.validatables.clear();
      this.namesByAttenuation.clear();
      this.sourcePositions.clear();
      this.sourceDelays.clear();
    }

  }

  /**
   * Works in three passes: refresh Validatable sources, remove finished sources, then release
   * sounds whose scheduled tick has been reached.
   */
  public void updateSources() {
    ++this.tick;
    Iterator iterator = this.validatables.iterator();

    Validatable validatable;
    while (iterator.hasNext()) {
      validatable = (Validatable) iterator.next();
      validatable.refresh();
      // Expired sources are only stopped here; the second pass removes them on this or a later
      // call.
      if (validatable.isExpired()) {
        this.stopSource(validatable);
      } else {
        String name = (String) this.namesBySource.get(validatable);
        // The category is resolved again from the source's current settings, so the weight follows
        // any change in them.
        this.soundSystem.setVolume(name,
            this.computeVolume(validatable, (Placement) this.sourcePositions.get(validatable),
                this.templateLoader.getSegment(validatable.getSettings()).getAttenuation()));
        this.soundSystem.setPitch(name,
            this.computePitch(validatable, (Placement) this.sourcePositions.get(validatable)));
        this.soundSystem.setPosition(name,
            validatable.getAlpha(), validatable.getDepth(), validatable.getScale());
      }
    }

    try {
      Iterator entryIterator = this.sourcesByName.entrySet().iterator();

      // Drop sources that stopped playing once their start delay has passed
      scan:
      while (true) {
        String name;
        ShapeProperties sound;
        int fade;
        // The inner loop skips sources still playing, and the outer loop skips those inside their
        // grace period. Example: a source released at tick 100 has delay 120, so at tick 110 it is
        // kept even though it is not playing.
        do {
          do {
            if (!entryIterator.hasNext()) {
              break scan;
            }

            Map.Entry entry = (Map.Entry) entryIterator.next();
            name = (String) entry.getKey();
            sound = (ShapeProperties) entry.getValue();
          } while (this.soundSystem.playing(name));
        } while (((Integer) this.sourceDelays.get(name)).intValue() > this.tick);

        fade = sound.getFadeTicks();
        // release creates a non-looping source when fade ticks are above 0, so a looping sound is
        // kept going by scheduling a new release fade ticks from now.
        if (sound.isLooping() && fade > 0) {
          this.sourceTicks.put(sound, this.tick + fade);
        }

        // Removing through the iterator also clears the entry from namesBySource.
        entryIterator.remove();
        logger.debug(marker, StringDecoder.decode("ZDQ1NDZlNDZjZjFhMzY5ODlmNDBlYWU4ZGJiZDU5NjM3YTgzOTA4NGVkSOSC"), new Object[]{name});
        this.soundSystem.removeSource(name);
        this.sourceDelays.remove(name);
        this.sourcePositions.remove(sound);

        // Any RuntimeException while resolving the category is ignored so the remaining cleanup
        // for this source still runs.
        try {
          this.namesByAttenuation.remove(this.templateLoader.getSegment(sound.getSettings()).getAttenuation(), name);
        } catch (RuntimeException ignored) {
          ;
        }

        if (sound instanceof Validatable) {
          this.validatables.remove(sound);
        }
      }
    } catch (ConcurrentModificationException e) {
      // A ConcurrentModificationException ends this pass; any remaining entries are checked on a
      // later call.
      System.out.println(this.sourcesByName.size());
      e.printStackTrace();
    }

    // Each due sound is refreshed if it is Validatable and then released. release never touches
    // sourceTicks, so removing through this iterator is not disturbed.
    Iterator tickIterator = this.sourceTicks.entrySet().iterator();

    while (tickIterator.hasNext()) {
      Map.Entry entry = (Map.Entry) tickIterator.next();
      if (this.tick >= ((Integer) entry.getValue()).intValue()) {
        ShapeProperties sound = (ShapeProperties) entry.getKey();
        if (sound instanceof Validatable) {
          validatable = (Validatable) sound;
          validatable.refresh();
        }

        this.release(sound);
        tickIterator.remove();
      }
    }

  }

  public boolean isActive(ShapeProperties sound) {
    if (!this.running) {
      return false;
    } else {
      String name = (String) this.namesBySource.get(sound);
      // True while the sound system reports the source playing, or when it has a recorded delay
      // that is at or below the current tick.
      return name == null ? false : this.soundSystem.playing(name) || this.sourceDelays.containsKey(name) && ((Integer) this.sourceDelays.get(name)).intValue() <= this.tick;
    }
  }

  /**
   * Only stops playback; the source's bookkeeping stays until updateSources removes it.
   */
  public void stopSource(ShapeProperties source) {
    if (this.running) {
      String name = (String) this.namesBySource.get(source);
      if (name != null) {
        this.soundSystem.stop(name);
      }

    }
  }

  /**
   * Returns without playing when master volume is 0 or less, when no segment matches the settings,
   * when the placement is TemplateLoader.ORIGIN, or when the computed volume is 0.
   */
  public void release(ShapeProperties source) {
    if (this.running) {
      if (this.soundSystem.getMasterVolume() <= 0.0F) {
        logger.debug(marker, StringDecoder.decode("NjMzNzBkMzkyNjYyNDNkNGY1ODdkYWJmM2UwYjRhYjJjMjcxYzlkSOSC"), new Object[]{source.getSettings()});
      } else {
        WeightedRandomPool segment = this.templateLoader.getSegment(source.getSettings());
        if (segment == null) {
          logger.warn(marker, StringDecoder.decode("NjUzN2FlOTU4ZTUzN2YzNGQyMTk1YTAxNTMxZjhhM2VhZTkzSOSC"), new Object[]{source.getSettings()});
        } else {
          Placement placement = segment.getPlacement();
          if (placement == TemplateLoader.ORIGIN) {
            logger.warn(marker, StringDecoder.decode("NTY2YzY5ZDlkZWQxZjJkMzkwZmQyMjIwZjY5MGIxODMyMDJiNWQxZGZkY2JmSOSC"), new Object[]{segment.getValue()});
          } else {
            float size = source.getVolume();
            // Hearing range is 16 scaled by volumes above 1; a volume of 2.5 gives 40, while 0.5
            // keeps 16.
            float maxDistance = 16.0F;
            if (size > 1.0F) {
              maxDistance *= size;
            }

            Element attenuation = segment.getAttenuation();
            float volume = this.computeVolume(source, placement, attenuation);
            double pitch = this.computePitch(source, placement);
            ResourceKey sound = placement.getOrigin();
            if (volume == 0.0F) {
              logger.debug(marker, StringDecoder.decode("MmY5OWY3NzhkNzFmNDM2NjJlNDA2MDQ1ZDhjYTNlMjZlOTVkZDYwZjBiSOSC"), new Object[]{sound});
            } else {
              // Only loops natively when no fade ticks are set; faded loops are replayed through
              // sourceTicks instead.
              boolean looping = source.isLooping() && source.getFadeTicks() == 0;
              // A random UUID gives each playback its own name, so the same sound can be released
              // again without reusing a name.
              String name = UuidUtil.randomUuid(ThreadLocalRandom.current()).toString();
              if (placement.isStreaming()) {
                this.soundSystem
                    .newStreamingSource(false, name, createUrl(sound), sound.toString(), looping,
                        source.getAlpha(), source.getDepth(), source.getScale(),
                        source.getAttenuationType().getTypeId(), maxDistance);
              } else {
                this.soundSystem
                    .newSource(false, name, createUrl(sound), sound.toString(), looping,
                        source.getAlpha(), source.getDepth(), source.getScale(),
                        source.getAttenuationType().getTypeId(), maxDistance);
              }

              logger.debug(marker, StringDecoder.decode("YmJkODM0YjNlZWE1MGJhMjU0MmYzNWQwNDE2MmRiOWQ5ZmQ2NDc3NzA5SOSC"),
                  new Object[]{placement.getOrigin(), segment.getValue(), name});
              this.soundSystem.setPitch(name, (float) pitch);
              this.soundSystem.setVolume(name, volume);
              this.soundSystem.play(name);
              // The source counts as alive for 20 ticks even before it reports playing, so
              // updateSources does not drop it at once.
              this.sourceDelays.put(name, this.tick + 20);
              this.sourcesByName.put(name, source);
              this.sourcePositions.put(source, placement);
              // MASTER sources are left out because setVolume handles MASTER through the master
              // volume.
              if (attenuation != Element.MASTER) {
                this.namesByAttenuation.put(attenuation, name);
              }

              if (source instanceof Validatable) {
                this.validatables.add((Validatable) source);
              }

            }
          }
        }
      }
    }
  }

  /**
   * Overwrites any earlier schedule for the same sound. Example: at tick 50 with delay 10, it is
   * released when updateSources brings tick to 60.
   */
  public void setDelay(ShapeProperties sound, int delay) {
    this.sourceTicks.put(sound, this.tick + delay);
  }

  // Builds a URL whose stream is served through the resource handler instead of a real connection
  private static URL createUrl(ResourceKey loc) {
    String url = String.format(StringDecoder.decode("M2I2YmJkZDAzMmQ1YmE2OGZlNzMwZjA2M2JhNzFlZDgzZDMwYjg0SOSC"), StringDecoder.decode("YWEyMzQwNDM1ZWM2OWVlYTYyNDYwYzc5ODhhMzU1NWUwSOSC"), loc.getNamespace(),
        loc.getPath());
    ResourceStreamHandler handler = new ResourceStreamHandler(loc);

    try {
      // A null context means the spec string alone forms the URL.
      return new URL((URL) null, url, handler);
    } catch (MalformedURLException e) {
      throw new Error(StringDecoder.decode("NGY5ZjZmZWZjZTRlOGI2ZmMwYzRiZDljYzU0NDAwYTE3SOSC"));
    }
  }

  /**
   * Position and angles are interpolated between previous and current values by divider. Example:
   * prevX 10, posX 12, divider 0.25 gives x 10.5. Eye height is added to y.
   */
  public void updateListener(AbstractHighlightWidget centralWidget, float divider) {
    if (this.running && centralWidget != null) {
      float rotationPitch = centralWidget.prevPitch
          + (centralWidget.pitch - centralWidget.prevPitch) * divider;
      float rotationYaw = centralWidget.prevYaw + (centralWidget.yaw - centralWidget.prevYaw) * divider;
      double x = centralWidget.prevX + (centralWidget.posX - centralWidget.prevX) * divider;
      double y = centralWidget.prevY + (centralWidget.posY - centralWidget.prevY) * divider
          + centralWidget.getEyeHeight();
      double z = centralWidget.prevZ + (centralWidget.posZ - centralWidget.prevZ) * divider;
      // Degrees become radians via 0.017453292. The forward vector is built from yaw plus 90 and
      // negated pitch, and the up vector from that pitch shifted by 90.
      float cosYaw = MathUtil.sin((rotationYaw + 90.0F) * 0.017453292F);
      float sinYaw = MathUtil.cos((rotationYaw + 90.0F) * 0.017453292F);
      float cosPitchNeg = MathUtil.sin(-rotationPitch * 0.017453292F);
      float sinPitchNeg = MathUtil.cos(-rotationPitch * 0.017453292F);
      float cosPitchAdjNeg = MathUtil.sin((-rotationPitch + 90.0F) * 0.017453292F);
      float sinPitchAdjNeg = MathUtil.cos((-rotationPitch + 90.0F) * 0.017453292F);
      float dx = cosYaw * cosPitchNeg;
      float dz = sinYaw * cosPitchNeg;
      float ux = cosYaw * cosPitchAdjNeg;
      float uz = sinYaw * cosPitchAdjNeg;
      this.soundSystem.setListenerPosition((float) x, (float) y, (float) z);
      this.soundSystem.setListenerOrientation(dx, sinPitchNeg, dz, ux, sinPitchAdjNeg, uz);
    }

  }

  private float computePitch(ShapeProperties sound, Placement defn) {
    // Clamped to 0.5..2.0; a height of 1.5 with a placement weight of 2 gives 3, which becomes
    // 2.0.
    return (float) MathUtil.clamp(sound.getHeight() * defn.getWeight(), 0.5D, 2.0D);
  }

  private float computeVolume(ShapeProperties sound, Placement defn, Element category) {
    // Clamped to 0..1 before the category weight applies. Example: 1.2 times 1.0 clamps to 1.0,
    // then weight 0.5 gives 0.5.
    return (float) MathUtil.clamp(sound.getVolume() * defn.getScale(), 0.0D, 1.0D)
        * this.getAttenuation(category);
  }

  /**
   * Has no running check and pauses every tracked source by name; playAll resumes them the same
   * way.
   */
  public void pauseAll() {
    Iterator iterator = this.sourcesByName.keySet().iterator();

    while (iterator.hasNext()) {
      String name = (String) iterator.next();
      logger.debug(marker, StringDecoder.decode("MzcxMmE4MDM1MzdhNTU2OTE5MjI1NGU0Zjg3NTdkYzFiYTY5SOSC"), new Object[]{name});
      this.soundSystem.pause(name);
    }

  }

  public void playAll() {
    Iterator iterator = this.sourcesByName.keySet().iterator();

    while (iterator.hasNext()) {
      String name = (String) iterator.next();
      logger.debug(marker, StringDecoder.decode("ZjgyNGMyZTZiNDU3NDRiYTk0YjAyZjEwMWU0ZTBmY2U3ZDRiNDA5NGY2SOSC"), new Object[]{name});
      this.soundSystem.play(name);
    }

  }
}
