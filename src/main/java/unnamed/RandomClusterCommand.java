/*
 * Spreads a set of players or entities around a centre point and teleports them there. The command
 * reads centre x and z, a minimum spacing, a maximum range and a team flag, then one or more
 * player names or selectors. It scatters one random point per target, or one per team when the
 * flag is set, inside a square of half-width maxRadius. It then pushes apart points closer than
 * minRadius until a pass changes nothing, moves each target to its point and reports the average
 * nearest-neighbour distance.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class RandomClusterCommand extends ArgParser2 {
  private static final String ID_KEY = "CL_00001080";

  @Override
  public String getName() {
    return StringDecoder.decode("MjFlNjdmYjVlMzM0MzJlOTA4MjUwNmI0MGNhOTI0NTMxMjQ5OTlmSOSC");
  }

  @Override
  public int getRequiredPermissionLevel() {
    return 2;
  }

  @Override
  public String getUsage(WorldAccessor world) {
    return StringDecoder.decode("YjY0MzYwNWRkZmNkZGNkOGMzYzM4NDZlOTk5YjliYzQwM2RmSOSC");
  }

  @Override
  public void load(WorldAccessor world,
                              String[] args) {
    try {
      // Five fixed arguments come first, so at least one name or selector must follow them.
      if (args.length < 6) throw new WrongUsageException(StringDecoder.decode("YjY0MzYwNWRkZmNkZGNkOGMzYzM4NDZlOTk5YjliYzQwM2RmSOSC"));
      int argIndex = 0;
      Vec3 pos = world.getPosition();
      double baseX = pos.getX();
      // The centre coordinates are parsed against the sender's own position.
      double x = ArgParser2.parseCoordinate(baseX, args[argIndex++], true);
      double z = ArgParser2.parseCoordinate(pos.getZ(), args[argIndex++], true);
      double minRadius = ArgParser2.parseDouble(args[argIndex++], 0.0);
      // minRadius + 1.0 is passed as the second argument when parsing the maximum range.
      double maxRadius = ArgParser2.parseDouble(args[argIndex++], minRadius + 1.0);
      boolean relative = ArgParser2.parseBoolean(args[argIndex++]);
      List targets = Lists.newArrayList();
      while (argIndex < args.length) {
        String arg = args[argIndex++];
        if (ObfuscatedRuleParser.matchesRule(arg)) {
          List newTargets = ObfuscatedRuleParser.findAll(world, arg, AbstractAnimatedWidget.class);
          // A selector that matches nothing fails the whole command rather than being skipped.
          if (newTargets.size() == 0) throw new RegistryRecord();
          targets.addAll(newTargets);
        } else {
          ClientPlayer player = CommandRegistry2.getInstance().getPlayerManager().getPlayerByName(arg);
          // An unknown player name also fails the whole command.
          if (player == null) throw new FormattedText3();
          targets.add(player);
        }
      }
      // The affected count is reported before the empty check, so an empty target list reports
      // zero.
      world.handleEvent(ArgumentLimits.AFFECTED_ENTITIES, targets.size());
      if (targets.isEmpty()) throw new RegistryRecord();
      world.sendMessage(new FormattedText(StringDecoder.decode("ZmM3OWIyMzQzOWE3OGM1ZjE1MzIzZDk5MTc0OGYyZjIzSOSC")
              + (relative ? StringDecoder.decode("NDJmNmM1OGIyM2JiMmZkMjNmYTY4NzU0MGVjMjkyNzU4NmM2NzRmYTBiSOSC") : StringDecoder.decode("ZGJjNjdkMmMyOWExNDcwMjAzYTA2YmVkMmJmZjFhMDZhMGM2YWEzSOSC")),
          targets.size(),
          maxRadius,
          x,
          z,
          minRadius));
      Vector2 center = new Vector2(x, z);
      // Every target is placed in the level of the first target, not in its own.
      genRandClusters(world, targets, center, minRadius, maxRadius, 
          ((AbstractAnimatedWidget)targets.get(0)).world, relative);
    } catch (Throwable thrown) {
      // Any exception, checked or not, leaves through rethrow without being wrapped.
      throw rethrow(thrown);
    }
  }
  
  private void genRandClusters(WorldAccessor world, List targets, Vector2 center, double minRadius,
      double maxRadius, World2 level, boolean relative) throws FormattedException {
    Random random = new Random();
    double minX = center.xCoord - maxRadius;
    double minZ = center.yCoord - maxRadius;
    double maxX = center.xCoord + maxRadius;
    double maxZ = center.yCoord + maxRadius;
    // The point count must match how computeAvgDist assigns points, or pIndex would run past the
    // array.
    Vector2[] points = randomPoints(
      random, 
      relative ? countTeams(targets)
        : targets.size(), minX, minZ, maxX, maxZ);
    int iterations = minCircleDist(center, minRadius, level, random, 
        minX, minZ, maxX, maxZ, points, 
        relative);
    double dist = computeAvgDist(targets, level, points, relative);
    ArgParser2.notifyOperators(world, this,
        StringDecoder.decode("ZDUyOTU2Nzg0OGEyMmJlOTNmMTBkODdhYTFlMDBlYTM3ZDNmSOSC")
        + (relative ? StringDecoder.decode("NDJmNmM1OGIyM2JiMmZkMjNmYTY4NzU0MGVjMjkyNzU4NmM2NzRmYTBiSOSC") : StringDecoder.decode("ZGJjNjdkMmMyOWExNDcwMjAzYTA2YmVkMmJmZjFhMDZhMGM2YWEzSOSC")),
        points.length, center.xCoord, center.yCoord);
    // With a single point there is no neighbour and the distance stays at Double.MAX_VALUE, so
    // that message is sent only for two or more points.
    if (points.length > 1) world.sendMessage(new FormattedText(
        StringDecoder.decode("YjA4Y2IwNmZhY2ZmODdkYmIzOTczZTA0YTBlODIxMzViSOSC") + (
            relative ? StringDecoder.decode("NDJmNmM1OGIyM2JiMmZkMjNmYTY4NzU0MGVjMjkyNzU4NmM2NzRmYTBiSOSC") :
            StringDecoder.decode("ZGJjNjdkMmMyOWExNDcwMjAzYTA2YmVkMmJmZjFhMDZhMGM2YWEzSOSC")),
        String.format(
        StringDecoder.decode("YzVjZGFlOTI1YTA4ZTcwY2I1NGQ1OTU2MjIxZjZkMWIySOSC"), 
        Double.valueOf(dist)), 
        Integer.valueOf(iterations)));
  }

  /**
   * Counts distinct teams, with every entity that is not an AbstractHighlightWidget sharing one
   * null bucket. For example, two members of team A, one of team B and two other entities give {A,
   * B, null}, which is 3.
   */
  private int countTeams(List targets) {
    HashSet set = Sets.newHashSet();
    for (AbstractAnimatedWidget entity : (List<AbstractAnimatedWidget>) targets) {
      if (entity instanceof AbstractHighlightWidget) {
        set.add(((AbstractHighlightWidget) entity).getTeam());
        continue;
      }
      set.add(null);
    }
    return set.size();
  }
  
  /**
   * Returns the number of passes used and throws a FormattedException once 10000 passes are
   * reached. The message carries the point count, the centre and the smallest pairwise distance
   * found in the last pass.
   */
  private int minCircleDist(Vector2 center, double minRadius, World2 world, Random random, double minX, double minZ, double maxX, double maxZ, Vector2[] points, boolean relative) throws FormattedException {
    double dist = Float.MAX_VALUE;
    // i acts as a flag: 1 means the last pass moved some point and another pass is needed.
    int i = 1; int lastI;
    for (lastI = 0; lastI < 10000 && i != 0; lastI++) {
      i = 0;
      dist = Float.MAX_VALUE;
      for (int n = 0; n < points.length; n++) {
        Vector2 vec = points[n];
        int changeCount = 0;
        Vector2 avgDir = new Vector2();
        for (int m = 0; m < points.length; m++) {
          if (n == m) continue;
          Vector2 vec2 = points[m];
          double d = vec.distanceTo(vec2);
          dist = Math.min(d, dist);
          // Only neighbours nearer than minRadius add to the averaged direction.
          if (!(d < minRadius)) continue;
          changeCount++;
          avgDir.xCoord += vec2.xCoord - vec.xCoord;
          avgDir.yCoord += vec2.yCoord - vec.yCoord;
        }
        if (changeCount > 0) {
          avgDir.xCoord /= changeCount;
          avgDir.yCoord /= changeCount;
          // A zero-length average, such as two coinciding points, gives no direction to move away
          // from, so the point is re-rolled instead.
          if (avgDir.length() > 0.0) {
            avgDir.normalize();
            vec.moveAway(avgDir);
          } else {
            vec.randomize(random, minX, minZ, maxX, maxZ);
          }
          i = 1;
        } 
        // extendTo returning true also forces another pass.
        if (vec.extendTo(minX, minZ, maxX, maxZ)) {
          i = 1;
        }
      } 
      // Spot validity is checked only after a pass with no spacing or bounds changes. Re-rolling
      // any point forces further passes.
      if (i == 0)
        for (Vector2 vec : points) {
          if (!vec.isValidSpot(world)) {
            vec.randomize(random, minX, minZ, maxX, maxZ);
            i = 1;
          } 
        }  
    } 
    if (lastI >= 10000)
      throw new FormattedException(StringDecoder.decode("ZDM0NmQwZTllYTNkMzI3MTM4ZDczNmM5OWJjMTAwN2I2YmUzM2ZkMDFjSOSC")
          + (relative ? StringDecoder.decode("NDJmNmM1OGIyM2JiMmZkMjNmYTY4NzU0MGVjMjkyNzU4NmM2NzRmYTBiSOSC") : StringDecoder.decode("ZGJjNjdkMmMyOWExNDcwMjAzYTA2YmVkMmJmZjFhMDZhMGM2YWEzSOSC")), 
        points.length,
        center.xCoord, 
        center.yCoord, 
        String.format(StringDecoder.decode("YzVjZGFlOTI1YTA4ZTcwY2I1NGQ1OTU2MjIxZjZkMWIySOSC"), Double.valueOf(dist)));
    return lastI;
  }
  
  private double computeAvgDist(List entities, World2 world, Vector2[] points, boolean relative) {
    double dist = 0.0;
    int pIndex = 0;
    HashMap map = Maps.newHashMap();
    for (int n = 0; n < entities.size(); n++) {
      AbstractAnimatedWidget entity = (AbstractAnimatedWidget)entities.get(n);
      Vector2 pos;
      if (relative) {
        // The same team key as countTeams is used, so each team takes one new point the first time
        // it appears.
        AbstractCharMap cluster = (entity instanceof AbstractHighlightWidget) ? ((AbstractHighlightWidget)entity).getTeam() : null;
        if (!map.containsKey(cluster)) map.put(cluster, points[pIndex++]); 
        pos = (Vector2)map.get(cluster);
      } else {
        pos = points[pIndex++];
      } 
      // x and z are snapped to the block centre, and the height comes from the point's getTopY.
      entity.setPositionAndUpdate(MathUtil.floor(pos.xCoord) + 0.5F, pos.getTopY(world), MathUtil.floor(pos.yCoord) + 0.5);
      double minD = Double.MAX_VALUE;
      for (Vector2 p2 : points) {
        // The point's own entry is excluded by reference, not by coordinates.
        if (pos != p2) minD = Math.min(pos.distanceTo(p2), minD); 
      } 
      dist += minD;
    } 
    // The average is taken per entity, so in team mode a shared point counts once for each member.
    dist /= entities.size();
    return dist;
  }
  
  private Vector2[] randomPoints(Random random, int count, double minX, double minZ, double maxX, double maxZ) {
    Vector2[] coords = new Vector2[count];
    for (int i = 0; i < coords.length; i++) {
      Vector2 vec = new Vector2();
      vec.randomize(random, minX, minZ, maxX, maxZ);
      coords[i] = vec;
    } 
    return coords;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked, so the original throwable leaves unchanged. Callers write throw
    // rethrow(...) so the compiler treats the call as a throw.
    throw (T) thrown;
  }
}
