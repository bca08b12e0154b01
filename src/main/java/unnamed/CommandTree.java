package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommandTree implements CommandRegistry {

    private static final Logger logger = LogManager.getLogger();

    private final Map nodes = Maps.newHashMap();
    private final Set roots = Sets.newHashSet();
    private static final String CLASS_ID = "CL_00001765";

    @Override
    public int countPrefixMatches(WorldAccessor accessor, String command) {
        // Trimming first lets the prefix check below see the first real character.
        command = command.trim();

        if (command.startsWith(StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC"))) {
            // Only the prefix is dropped.
            command = command.substring(StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC").length());
        }

        String[] args = command.split(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
        String invoker = args[0];

        // From here on, args excludes the invoker, so selectorIndex counts from the first argument
        // after it.
        args = withoutFirst(args);
        EntryProvider provider = (EntryProvider) this.nodes.get(invoker);

        // Computed before the null check; findMatchIndex returns -1 for a null provider.
        int selectorIndex = findMatchIndex(provider, args);
        int processedCount = 0;

        if (provider == null) {
            FormattedText messageComponents = new FormattedText(
                    StringDecoder.decode("MDU3ZDVmOGYxODgzMzRmMDA4MDQ4ZjVmZjYyOWY5YWJlY2E1SOSC"));
            messageComponents.first().setColor(Messages2.RED);
            accessor.sendMessage(messageComponents);
        } else if (provider.isValid(accessor)) {
            if (selectorIndex > -1) {
                List<AbstractAnimatedWidget> senders = ObfuscatedRuleParser.findAll(
                        accessor, args[selectorIndex], AbstractAnimatedWidget.class);
                String selectorStringBase = args[selectorIndex];

                // Reports the number of selector targets before any run, not how many runs
                // succeeded.
                accessor.handleEvent(ArgumentLimits.SUCCESS_COUNT, senders.size());

                // Run the command once per target, substituting the target's name for the selector
                for (AbstractAnimatedWidget sender : senders) {
                    // The same args array is changed in place and passed to every run, so each run
                    // sees only its own target's name.
                    args[selectorIndex] = sender.getName()
                            .toString();

                    if (this.tryProcess(accessor, args, provider, command)) {
                        ++processedCount;
                    }
                }

                // Puts the selector text back so args ends as it was before the loop.
                args[selectorIndex] = selectorStringBase;
            } else {
                accessor.handleEvent(ArgumentLimits.SUCCESS_COUNT, 1);

                if (this.tryProcess(accessor, args, provider, command)) {
                    ++processedCount;
                }
            }
        } else {
            FormattedText messageComponents = new FormattedText(
                    StringDecoder.decode("NTY2ZWY2MzM3YzA5MzBlMTY4MmM1N2VlOTVlN2NiODlkSOSC"));
            messageComponents.first().setColor(Messages2.RED);
            accessor.sendMessage(messageComponents);
        }

        // Sent on every path, with 0 when the command is unknown, not permitted, or every run
        // failed.
        accessor.handleEvent(ArgumentLimits.QUERY_RESULT, processedCount);
        return processedCount;
    }

    /**
     * Reports every failure to the accessor instead of throwing; returns true only when load
     * completes.
     */
    protected boolean tryProcess(WorldAccessor accessor, String[] args,
            EntryProvider provider, String commandInput) {
        try {
            provider.load(accessor, args);
            return true;
        } catch (WrongUsageException usageException) {
            FormattedText messageComponents = new FormattedText(
                    StringDecoder.decode("ZWNhMDdhNjFkZjc2YjVlNjExMDQ5NjI5NTllNWNjN2IxOTI0OTg3ZGJiMDk2SOSC"),
                    new FormattedText(usageException.getMessage(), usageException.getArguments()));

            messageComponents.first().setColor(Messages2.RED);
            accessor.sendMessage(messageComponents);
        } catch (FormattedException formattedException) {
            FormattedText messageComponents = new FormattedText(formattedException.getMessage(),
                    formattedException.getArguments());

            messageComponents.first().setColor(Messages2.RED);
            accessor.sendMessage(messageComponents);
        } catch (Throwable throwable) {
            FormattedText messageComponents = new FormattedText(StringDecoder.decode("YmQ1NWE1ZDQxM2UzNmVjMjJlZjg0ZmM5NTAwNmMyMGQzMzVmZTk3SOSC"));

            messageComponents.first().setColor(Messages2.RED);
            accessor.sendMessage(messageComponents);

            logger.error(
                    StringDecoder.decode("ZDk3MWQ0ZDhiNDEzOWMwNGQ2OTZhNDE0Y2I2ZWY4YWFlMzdiZGE5SOSC") +
                    commandInput +
                    StringDecoder.decode("MTgzYmNjOGNmM2JlZTdhNjcyMDBkZTM4NmY5MDJjM2UzYjU0YTk4MmM4M2MxSOSC"),
                    throwable);
        }

        return false;
    }

    /**
     * A provider's own name always takes its key. An alias is added only if no provider already
     * holds that key as its own name, so a later alias replaces an earlier one.
     */
    public EntryProvider register(EntryProvider provider) {
        this.nodes.put(provider.getName(), provider);
        this.roots.add(provider);

        for (String alias : (List<String>) provider.getEntries()) {
            EntryProvider existing = (EntryProvider) this.nodes.get(alias);

            if (existing == null || !existing.getName().equals(alias)) {
                this.nodes.put(alias, provider);
            }
        }

        return provider;
    }

    /**
     * The input must have at least one element; for example, [a, b, c] becomes [b, c].
     */
    private static String[] withoutFirst(String[] inArray)
    {
        String[] outArray = new String[inArray.length - 1];
        System.arraycopy(inArray, 1, outArray, 0, inArray.length - 1);
        return outArray;
    }

    @Override
    public List getCompletions(WorldAccessor accessor, String current, Vec3 pos) {

        // The -1 limit keeps trailing empty segments, so a trailing separator moves completion on
        // to the next argument.
        String[] segments = current.split(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"), -1);
        String invoker = segments[0];

        if (segments.length == 1) {
            List<String> completions = Lists.newArrayList();

            for (Map.Entry<String, EntryProvider> entry : (Set<Map.Entry<String, EntryProvider>>) this.nodes.entrySet()) {
                if (ArgParser2.startsWith(invoker, entry.getKey()) &&
                        entry.getValue().isValid(accessor)) {
                    completions.add(entry.getKey());
                }
            }

            return completions;
        } else if (segments.length > 1) {
            EntryProvider provider = (EntryProvider) this.nodes.get(invoker);

            if (provider != null && provider.isValid(accessor)) {
                return provider.resolve(accessor,
                        withoutFirst(segments),
                        pos);
            }
        }

        // Returns null, not an empty list, when there is no provider or it is not valid for the
        // accessor.
        return null;
    }

    @Override
    public List getMatchingRoots(WorldAccessor accessor) {
        List rootProviders = Lists.newArrayList();

        for (EntryProvider cmd : (Set<EntryProvider>) this.roots) {
            if (cmd.isValid(accessor)) {
                rootProviders.add(cmd);
            }
        }

        return rootProviders;
    }

    @Override
    public Map getNodes() {
        // Returns the live map, so changes to it affect lookups.
        return this.nodes;
    }

    /**
     * Returns only the first index that the provider accepts and that holds a selector.
     */
    private int findMatchIndex(EntryProvider provider, String[] args) {
        if (provider == null) {
            return -1;
        }

        for (int i = 0; i < args.length; i++) {
            if (provider.matches2(args, i) && ObfuscatedRuleParser.isRule(args[i])) {
                return i;
            }
        }

        return -1;
    }
}
