package unnamed;

import java.util.concurrent.Callable;

class ReportTask implements Callable {
    private static final String classId = "CL_00000951";

    final ScaledImage scaledImage;
    final ArgTypeB argTypeB;

    ReportTask(ArgTypeB c, ScaledImage c1) {
        this.argTypeB = c;
        this.scaledImage = c1;
    }

    /**
     * Argument order must match the placeholders in the decoded format string: scaled width,
     * scaled height, display width, display height, then scale.
     */
    public String buildReport() {
        return String.format(StringDecoder.decode("NGQ3NjAxNDQ4YWI2MDkyNGU2NGYzNjRhMTQ2OTE1OGM4YWYzMzNlSOSC"),
                this.scaledImage.scaledWidth(),
                this.scaledImage.scaledHeight(),
                this.argTypeB.display.width,
                this.argTypeB.display.height,
                this.scaledImage.getScale());
    }

    @Override
    public Object call() {
        // The report is rebuilt on every call.
        return buildReport();
    }
}
