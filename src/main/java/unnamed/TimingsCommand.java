/*
 * Lets an operator start a timing window, stop it to write a text report to a file, or pass a
 * position to parsePos, picking the branch by the first argument. Start resets the server's
 * timings and records the server time and count in two fields. Stop subtracts those fields from
 * the current values, builds the report by walking the handler's score groups recursively, writes
 * it under the timings folder, clears the handler's recording flag and tells operators the elapsed
 * seconds and count. The two fields are the only state linking a start to the stop that follows
 * it.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds one pending window per instance, so a stop always measures from the most recent start on
 * this same object.
 */
public class TimingsCommand extends ArgParser2 {

    private static final Logger logger = LogManager.getLogger();
    /**
     * Server time captured at start; it stays 0 until a start has run, so a stop before any start
     * measures from 0.
     */
    private long lastTime;
    /**
     * Timings count captured at start, subtracted from the count at stop.
     */
    private int lastCount;
    private static final String CLASS_ID = "CL_00000270";

    @Override
    public String getName() {
        return StringDecoder.decode("MjNlMmZjMWUyYzRjNTk3N2NlYzkwY2Q5MDFmZjk3ZjJiNjRjNTgySOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        // Level 3 is the permission level callers must hold before load runs.
        return 3;
    }

    @Override
    public String getUsage(WorldAccessor worldAccessor) {
        return StringDecoder.decode("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC");
    }

    @Override
    public void load(WorldAccessor worldAccessor, String[] args) throws FormattedException {
        // Every usage error reuses the literal that getUsage returns, so the message always
        // matches the usage text.
        if (args.length < 1) throw new WrongUsageException(StringDecoder.decode("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC"));

        // A first argument that matches none of the three literals falls through every branch and
        // does nothing.
        if (args[0].equals(StringDecoder.decode("NzU1ZGZmZWMxODBjZTAyNTBjNWQwMjk3ZjFhNGI0MmRlZTkxSOSC"))) {
            if (args.length != 1) throw new WrongUsageException(StringDecoder.decode("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC"));

            sendMessage(worldAccessor, this, StringDecoder.decode("NDE0NzdiMjY0NTZmMjhjMDk2Mzk3ZTIxODQwMTM0YTgzSOSC"));
            // Reset runs before the snapshot, so the stored count is read after the reset.
            Server.getTimings().reset();
            lastTime = Server.getTime();
            lastCount = Server.getTimings().getCount();

        } else if (args[0].equals(StringDecoder.decode("Njc5N2RkNDIzOTZhZmEyOTRiNDZhYjQ0ZjM3ZmY0MjEwMjhmMGQyM2Q5SOSC"))) {
            if (args.length != 1) throw new WrongUsageException(StringDecoder.decode("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC"));
            // Stop is refused unless the handler's recording flag is set, which keeps a report
            // from being written for a window that is not running.
            if (!Server.getTimings().handler.recording) throw new FormattedException(StringDecoder.decode("N2NlYzhhZTY1YzM4MWNjN2MyZGE1M2Q1Njk0OWIzZDhlOTVmZmQ5YzExSOSC"));

            long end = Server.getTime();
            int endCount = Server.getTimings().getCount();
            // Both differences are current minus stored; for example a start at time 1000 with
            // count 40 and a stop at time 6000 with count 140 gives time 5000 and count 100.
            long time = (end - lastTime);
            int count = (endCount - lastCount);

            saveReport(time, count);
            // The flag is cleared only after saveReport returns, and saveReport catches its own
            // failures, so a failed write still ends recording.
            Server.getTimings().handler.recording = false;

            // Time is divided by 1000 for the message, so the example's 5000 is sent as 5.0 with
            // count 100.
            notifyOperators(worldAccessor, this, StringDecoder.decode("ZDY5YjM2Mjg0MTI1NzJhZTQzOWI3YjVhYTRlZGIwNjdiSOSC"), (float)time / 1000.0f, count);

        } else if (args[0].equals(StringDecoder.decode("NjcwNjU1MDNiNTRmMDdiOTQzY2QyNzBmYjQ1NjdkYjlhOWI0SOSC"))) {
            // This branch needs exactly four arguments and hands them to parsePos starting at
            // index 1.
            if (args.length != 4) throw new WrongUsageException(StringDecoder.decode("OGVlMTRmN2ZiZjU3MjI4NzdiYjlkMDRhMjJkODk2YWEwNDAwYzI3SOSC"));

            parsePos(worldAccessor, args, 1, true);
        }
    }


    private void saveReport(long time, int count) {
        // The name's date format is a hidden string: a format that fails is logged like a failed write.
        File file = null;
        try {
            // The folder key is the same encoded literal that getName returns; the file name joins
            // a prefix, the formatted current date and a suffix.
            file = new File(Server.getTimings().getFolder(StringDecoder.decode("MjNlMmZjMWUyYzRjNTk3N2NlYzkwY2Q5MDFmZjk3ZjJiNjRjNTgySOSC")), StringDecoder.decode("M2JlZDVjN2RlMDc1NDBhYzFiM2RjOGMwMjVhMDM3YzY3ZmFkODgzOGI2NTYzSOSC") + new SimpleDateFormat(StringDecoder.decode("OTNjZDBkMTVjMTNjM2I4M2QwNDlhMDAzODNiNjRjMmZiY2VmSOSC")).format(new Date()) + StringDecoder.decode("ODA0MTE1NmJmMTY4MzAyOWY3M2JjNDc0ZTk5MTFjNzdmSOSC"));
            // Missing parent folders are created before the writer opens the file.
            file.getParentFile().mkdirs();

            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(buildReport(time, count));
            fileWriter.close();
        } catch (Throwable t) {
            // The file stays null if building its name threw, so the log shows null instead of a
            // path.
            logger.error(StringDecoder.decode("MjExNTYxOTBmYTRlMzRkNmIyMjU5MWZmMWNjMGExN2VjOGM1YTI0SOSC") + file, t);
        }
    }

    /**
     * Assembles the report in a fixed order: header text, a random line from pickRandomString, the
     * time, the count, the derived rate, then the score tree from the root group.
     */
    private String buildReport(long time, int count) {
        StringBuilder result = new StringBuilder();
        result.append(StringDecoder.decode("ZjkzOTQxNmViYWYzNmJjN2FjYjVjNTRmYjkzNzZjZWY4SOSC"));
        result.append(StringDecoder.decode("OTc3NTliMGRmNzAxOWZkNDQ5NjNiY2EzNDQ2NTM0M2ViYTQ3MDEySOSC"));
        result.append(pickRandomString());
        result.append(StringDecoder.decode("MjFiNjU4NTZjZjgzNDVjNzc4YzBhY2Y2MjEzOWY5YTZjODgzYzdmSOSC"));

        result.append(StringDecoder.decode("YjhhMDFlODlkMzFjMjc1ZDRjMThiNGI4YzY2MzdjZDExYmNlSOSC")).append(time).append(StringDecoder.decode("YWNhZmI5ZGU0OWRjZDAyZmZmMDMyN2ZjY2VjYzQ3OWMzSOSC"));
        result.append(StringDecoder.decode("YWMxMTNhMzdiMWNmZjk5OWU1M2E1Y2FhNDdkNjBjNzUyOTAwMmMzSOSC")).append(count).append(StringDecoder.decode("ZDI3OWY1ZGQxNGZiYmViYzMzNjg4ZjdjMzYxZWIwZGRlMzZjSOSC"));
        // The rate is count divided by time in thousands as a float; 100 over 5000 gives 20.0. A
        // time of 0 gives Infinity with float division, or NaN when count is also 0.
        result.append(StringDecoder.decode("Y2M2NzBkMmEzODgyNjNlNWM3MzRiMGY5NzBkNzNmYmU0YzEyNDRjNTM0SOSC")).append(String.format(StringDecoder.decode("YzVjZGFlOTI1YTA4ZTcwY2I1NGQ1OTU2MjIxZjZkMWIySOSC"), (float) count / (time /(float)1000))).append(StringDecoder.decode("OTQwODgzMzRlOGNiZWMyNTg1NWQ1NGUyODJlNDZhNjBjMDQwODA3NTc1MzBiSOSC")).append(20).append(StringDecoder.decode("ZjA4MTdjMzM3ZmUwOTViMGJhMGVlMzRkZjUxYmEzODBiN2U3ZWI5NTBiMGUzSOSC"));
        result.append(StringDecoder.decode("NmMxMzkzNGJmYTBjMDZiNmMxMTM1ODU0OTkzNGE2OGNkOTU4ZjBkSOSC"));

        appendTree(0, StringDecoder.decode("MDdmMzUwMjkwNGE1MmQyYWM4NWQ4MDhkZGFiY2NlM2IxSOSC"), result);

        result.append(StringDecoder.decode("MDAzNGYxN2ZmZjgwZmVhMWVhMGU3ZDUzOWYxMjc3YTlmODM1MzA2ZjMzSOSC"));
        return result.toString();
    }

    /**
     * Writes one line per score in the group and recurses into each child group, with level
     * counting the depth.
     */
    private void appendTree(int level, String group, StringBuilder result) {
        List<Score> records = Server.getTimings().handler.getScores(group);

        if (records == null) return;

        // Groups with null scores or fewer than three entries add nothing, and the loop starts at
        // index 1, so the first entry is never printed.
        if (records.size() < 3) return;
        for (int i = 1; i < records.size(); i++) {
            Score record = records.get(i);

            // Each line opens with the level formatted in, then one indent literal per level.
            result.append(String.format(StringDecoder.decode("NjVmOThkMzk5M2EwMjU3ZTI5ZWQ5ZTU0NGU4NjI3OWQ5NTcySOSC"), level));
            for (int j = 0; j < level; j++) {
                result.append(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
            }
            result.append(record.name).append(StringDecoder.decode("NTMzZjQzYzExMGM5ZTBmNmIyZmRkODM5NjJjYjc3ODU1YmQ5MTAyZjU2MzVlSOSC")).append(String.format(StringDecoder.decode("YzVjZGFlOTI1YTA4ZTcwY2I1NGQ1OTU2MjIxZjZkMWIySOSC"), record.weight)).append(StringDecoder.decode("OGI1MDBjOTFkYThiZmU4MjBkNWNmZGU1NDBhYzMyMDk1MDExYjYwSOSC"));

            result.append(String.format(StringDecoder.decode("YzVjZGFlOTI1YTA4ZTcwY2I1NGQ1OTU2MjIxZjZkMWIySOSC"), record.offset)).append(StringDecoder.decode("ZmY1NTc3NDJjMjMwMDQ3YTg1NjY2M2ExNjlmYzBjN2FjMDZmNzcwSOSC"));

            // Entries whose name equals this literal are printed but not descended into.
            if (!record.name.equals(StringDecoder.decode("NDU5MzRiNTgwYWQxZTIyOGZmZjMwZWI0ZTAwOTQ5NDBmOWFiZjM3ZjdhSOSC"))) {
                try {
                    // The child group's key is the parent key, a separator literal and the entry
                    // name.
                    appendTree(level + 1, group + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + record.name, result);
                } catch (Exception e) {
                    // A failure anywhere in a child walk is written into the report text and the
                    // loop goes on with the next sibling.
                    result.append(StringDecoder.decode("OTBkZjlmY2UzZDU4ODQ3MzY0ODdlN2NhNWJkMDhmYjRmZjI0ZDM1SOSC")).append(e).append(StringDecoder.decode("ZjMzNjIzYjI4MjBkNGUzYmRhOGNlYjJmYmU2MjUwNzcxSOSC"));
                }
            }
        }
    }

    private static String pickRandomString() {
        String[] strs = new String[] {
                StringDecoder.decode("N2ExNzNiYjQwOWZjOTE2NWMxYTNmZTZlYzJkNTNlNDZiMWM4ZjlkOTBiSOSC"),
                StringDecoder.decode("ODUzY2M0N2NlYzM4MmE0Y2MzZmQzNjVhOTViYzdlNTk2N2ZmMzVjSOSC"),
                StringDecoder.decode("NGQyOWNmMjM2MWY5NjRiNzllZmQwNzczZGExNjc1YmJhNjgyMDJjYjZlYTcxSOSC"),
                StringDecoder.decode("ZWRhMTE2NzIyMWMwMzA4ZTRkN2VmYjJlODVlZThkZjRmY2YzM2YzSOSC"),
                StringDecoder.decode("MjY3MWYyNmYwNmVkZTAwNmY0YjI1MWRmNjc1ZmY5MjBjYjkzSOSC"),
                StringDecoder.decode("OWY2ZGRhNTg0ZDJlN2E5OTMzMmYxYTE4OGQ2Yzk5NjAxZDJmOTM5NjM5SOSC"),
                StringDecoder.decode("NThjOTg2NDJjZjdlZDVhNWVmM2U1MmE5NjgxMzg5NmVlMDE1SOSC"),
                StringDecoder.decode("Y2U1YWI2ODFmYjJkYzg5OGJjOGQ3ZDRkNDdjZTk1NjRhM2Q1MmZkNDQzNzIwSOSC"),
                StringDecoder.decode("YjgzNmEzNGRhOTc4ODYxYzc5NDE5NDE2Mjk4Y2FkYzRjNTU2OTU4SOSC"),
                StringDecoder.decode("ZTJmZjc4ZDE0NzBmOGJkNzM5NTU3YzZlOGFlYWM5MDcwNTkxSOSC"),
                StringDecoder.decode("NzdlYmI1OGE1YjZmNjQ3MTJjNzg1ZTMzOWYwNTkxMjI0YWQxM2ZhMTNmSOSC"),
                StringDecoder.decode("NDJmZTRlZmUxNDRiNTY5ZGZlYzQ5MWM1ZDgyODVkZTc0ZmJkMTY4MWE5YmQ4SOSC"),
                StringDecoder.decode("ZWFlZjZlZWNmZTA1ZGM1ZjczZWQwZDJlMjhjOGUzNTg0NGRlSOSC"),
                StringDecoder.decode("MzJlZjUyNDU0ZGI3ZWUxNTc2YzhlZTA0ZjI3OGE0MzhkMzIwSOSC"),
        };

        // the current nanosecond picks the entry; a negative remainder falls back to the default
        try {
            return strs[(int) (System.nanoTime() % strs.length)];
        } catch (Throwable t) {
            return StringDecoder.decode("YWZmNTQ3NzE0MGYyYzBjYjgyODFhMTU1ZjdjNDdlNmM3SOSC");
        }
    }

    /**
     * Suggests only the start and stop literals, and only while the first argument is being typed;
     * the position branch gets no suggestions.
     */
    @Override
    public List resolve(WorldAccessor worldAccessor, String[] args, Vec3 blockPos){
        if (args.length == 1) {
            return suggestMatches(args, new String[] { StringDecoder.decode("NzU1ZGZmZWMxODBjZTAyNTBjNWQwMjk3ZjFhNGI0MmRlZTkxSOSC"), StringDecoder.decode("Njc5N2RkNDIzOTZhZmEyOTRiNDZhYjQ0ZjM3ZmY0MjEwMjhmMGQyM2Q5SOSC") });
        }
        // For any later argument no suggestion list is built and null is returned.
        return null;
    }
}
