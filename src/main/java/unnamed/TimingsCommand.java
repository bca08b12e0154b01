package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Command with three subcommands chosen by args[0]; lastTime and lastCount hold the baseline
 * recorded by the first branch and read by the second.
 */
public class TimingsCommand extends ArgParser2 {

    private static final Logger logger = LogManager.getLogger();
    private long lastTime;
    private int lastCount;
    private static final String CLASS_ID = "CL_00000270";

    @Override
    public String getName() {
        return Strings.get("MjNlMmZjMWUyYzRjNTk3N2NlYzkwY2Q5MDFmZjk3ZjJiNjRjNTgySOSC");
    }

    @Override
    public int getMinArgs() {
        return 3;
    }

    @Override
    public String getUsage(WorldAccessor worldAccessor) {
        return Strings.get("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC");
    }

    @Override
    public void load(WorldAccessor worldAccessor, String[] args) throws FormattedException {
        // Rejects an empty argument array before args[0] is read.
        if (args.length < 1) throw new WrongUsageException(Strings.get("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC"));

        if (args[0].equals(Strings.get("NzU1ZGZmZWMxODBjZTAyNTBjNWQwMjk3ZjFhNGI0MmRlZTkxSOSC"))) {
            if (args.length != 1) throw new WrongUsageException(Strings.get("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC"));

            sendMessage(worldAccessor, this, Strings.get("NDE0NzdiMjY0NTZmMjhjMDk2Mzk3ZTIxODQwMTM0YTgzSOSC"));
            // Reset comes before the baseline is taken, so lastCount is read from the cleared
            // timings.
            Server.getTimings().reset();
            lastTime = Server.getTime();
            lastCount = Server.getTimings().getCount();

        } else if (args[0].equals(Strings.get("Njc5N2RkNDIzOTZhZmEyOTRiNDZhYjQ0ZjM3ZmY0MjEwMjhmMGQyM2Q5SOSC"))) {
            if (args.length != 1) throw new WrongUsageException(Strings.get("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC"));
            if (!Server.getTimings().handler.enabled) throw new FormattedException(Strings.get("N2NlYzhhZTY1YzM4MWNjN2MyZGE1M2Q1Njk0OWIzZDhlOTVmZmQ5YzExSOSC"));

            // If the first branch never ran, both fields are still 0, so the span covers
            // everything since the start of the time and count.
            long end = Server.getTime();
            int endCount = Server.getTimings().getCount();
            long time = (end - lastTime);
            int count = (endCount - lastCount);

            saveReport(time, count);
            // Switched off only after the report is written, so the report reads records while the
            // handler is still enabled; a repeat call then fails the check above.
            Server.getTimings().handler.enabled = false;

            // For example, time 5000 and count 100 are sent as 5.0 and 100.
            sendTiming(worldAccessor, this, Strings.get("ZDY5YjM2Mjg0MTI1NzJhZTQzOWI3YjVhYTRlZGIwNjdiSOSC"), (float)time / 1000.0f, count);

        } else if (args[0].equals(Strings.get("NjcwNjU1MDNiNTRmMDdiOTQzY2QyNzBmYjQ1NjdkYjlhOWI0SOSC"))) {
            // Exactly four arguments; handleArgs reads from index 1 on. A first argument matching
            // no branch does nothing.
            if (args.length != 4) throw new WrongUsageException(Strings.get("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC"));

            handleArgs(worldAccessor, args, 1, true);
        }
    }


    private void saveReport(long time, int count) {
        File file = new File(Server.getTimings().getFolder(Strings.get("MjNlMmZjMWUyYzRjNTk3N2NlYzkwY2Q5MDFmZjk3ZjJiNjRjNTgySOSC")), Strings.get("M2JlZDVjN2RlMDc1NDBhYzFiM2RjOGMwMjVhMDM3YzY3ZmFkODgzOGI2NTYzSOSC") + new SimpleDateFormat(Strings.get("OTNjZDBkMTVjMTNjM2I4M2QwNDlhMDAzODNiNjRjMmZiY2VmSOSC")).format(new Date()) + Strings.get("ODA0MTE1NmJmMTY4MzAyOWY3M2JjNDc0ZTk5MTFjNzdmSOSC"));
        // Creates the folder first so the FileWriter does not fail on a missing directory.
        file.getParentFile().mkdirs();

        try {
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(buildReport(time, count));
            fileWriter.close();
        } catch (Throwable t) {
            // Failures are only logged, so the command still reports success to the sender.
            logger.error(Strings.get("MjExNTYxOTBmYTRlMzRkNmIyMjU5MWZmMWNjMGExN2VjOGM1YTI0SOSC") + file, t);
        }
    }

