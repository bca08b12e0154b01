/*
 * Formats a scaled image's size and level with an AppBootstrap's display size into one string,
 * returned from call so it can run as a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

class ReportTask implements Callable {
    private static final String classId = "CL_00000951";

    final ScaledImage scaledImage;
    final AppBootstrap argTypeB;

    ReportTask(AppBootstrap c, ScaledImage c1) {
        this.argTypeB = c;
        this.scaledImage = c1;
    }

    public String buildReport() {
        // Arguments go in a fixed order (image width, image height, display width, display height,
        // then level), which the decoded pattern's placeholders must follow.
        return String.format(StringDecoder.decode("NGQ3NjAxNDQ4YWI2MDkyNGU2NGYzNjRhMTQ2OTE1OGM4YWYzMzNlSOSC"),
                this.scaledImage.getWidth(),
                this.scaledImage.getHeight(),
                this.argTypeB.displayWidth,
                this.argTypeB.displayHeight,
                this.scaledImage.getLevel());
    }

    @Override
    public Object call() {
        return buildReport();
    }
}
