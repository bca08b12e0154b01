package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A crash report: what failed, the throwable behind it, the sections callers add with their
 * details, and a section of system details taken when the report is made. Saved as text under the
 * game folder's crash-reports folder.
 */
public class ErrorInfo {
    private static final Logger LOGGER = LogManager.getLogger();
    private final String description;
    private final Throwable cause;
    private final List<CrashSection> sections = Lists.newArrayList();
    private final CrashSection systemDetails = new CrashSection(this, "System Details");
    // The cause's frames above the method that made the first section; null shows the whole trace.
    private StackTraceElement[] causeTrace;

    public ErrorInfo(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
        this.systemDetails.addDetail("Version", new LookupKeyCallable(this));
        this.systemDetails.addDetail("Operating System", new SystemInfoCallable(this));
        this.systemDetails.addDetail("Java Version", new SystemPropertiesCallable(this));
        this.systemDetails.addDetail("Java VM Version", new SystemInfoTask(this));
        this.systemDetails.addDetail("Memory", new MemoryInfoTask(this));
        this.systemDetails.addDetail("JVM Flags", new JvmArgumentsCollector(this));
    }

    public static ErrorInfo create(Throwable cause, String description) {
        return new ErrorInfo(description, cause);
    }

    public String getMessage() {
        return this.description;
    }

    public Throwable getCause() {
        return this.cause;
    }

    /** The section of system details, for the game to add its own (graphics, library versions). */
    public CrashSection getSystemDetails() {
        return this.systemDetails;
    }

    /**
     * Adds a section whose stack trace runs from the caller down. For the first section, when the
     * caller stands in the cause's trace, the report's trace is cut there so no frame shows twice;
     * later sections from the same frames keep no trace.
     */
    public CrashSection addCategory(String name) {
        CrashSection section = new CrashSection(this, name);
        int depth = section.pruneStackTrace(0);
        if (this.sections.isEmpty()) {
            StackTraceElement[] trace = this.cause.getStackTrace();
            int index = trace.length - depth;
            if (index >= 0 && index < trace.length && section.isSameFrame(trace[index], index + 1 < trace.length ? trace[index + 1] : null)) {
                this.causeTrace = Arrays.copyOf(trace, index);
            }
        } else {
            section.truncateStackTrace(depth);
        }
        this.sections.add(section);
        return section;
    }

    /** = addCategory (the command block's crash section; its trace is cut one frame deeper). */
    public CrashSection addSection(String name) {
        return this.addCategory(name);
    }

    public String getCompleteReport() {
        StringBuilder builder = new StringBuilder();
        builder.append("---- Crash Report ----\n");
        builder.append("Time: ").append(new SimpleDateFormat().format(new Date())).append('\n');
        builder.append("Description: ").append(this.description).append("\n\n");
        if (this.causeTrace == null) {
            StringWriter writer = new StringWriter();
            this.cause.printStackTrace(new PrintWriter(writer));
            builder.append(writer);
        } else {
            builder.append(this.cause);
            for (StackTraceElement element : this.causeTrace) {
                builder.append("\n\tat ").append(element);
            }
            builder.append('\n');
        }
        for (CrashSection section : this.sections) {
            builder.append('\n');
            section.appendDetails(builder);
            builder.append('\n');
        }
        builder.append('\n');
        this.systemDetails.appendDetails(builder);
        return builder.append('\n').toString();
    }

    /** Writes the report to a new file in the crash-reports folder of the given game folder. */
    public File save(File gameDirectory) {
        String time = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
        File file = new File(new File(gameDirectory, "crash-reports"), "crash-" + time + "-client.txt");
        try {
            FileUtils.writeStringToFile(file, this.getCompleteReport(), "UTF-8");
            return file;
        } catch (IOException e) {
            LOGGER.error("Could not save crash report to " + file, e);
            return null;
        }
    }
}