    private String buildReport(long time, int count) {
        StringBuilder result = new StringBuilder();
        result.append(Strings.get("ZjkzOTQxNmViYWYzNmJjN2FjYjVjNTRmYjkzNzZjZWY4SOSC"));
        result.append(Strings.get("OTc3NTliMGRmNzAxOWZkNDQ5NjNiY2EzNDQ2NTM0M2ViYTQ3MDEySOSC"));
        result.append(pickRandomString());
        result.append(Strings.get("MjFiNjU4NTZjZjgzNDVjNzc4YzBhY2Y2MjEzOWY5YTZjODgzYzdmSOSC"));

        result.append(Strings.get("YjhhMDFlODlkMzFjMjc1ZDRjMThiNGI4YzY2MzdjZDExYmNlSOSC")).append(time).append(Strings.get("YWNhZmI5ZGU0OWRjZDAyZmZmMDMyN2ZjY2VjYzQ3OWMzSOSC"));
        result.append(Strings.get("YWMxMTNhMzdiMWNmZjk5OWU1M2E1Y2FhNDdkNjBjNzUyOTAwMmMzSOSC")).append(count).append(Strings.get("ZDI3OWY1ZGQxNGZiYmViYzMzNjg4ZjdjMzYxZWIwZGRlMzZjSOSC"));
        // Rate is count / (time / 1000), e.g. 200 over 10000 gives 20.0. A time of 0 gives
        // Infinity, or NaN when count is also 0; float division does not throw.
        result.append(Strings.get("Y2M2NzBkMmEzODgyNjNlNWM3MzRiMGY5NzBkNzNmYmU0YzEyNDRjNTM0SOSC")).append(String.format(Strings.get("YzVjZGFlOTI1YTA4ZTcwY2I1NGQ1OTU2MjIxZjZkMWIySOSC"), (float) count / (time /(float)1000))).append(Strings.get("OTQwODgzMzRlOGNiZWMyNTg1NWQ1NGUyODJlNDZhNjBjMDQwODA3NTc1MzBiSOSC")).append(20).append(Strings.get("ZjA4MTdjMzM3ZmUwOTViMGJhMGVlMzRkZjUxYmEzODBiN2U3ZWI5NTBiMGUzSOSC"));
        result.append(Strings.get("NmMxMzkzNGJmYTBjMDZiNmMxMTM1ODU0OTkzNGE2OGNkOTU4ZjBkSOSC"));

        appendTree(0, Strings.get("MDdmMzUwMjkwNGE1MmQyYWM4NWQ4MDhkZGFiY2NlM2IxSOSC"), result);

        result.append(Strings.get("MDAzNGYxN2ZmZjgwZmVhMWVhMGU3ZDUzOWYxMjc3YTlmODM1MzA2ZjMzSOSC"));
        return result.toString();
    }

