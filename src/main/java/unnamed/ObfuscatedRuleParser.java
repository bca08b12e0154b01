/*
 * Resolves a rule string of a main key plus bracketed arguments into a list of matching objects
 * taken from one or more worlds. findAll checks the whole rule against RULE_PATTERN, checks a
 * permission, parses the argument text into a map of string values, and validates the map. For
 * each world, findAll then builds a list of Guava predicates from that map, gathers candidates
 * through collectCandidates, and sorts, shuffles and trims the combined list in filterCandidates.
 * findOne, findPlayer and findElements wrap findAll, and isRule and matchesRule check only the
 * syntax. The only shared state is the compiled patterns and the reserved-key set, which the
 * static initializer sets once.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ObfuscatedRuleParser 
{
    /**
     * Matched against the whole rule: group 1 is the main key, and group 2, which may be null, is
     * the argument text handed to parseArgs.
     */
    private static final Pattern RULE_PATTERN;
    /**
     * Used with find() to read positional argument values in order; group 1 of each match is the
     * value, and parseArgs gives keys only to the first four matches.
     */
    private static final Pattern ARG_PATTERN;
    /**
     * Scans the text left after the last positional match; group 1 of each match becomes a map key
     * and group 2 its value.
     */
    private static final Pattern EXTRA_PATTERN;
    /**
     * If any of these keys is present, resolveWorlds searches only the accessor's own world. They
     * are the same keys that offsetPoint, the offset reads in collectCandidates and
     * parseIndexRange use.
     */
    private static final Set RESERVED_KEYS;
    private static final String classId = "CL_00000086";

    /**
     * Returns null unless exactly one ClientPlayer matches, as findOne decides.
     */
    public static ClientPlayer findPlayer(final WorldAccessor accessor, final String rule) {
        return (ClientPlayer)findOne(accessor, rule, ClientPlayer.class);
    }

    /**
     * Returns null both when nothing matches and when two or more match, so a caller cannot tell
     * these cases apart. The cast means cls must name AbstractAnimatedWidget or a subtype.
     */
    public static AbstractAnimatedWidget findOne(final WorldAccessor accessor, final String rule, final Class cls) {
        final List result = findAll(accessor, rule, cls);
        return (result.size() == 1) ? (AbstractAnimatedWidget)result.get(0) : null;
    }

    /**
     * Returns null rather than an empty collection when nothing matches. Otherwise it returns one
     * TextComponent per widget name, in the order findAll produced.
     */
    public static ElementCollection findElements(final WorldAccessor accessor, final String rule) {
        final List result = findAll(accessor, rule, AbstractAnimatedWidget.class);
        if (result.isEmpty()) 
        {
            return null;
        }
        final List items = Lists.newArrayList();
        for (final AbstractAnimatedWidget widget : (List<AbstractAnimatedWidget>)result) 
        {
            items.add(new TextComponent(widget.getName()));
        }
        return ElementCollections.create(items);
    }

    /**
     * All three early exits return the immutable Collections.emptyList(), so a caller must not add
     * to the result in those cases.
     */
    public static List findAll(final WorldAccessor accessor, final String rule, final Class cls) {
        final Matcher matcher = ObfuscatedRuleParser.RULE_PATTERN.matcher(rule);
        // Because of the short-circuit, the level-1 permission is checked only for text that
        // already matches the rule syntax.
        if (!matcher.matches() || !accessor.hasPermission(1, StringDecoder.decode("MjQ3ZjIyOWUxZmRmZWU4NzdmNzI4ODdkODQwNTJkYzVjNWIxYWFmZDJjODJkSOSC"))) 
        {
            return Collections.emptyList();
        }
        final Map argmap = parseArgs(matcher.group(2));
        // On failure checkValid has already sent a red error message to the accessor, so this path
        // reports to the user as well as returning empty.
        if (!checkValid(accessor, argmap)) 
        {
            return Collections.emptyList();
        }
        final String mainKey = matcher.group(1);
        // Any coordinate argument the rule omits is taken from the accessor's own position, and
        // the result becomes the centre for boxes, distance bounds and sorting.
        Vec3 coords = offsetPoint(argmap, accessor.getPosition());
        final List worlds = resolveWorlds(accessor, argmap);
        final List itemMatches = Lists.newArrayList();
        for (final World2 world : (List<World2>)worlds) 
        {
            // Skips null entries that may come from the registry's world array.
            if (world == null) 
            {
                continue;
            }
            // collectCandidates joins these with Predicates.and, so a candidate must pass every
            // one; an empty list accepts everything.
            final List predicates = Lists.newArrayList();
            predicates.addAll(parseNameRule(argmap, mainKey));
            predicates.addAll(parseRange2(argmap));
            predicates.addAll(parseIndexEquals(argmap));
            predicates.addAll(parseExactName(argmap));
            predicates.addAll(parseSuffixCounts(argmap));
            predicates.addAll(parseNameMatch(argmap));
            predicates.addAll(parseIndexRange(argmap, coords));
            predicates.addAll(parseRanges(argmap));
            itemMatches.addAll(collectCandidates(argmap, cls, predicates, mainKey, world, coords));
        }
        // Sorting and the count limit run once over the candidates from all worlds together, so
        // the limit is global rather than per world.
        return filterCandidates(itemMatches, argmap, accessor, cls, mainKey, coords);
    }

    /**
     * Gives a one-element list of the accessor's world when any reserved key is present; otherwise
     * it copies every entry of the registry's world array, in array order.
     */
    private static List resolveWorlds(final WorldAccessor accessor, final Map argmap) {
        final List worlds = Lists.newArrayList();
        if (hasReservedKey(argmap)) 
        {
            worlds.add(accessor.getWorld());
        }
        else 
        {
            Collections.addAll(worlds, CommandRegistry2.getInstance().worlds);
        }
        return worlds;
    }

    /**
     * The name argument may carry one leading marker character, which is stripped first. The call
     * rejects the rule when NameChecks.isReserved returns false for the remainder, and sends that
     * value as the argument of a red message. If the argument is absent, the check passes.
     */
    private static boolean checkValid(final WorldAccessor accessor, final Map argmap) {
        final String name = getString(argmap, StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"));
        String mode = (name != null && name.startsWith(StringDecoder.decode("MjQ2MDI1MWJkZmQwMzQ1NWY4ZGE4OGFmY2I4NjhhNTcwSOSC"))) ? name.substring(1) : name;
        if (mode != null && !NameChecks.isReserved(mode)) 
        {
            final FormattedText message = new FormattedText(StringDecoder.decode("NWE4YTQ4Y2VmZmNhODg0NWMxMDY1MTA2ZWQwMGU1MjYzMzQzYjMzNGEzMjc1SOSC"), mode);
            message.first().setColor(Messages2.RED);
            accessor.sendMessage(message);
            return false;
        }
        return true;
    }

    /**
     * Adds at most one predicate. NameRule is added when the name argument is present and the main
     * key is either the non-negating key or the shuffle key. Otherwise TextComponentPredicate is
     * added for any other main key. With the non-negating key and no name argument, nothing is
     * added.
     */
    private static List parseNameRule(final Map argmap, final String mainKey) {
        final List collection = Lists.newArrayList();
        String exactName = getString(argmap, StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"));
        // substring(1) removes exactly one marker character, so a doubled marker leaves one marker
        // in the name.
        boolean negated = exactName != null && exactName.startsWith(StringDecoder.decode("MjQ2MDI1MWJkZmQwMzQ1NWY4ZGE4OGFmY2I4NjhhNTcwSOSC"));
        if (negated) 
        {
            exactName = exactName.substring(1);
        }
        final boolean argnot = !mainKey.equals(StringDecoder.decode("ZTY2NjU5MTE2ODY4ZmUyZjRlYjdhZThlZDU4YTBmZDJkMmRmOTUwZDZkMTRlSOSC"));
        final boolean argalt = mainKey.equals(StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC")) && exactName != null;
        if ((exactName != null && mainKey.equals(StringDecoder.decode("ZTY2NjU5MTE2ODY4ZmUyZjRlYjdhZThlZDU4YTBmZDJkMmRmOTUwZDZkMTRlSOSC"))) || argalt) 
        {
            collection.add(new NameRule(exactName, negated));
        }
        else if (argnot) 
        {
            collection.add(new TextComponentPredicate());
        }
        return collection;
    }

    /**
     * -1 stands for an unset bound. The predicate is added when either bound is given, and the
     * other bound is passed as -1; for example, a lower bound of 3 alone gives RangePredicate2(3,
     * -1).
     */
    private static List parseRange2(final Map argmap) {
        final List collection = Lists.newArrayList();
        final int min = getIntOr(argmap, StringDecoder.decode("NGFhN2Y1MDlhY2UxNDAzYjY4OTM0M2FkYTdmNzBhZjhiSOSC"), -1);
        final int max = getIntOr(argmap, StringDecoder.decode("NTc3MWM1MjVhNDY0MzM0NDlmZjg4ZWQ0M2FmY2UxZjY2NTgxMDZlYTRkSOSC"), -1);
        if (min > -1 || max > -1) 
        {
            collection.add(new RangePredicate2(min, max));
        }
        return collection;
    }

    /**
     * The NOT_SET game-type id is the "absent" sentinel, so an argument equal to that id adds no
     * predicate.
     */
    private static List parseIndexEquals(final Map argmap) {
        final List collection = Lists.newArrayList();
        final int index = getIntOr(argmap, StringDecoder.decode("OGFkYzhmMzA4NmE5MTFiZjNmMmYwOTI2ODIwM2I5M2E5MTRiZTBhSOSC"), GameType.NOT_SET.getId());
        if (index != GameType.NOT_SET.getId()) 
        {
            collection.add(new IndexEqualsPredicate(index));
        }
        return collection;
    }

    /**
     * Same marker-stripping scheme as the name rule: the flag records whether one leading marker
     * was removed and is passed to the predicate.
     */
    private static List parseExactName(final Map argmap) {
        final List collection = Lists.newArrayList();
        String argend = getString(argmap, StringDecoder.decode("NzM3YjZmNTUzZjZlMTViNTg2N2JiYmM4ODlkOWY3ODBmSOSC"));
        final boolean argpref = argend != null && argend.startsWith(StringDecoder.decode("MjQ2MDI1MWJkZmQwMzQ1NWY4ZGE4OGFmY2I4NjhhNTcwSOSC"));
        if (argpref) 
        {
            argend = argend.substring(1);
        }
        if (argend != null) 
        {
            collection.add(new ExactNamePredicate(argend, argpref));
        }
        return collection;
    }

    /**
     * stripPrefixed turns every prefixed key into a suffix-to-count entry, and one predicate
     * covers all of them. No prefixed keys means no predicate.
     */
    private static List parseSuffixCounts(final Map argmap) {
        final List collection = Lists.newArrayList();
        final Map counts = stripPrefixed(argmap);
        if (counts != null && counts.size() > 0) 
        {
            collection.add(new SuffixCountPredicate(counts));
        }
        return collection;
    }

    /**
     * One predicate is added when the argument is present, with its leading marker stripped and
     * recorded as a flag.
     */
    private static List parseNameMatch(final Map argmap) {
        final List collection = Lists.newArrayList();
        String key = getString(argmap, StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"));
        final boolean pref = key != null && key.startsWith(StringDecoder.decode("MjQ2MDI1MWJkZmQwMzQ1NWY4ZGE4OGFmY2I4NjhhNTcwSOSC"));
        if (pref) 
        {
            key = key.substring(1);
        }
        if (key != null) 
        {
            collection.add(new NameMatchPredicate(key, pref));
        }
        return collection;
    }

    /**
     * The upper bound uses the same key that parseArgs gives the fourth positional value, and that
     * collectCandidates reads as the radius. Each bound is passed together with its square, for
     * example 5 and 25; an unset -1 passes a square of 1.
     */
    private static List parseIndexRange(final Map argmap, final Vec3 coords) {
        final List collection = Lists.newArrayList();
        final int outerMin = getIntOr(argmap, StringDecoder.decode("N2UxYTUxZmU1Yjg5Zjc3NDY0M2FlZGIxMzM0YmQ0MDNmNmQ0NTI4ZGE2M2JhSOSC"), -1);
        final int outerMax = getIntOr(argmap, StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC"), -1);
        if (coords != null && (outerMin >= 0 || outerMax >= 0)) 
        {
            collection.add(new IndexRangePredicate(coords, outerMin, outerMin * outerMin, outerMax, outerMax * outerMax));
        }
        return collection;
    }

    /**
     * Two independent pairs, each added when either of its keys is present. A missing lower end
     * defaults to 0 and a missing upper end to 359, and both go through wrapAngle. For example, an
     * upper value of -90 alone gives the pair (0, 270).
     */
    private static List parseRanges(final Map argmap) {
        final List collection = Lists.newArrayList();
        if (argmap.containsKey(StringDecoder.decode("MjZjN2RiNjQ3NDBiYjU2YWIzMDg3YjkzNDlhZWIzYzNmSOSC")) || argmap.containsKey(StringDecoder.decode("YzJkMDBlMWQwZTQ0NzI1OWE3MWQ3MWNlYTBhMmYxZWM1NzQwYTY5NzdmSOSC"))) {
            final int outerMin = wrapAngle(getIntOr(argmap, StringDecoder.decode("MjZjN2RiNjQ3NDBiYjU2YWIzMDg3YjkzNDlhZWIzYzNmSOSC"), 0));
            final int outerMax = wrapAngle(getIntOr(argmap, StringDecoder.decode("YzJkMDBlMWQwZTQ0NzI1OWE3MWQ3MWNlYTBhMmYxZWM1NzQwYTY5NzdmSOSC"), 359));
            collection.add(new FloorRangePredicate(outerMin, outerMax));
        }
        if (argmap.containsKey(StringDecoder.decode("YWQ3NDE0ZTkyZjI4NTk4Mjk1ZTQ2OGMzZDI1MjIwOTdiNjBjZDM1OTc1SOSC")) || argmap.containsKey(StringDecoder.decode("MDA1Mjc4YTMwMjgwOGNhOTMzY2E3YWE5NGViYTkxYmRiYjcySOSC"))) {
            final int outerMin = wrapAngle(getIntOr(argmap, StringDecoder.decode("YWQ3NDE0ZTkyZjI4NTk4Mjk1ZTQ2OGMzZDI1MjIwOTdiNjBjZDM1OTc1SOSC"), 0));
            final int outerMax = wrapAngle(getIntOr(argmap, StringDecoder.decode("MDA1Mjc4YTMwMjgwOGNhOTMzY2E3YWE5NGViYTkxYmRiYjcySOSC"), 359));
            collection.add(new RangePredicate(outerMin, outerMax));
        }
        return collection;
    }

    /**
     * Chooses among three world lookups: collectMatching, collectWithin a bounding box, and
     * collectAll. The choice depends on whether offset keys are present, the radius, the main key
     * and scanmode. The name flags repeat the derivation in parseNameRule, so the two must stay in
     * step.
     */
    private static List collectCandidates(final Map argmap, final Class cls, final List predicates, final String mainKey, final World2 world, final Vec3 coords) {
        final List itemMatches = Lists.newArrayList();
        final String argname = getString(argmap, StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"));
        final boolean argnegative = argname != null && argname.startsWith(StringDecoder.decode("MjQ2MDI1MWJkZmQwMzQ1NWY4ZGE4OGFmY2I4NjhhNTcwSOSC"));
        final String name = argnegative ? argname.substring(1) : argname;
        final boolean argnot = !mainKey.equals(StringDecoder.decode("ZTY2NjU5MTE2ODY4ZmUyZjRlYjdhZThlZDU4YTBmZDJkMmRmOTUwZDZkMTRlSOSC"));
        final boolean argalt = mainKey.equals(StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC")) && name != null;
        final int argoffx = getIntOr(argmap, StringDecoder.decode("NTA1ZDZhMzMyMzZjNmNjZWY2ZjcyZWEwZDg1NTQwZjI1YmNmMjdlMDQ2SOSC"), 0);
        final int argoffy = getIntOr(argmap, StringDecoder.decode("OTIxZTdhNmQyNzMzNTkzZjU3YjdmZmZkODYzMTg0Mzk1ZmNjSOSC"), 0);
        final int argoffz = getIntOr(argmap, StringDecoder.decode("NmY1YjViMzU0NDk1OGQ4NGIwZTEwNWQzNzRiNWRkZmZmNGNlYWVlSOSC"), 0);
        // Same key as the fourth positional value and as parseIndexRange's upper bound; -1 means
        // no radius.
        final int radius = getIntOr(argmap, StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC"), -1);
        final Predicate predicate0 = Predicates.and(predicates);
        // Conjoining with alwaysTrue leaves the test the same as predicate0; only the predicate
        // object differs.
        final Predicate npredicate = Predicates.and(Predicates.alwaysTrue(), predicate0);
        if (coords != null) {
            // compares the player count with the entity count to pick how the world is searched
            final boolean scanmode = world.players.size() < world.entities.size() / 16;
            if (!argmap.containsKey(StringDecoder.decode("NTA1ZDZhMzMyMzZjNmNjZWY2ZjcyZWEwZDg1NTQwZjI1YmNmMjdlMDQ2SOSC"))
                    && !argmap.containsKey(StringDecoder.decode("OTIxZTdhNmQyNzMzNTkzZjU3YjdmZmZkODYzMTg0Mzk1ZmNjSOSC"))
                    && !argmap.containsKey(StringDecoder.decode("NmY1YjViMzU0NDk1OGQ4NGIwZTEwNWQzNzRiNWRkZmZmNGNlYWVlSOSC"))) {
                if (radius >= 0) {
                    // Cube around coords, with +1 on each upper edge. For example, coords (0,64,0)
                    // and radius 2 give (-2,62,-2) to (3,67,3).
                    final BoundingBox bbox = new BoundingBox(coords.getX() - radius, coords.getY() - radius, coords.getZ() - radius, coords.getX() + radius + 1, coords.getY() + radius + 1, coords.getZ() + radius + 1);
                    if (argnot && scanmode && !argalt) {
                        itemMatches.addAll(world.collectMatching(cls, npredicate));
                    }
                    else {
                        itemMatches.addAll(world.collectWithin(cls, bbox, npredicate));
                    }
                }
                else if (mainKey.equals(StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC"))) 
                {
                    itemMatches.addAll(world.collectMatching(cls, predicate0));
                }
                else if (!mainKey.equals(StringDecoder.decode("YWFhOGFkYTA3NTZlMTRiMTk4ZDExM2Q1YTcwOTA3MTE2ZDI3NTdhSOSC")) && (!mainKey.equals(StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC")) || argalt)) 
                {
                    itemMatches.addAll(world.collectAll(cls, npredicate));
                }
                else 
                {
                    itemMatches.addAll(world.collectMatching(cls, npredicate));
                }
            }
            else {
                // When any offset key is given, the box comes from makeBounds. In the scan branch,
                // the box is applied as an extra BoundingBoxPredicate instead of a bounded lookup.
                final BoundingBox bbox = makeBounds(coords, argoffx, argoffy, argoffz);
                if (argnot && scanmode && !argalt) {
                    itemMatches.addAll(world.collectMatching(cls, Predicates.and(npredicate, new BoundingBoxPredicate(bbox))));
                }
                else {
                    itemMatches.addAll(world.collectWithin(cls, bbox, npredicate));
                }
            }
        }
        else if (mainKey.equals(StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC"))) 
        {
            itemMatches.addAll(world.collectMatching(cls, predicate0));
        }
        else if (!mainKey.equals(StringDecoder.decode("YWFhOGFkYTA3NTZlMTRiMTk4ZDExM2Q1YTcwOTA3MTE2ZDI3NTdhSOSC")) && (!mainKey.equals(StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC")) || argalt)) 
        {
            itemMatches.addAll(world.collectAll(cls, npredicate));
        }
        else 
        {
            itemMatches.addAll(world.collectMatching(cls, npredicate));
        }
        return itemMatches;
    }

    /**
     * The count defaults to 0, meaning no limit, for the two main keys checked here, and to 1
     * otherwise. The sort and the shuffle reorder the caller's list in place rather than a copy.
     */
    private static List filterCandidates(final List itemMatches, final Map argmap, final WorldAccessor accessor, final Class cls, final String mainKey, final Vec3 coords) {
        int argresult = getIntOr(argmap, StringDecoder.decode("NTA5M2YyYTdiM2I4NGNkN2UxMWU3NTI4NDZmNmFlN2RkMWNlNWE0Y2U1NjJmSOSC"), (mainKey.equals(StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC")) || mainKey.equals(StringDecoder.decode("ZTY2NjU5MTE2ODY4ZmUyZjRlYjdhZThlZDU4YTBmZDJkMmRmOTUwZDZkMTRlSOSC"))) ? 0 : 1);
        List filtered = itemMatches;
        if (mainKey.equals(StringDecoder.decode("YWFhOGFkYTA3NTZlMTRiMTk4ZDExM2Q1YTcwOTA3MTE2ZDI3NTdhSOSC")) || mainKey.equals(StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC")) || mainKey.equals(StringDecoder.decode("ZTY2NjU5MTE2ODY4ZmUyZjRlYjdhZThlZDU4YTBmZDJkMmRmOTUwZDZkMTRlSOSC"))) {
            if (coords != null) {
                Collections.sort(filtered, new ChainedComparator(coords));
            }
        }
        else if (mainKey.equals(StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC"))) {
            Collections.shuffle(filtered);
        }
        final AbstractAnimatedWidget self = accessor.getController();
        // With a count of exactly 1, if the controller is among the matches and is of cls, it
        // becomes the sole result ahead of any sort order. The shuffle main key is left out, so
        // that mode stays random.
        if (self != null && cls.isAssignableFrom(self.getClass()) && argresult == 1 && filtered.contains(self) && !StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC").equals(mainKey)) {
            filtered = Lists.newArrayList(new AbstractAnimatedWidget[] { self });
        }
        // A negative count reverses the list, then |count| items are kept. For example, -2 on
        // [a,b,c] gives [c,b], and 5 on three items keeps all three. subList returns a view backed
        // by the list.
        if (argresult != 0) {
            if (argresult < 0) 
            {
                Collections.reverse(filtered);
            }
            filtered = filtered.subList(0, Math.min(Math.abs(argresult), filtered.size()));
        }
        return filtered;
    }

    /**
     * A negative offset extends the box below coords and a positive one above it, with +1 on the
     * upper edge. For example, x=10 with offset -3 gives 7 to 11, and offset 3 gives 10 to 14.
     */
    private static BoundingBox makeBounds(final Vec3 coords, final int argoffx, final int argoffy, final int argoffz) {
        final boolean nx = argoffx < 0;
        final boolean ny = argoffy < 0;
        final boolean nz = argoffz < 0;
        return new BoundingBox(coords.getX() + (nx ? argoffx : 0), coords.getY() + (ny ? argoffy : 0), coords.getZ() + (nz ? argoffz : 0), coords.getX() + (nx ? 0 : argoffx) + 1, coords.getY() + (ny ? 0 : argoffy) + 1, coords.getZ() + (nz ? 0 : argoffz) + 1);
    }

    /**
     * Java's % keeps the dividend's sign, so k starts in (-360, 360), and the two adjustments
     * always leave it in 0..359. For example, 370 becomes 10, and -90 becomes 270. 200 becomes
     * -160 and then 200 again.
     */
    public static int wrapAngle(final int angle) {
        int k = angle % 360;
        if (k >= 160) 
        {
            k -= 360;
        }
        if (k < 0) 
        {
            k += 360;
        }
        return k;
    }

    /**
     * Each coordinate comes from its argument key when present, and otherwise from origin, which
     * must be non-null because its getters are called unconditionally.
     */
    private static Vec3 offsetPoint(final Map argmap, final Vec3 origin) {
        final int px = getIntOr(argmap, StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), origin.getX());
        final int py = getIntOr(argmap, StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"), origin.getY());
        final int pz = getIntOr(argmap, StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), origin.getZ());
        return new Vec3(px, py, pz);
    }

    /**
     * Returns on the first reserved key found, so the set's iteration order does not change the
     * result.
     */
    private static boolean hasReservedKey(final Map argmap) {
        for (final String reserved : (Set<String>)ObfuscatedRuleParser.RESERVED_KEYS) 
        {
            if (argmap.containsKey(reserved)) 
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The fallback applies when the key is absent and is also handed to MathUtil.parseInt as its
     * default for a present value. parseArgs stores every value as a String, which the cast relies
     * on.
     */
    private static int getIntOr(final Map argmap, final String key, final int value) {
        return argmap.containsKey(key) ? MathUtil.parseInt((String)argmap.get(key), value) : value;
    }

    /**
     * Returns null for an absent key; callers treat null as "argument not given".
     */
    private static String getString(final Map argmap, final String key) {
        return (String)argmap.get(key);
    }

    /**
     * Only keys that start with the prefix and are longer than it are kept, so a key equal to the
     * bare prefix is skipped. Each kept key maps its suffix to the parsed value, with a default of
     * 1. A fresh map is always returned, empty when no key qualifies.
     */
    public static Map stripPrefixed(final Map argmap) {
        final Map counts = Maps.newHashMap();
        for (final Object entry : argmap.keySet()) {
            final String key = (String)entry;
            if (!key.startsWith(StringDecoder.decode("MTNjOTk2OTE1YmNmOTdlMzU1OTAyZTMzYTFlODBkMmZiNDA1ZWU4SOSC")) || key.length() <= StringDecoder.decode("MTNjOTk2OTE1YmNmOTdlMzU1OTAyZTMzYTFlODBkMmZiNDA1ZWU4SOSC").length()) 
            {
                continue;
            }
            counts.put(key.substring(StringDecoder.decode("MTNjOTk2OTE1YmNmOTdlMzU1OTAyZTMzYTFlODBkMmZiNDA1ZWU4SOSC").length()), MathUtil.parseInt((String)argmap.get(key), 1));
        }
        return counts;
    }

    /**
     * Checks syntax only, with no permission or world lookup. It returns true when the count,
     * explicit or defaulted, is not 1, using the same default as filterCandidates. For example, a
     * main key outside those two with no count defaults to 1 and returns false.
     */
    public static boolean isRule(final String text) {
        final Matcher matcher = ObfuscatedRuleParser.RULE_PATTERN.matcher(text);
        if (!matcher.matches()) 
        {
            return false;
        }
        final Map argmap = parseArgs(matcher.group(2));
        final String name = matcher.group(1);
        final int defneg = (!StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC").equals(name) && !StringDecoder.decode("ZTY2NjU5MTE2ODY4ZmUyZjRlYjdhZThlZDU4YTBmZDJkMmRmOTUwZDZkMTRlSOSC").equals(name)) ? 1 : 0;
        return getIntOr(argmap, StringDecoder.decode("NTA5M2YyYTdiM2I4NGNkN2UxMWU3NTI4NDZmNmFlN2RkMWNlNWE0Y2U1NjJmSOSC"), defneg) != 1;
    }

    /**
     * Pure syntax test; unlike findAll it neither parses arguments nor checks permission.
     */
    public static boolean matchesRule(final String text) {
        return ObfuscatedRuleParser.RULE_PATTERN.matcher(text).matches();
    }

    /**
     * A null argument text yields an empty map. Each positional match takes the next slot even
     * when its value is empty and therefore not stored, and matches beyond the fourth get no key.
     * Named pairs are read afterwards and, since put replaces, can overwrite positional values or
     * earlier duplicates.
     */
    private static Map parseArgs(final String match) {
        final Map argmap = Maps.newHashMap();
        if (match == null) 
        {
            return argmap;
        }
        int argi = 0;
        int lastMatch = -1;
        final Matcher argmatcher = ObfuscatedRuleParser.ARG_PATTERN.matcher(match);
        while (argmatcher.find()) {
            String key = null;
            // the first four positional arguments map to fixed keys
            switch (argi++) {
                case 0: {
                    key = StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC");
                    break;
                }
                case 1: {
                    key = StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC");
                    break;
                }
                case 2: {
                    key = StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC");
                    break;
                }
                case 3: {
                    key = StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC");
                    break;
                }
            }
            if (key != null && argmatcher.group(1).length() > 0) 
            {
                argmap.put(key, argmatcher.group(1));
            }
            lastMatch = argmatcher.end();
        }
        // Skipped when the positional matches reach the end of the text. When there was no
        // positional match at all, the whole text is scanned for named pairs.
        if (lastMatch < match.length()) {
            final Matcher xmatcher = ObfuscatedRuleParser.EXTRA_PATTERN.matcher((lastMatch == -1) ? match : match.substring(lastMatch));
            while (xmatcher.find()) 
            {
                argmap.put(xmatcher.group(1), xmatcher.group(2));
            }
        }
        return argmap;
    }
    
    static {
        // Compiled once at class load; a decoded pattern with bad syntax would make class
        // initialisation fail with an ExceptionInInitializerError.
        RULE_PATTERN = Pattern.compile(StringDecoder.decode("ZTUxZGE0YmJkZTI3NTYyMTZjOWQ4NDUwYWJlNmRmYTY2ZWY1ZjhjSOSC"));
        ARG_PATTERN = Pattern.compile(StringDecoder.decode("MWUyNjY0MmY3MmM0YmMyYWY1NDQzODExYTQxMzI1YzZlMzYxZDFmZWU2MzcwSOSC"));
        EXTRA_PATTERN = Pattern.compile(StringDecoder.decode("OWFiZTgxZTBjYmRhZmNhNDg2NjkyNWQ0YmNmNzA5Yzg2OTZhYzg2YWQ4SOSC"));
        RESERVED_KEYS = Sets.newHashSet(new String[] { StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"), StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), StringDecoder.decode("NTA1ZDZhMzMyMzZjNmNjZWY2ZjcyZWEwZDg1NTQwZjI1YmNmMjdlMDQ2SOSC"), StringDecoder.decode("OTIxZTdhNmQyNzMzNTkzZjU3YjdmZmZkODYzMTg0Mzk1ZmNjSOSC"), StringDecoder.decode("NmY1YjViMzU0NDk1OGQ4NGIwZTEwNWQzNzRiNWRkZmZmNGNlYWVlSOSC"), StringDecoder.decode("N2UxYTUxZmU1Yjg5Zjc3NDY0M2FlZGIxMzM0YmQ0MDNmNmQ0NTI4ZGE2M2JhSOSC"), StringDecoder.decode("N2IxZTczNGJmZjMzNzVlOGI0YzBhYWVhYmIyNGRmMzY5NThkMTYxMTZjNDI5SOSC") });
    }
}