    /**
     * Writes one line per record, recursing into the child group named group + separator + record
     * name, one level deeper.
     */
    private void appendTree(int level, String group, StringBuilder result) {
        List<Score> records = Server.getTimings().handler.getRecords(group);

        if (records == null) return;

        // Groups with fewer than three records print nothing; from three on, index 0 is always
        // skipped.
        if (records.size() < 3) return;
        for (int i = 1; i < records.size(); i++) {
            Score record = records.get(i);

            result.append(String.format(Strings.get("NjVmOThkMzk5M2EwMjU3ZTI5ZWQ5ZTU0NGU4NjI3OWQ5NTcySOSC"), level));
            for (int j = 0; j < level; j++) {
                result.append(Strings.get("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
            }
            result.append(record.name).append(Strings.get("NTMzZjQzYzExMGM5ZTBmNmIyZmRkODM5NjJjYjc3ODU1YmQ5MTAyZjU2MzVlSOSC")).append(String.format(Strings.get("YzVjZGFlOTI1YTA4ZTcwY2I1NGQ1OTU2MjIxZjZkMWIySOSC"), record.weight)).append(Strings.get("OGI1MDBjOTFkYThiZmU4MjBkNWNmZGU1NDBhYzMyMDk1MDExYjYwSOSC"));

            result.append(String.format(Strings.get("YzVjZGFlOTI1YTA4ZTcwY2I1NGQ1OTU2MjIxZjZkMWIySOSC"), record.offset)).append(Strings.get("ZmY1NTc3NDJjMjMwMDQ3YTg1NjY2M2ExNjlmYzBjN2FjMDZmNzcwSOSC"));

            // Records with this one name get no subtree.
            if (!record.name.equals(Strings.get("NDU5MzRiNTgwYWQxZTIyOGZmZjMwZWI0ZTAwOTQ5NDBmOWFiZjM3ZjdhSOSC"))) {
                try {
                    appendTree(level + 1, group + Strings.get("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + record.name, result);
                } catch (Exception e) {
                    result.append(Strings.get("OTBkZjlmY2UzZDU4ODQ3MzY0ODdlN2NhNWJkMDhmYjRmZjI0ZDM1SOSC")).append(e).append(Strings.get("ZjMzNjIzYjI4MjBkNGUzYmRhOGNlYjJmYmU2MjUwNzcxSOSC"));
                }
            }
        }
    }

    private static String pickRandomString() {
        String[] strs = new String[] {
                Strings.get("N2ExNzNiYjQwOWZjOTE2NWMxYTNmZTZlYzJkNTNlNDZiMWM4ZjlkOTBiSOSC"),
                Strings.get("ODUzY2M0N2NlYzM4MmE0Y2MzZmQzNjVhOTViYzdlNTk2N2ZmMzVjSOSC"),
                Strings.get("NGQyOWNmMjM2MWY5NjRiNzllZmQwNzczZGExNjc1YmJhNjgyMDJjYjZlYTcxSOSC"),
                Strings.get("ZWRhMTE2NzIyMWMwMzA4ZTRkN2VmYjJlODVlZThkZjRmY2YzM2YzSOSC"),
                Strings.get("MjY3MWYyNmYwNmVkZTAwNmY0YjI1MWRmNjc1ZmY5MjBjYjkzSOSC"),
                Strings.get("OWY2ZGRhNTg0ZDJlN2E5OTMzMmYxYTE4OGQ2Yzk5NjAxZDJmOTM5NjM5SOSC"),
                Strings.get("NThjOTg2NDJjZjdlZDVhNWVmM2U1MmE5NjgxMzg5NmVlMDE1SOSC"),
                Strings.get("Y2U1YWI2ODFmYjJkYzg5OGJjOGQ3ZDRkNDdjZTk1NjRhM2Q1MmZkNDQzNzIwSOSC"),
                Strings.get("YjgzNmEzNGRhOTc4ODYxYzc5NDE5NDE2Mjk4Y2FkYzRjNTU2OTU4SOSC"),
                Strings.get("ZTJmZjc4ZDE0NzBmOGJkNzM5NTU3YzZlOGFlYWM5MDcwNTkxSOSC"),
                Strings.get("NzdlYmI1OGE1YjZmNjQ3MTJjNzg1ZTMzOWYwNTkxMjI0YWQxM2ZhMTNmSOSC"),
                Strings.get("NDJmZTRlZmUxNDRiNTY5ZGZlYzQ5MWM1ZDgyODVkZTc0ZmJkMTY4MWE5YmQ4SOSC"),
                Strings.get("ZWFlZjZlZWNmZTA1ZGM1ZjczZWQwZDJlMjhjOGUzNTg0NGRlSOSC"),
                Strings.get("MzJlZjUyNDU0ZGI3ZWUxNTc2YzhlZTA0ZjI3OGE0MzhkMzIwSOSC"),
        };

        // the current nanosecond picks the entry; a negative remainder falls back to the default
        try {
            // For example, nanoTime 100 gives 100 % 14 = 2, the third entry; remainders range from
            // -13 to 13.
            return strs[(int) (System.nanoTime() % strs.length)];
        } catch (Throwable t) {
            return Strings.get("YWZmNTQ3NzE0MGYyYzBjYjgyODFhMTU1ZjdjNDdlNmM3SOSC");
        }
    }

    @Override
    public List resolve(WorldAccessor worldAccessor, String[] args, Vec3 blockPos){
        // Completion covers only the first argument and offers only the first two subcommands.
        if (args.length == 1) {
            return complete(args, new String[] { Strings.get("NzU1ZGZmZWMxODBjZTAyNTBjNWQwMjk3ZjFhNGI0MmRlZTkxSOSC"), Strings.get("Njc5N2RkNDIzOTZhZmEyOTRiNDZhYjQ0ZjM3ZmY0MjEwMjhmMGQyM2Q5SOSC") });
        }
        return null;
    }
}
