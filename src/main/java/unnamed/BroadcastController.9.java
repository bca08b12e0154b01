package unnamed;

import java.util.Arrays;
import tv.twitch.ErrorCode;
import tv.twitch.broadcast.FrameBuffer;

public class BroadcastController {

    /**
     * Any Throwable from the pixel read is turned into a crash report and rethrown, so this method
     * never returns normally after a failed capture.
     */
    public void captureFrame(FrameBuffer frameBuffer)
    {
        try
        {
            broadcast.captureFrameBuffer_ReadPixels(frameBuffer);
        }
        catch (Throwable throwable)
        {
            CrashReport crash = CrashReport.create(throwable, StringDecoder.decode("MDI0NmZiZjJjYjA3Y2UyMTgwMjA0ZTQyMjYyNWUxOGMxNjIxSOSC"));
            CrashSection section = crash.getCategory(StringDecoder.decode("ZTliODFkNjA5MTUzOWYwMmNlNWRhNmQ5OGI3MmNlN2FjODU2OWYwNDI1SOSC"));

            // Records the queue contents, the frame buffer and the sizes of both pending lists at
            // the moment of failure.
            section.addSection(StringDecoder.decode("ZjVkZWIxNDlhYTg3OWYzZTAzYjViZmY3YzFmZjc3ZjMwYWEwSOSC"), Arrays.toString(this.frameQueue.describe()));
            section.addSection(StringDecoder.decode("NDNjYmViNmNiZjJhYzdiNmI4ZGRlOWJmYjA2MDVmNmFhYTY1SOSC"), frameBuffer);
            section.addSection(StringDecoder.decode("MTZjODBmZDRjNmMwMDVmZDM1MzU3ZDJmNDYwZTU3MmU4YTY3YzViNDYwYjY2SOSC"), ingestErrors.size());
            section.addSection(StringDecoder.decode("YjJjMTBkNmU0YWY4NTI3YWQ0MWY2YTAwZTZiZWU5NDVhZjc4MzBkY2YwSOSC"), pendingFrames.size());
            throw new ReportedException(crash);
        }
    }

    public ErrorCode submitFrame(FrameBuffer frameBuffer)
    {
        // When neither starting nor online, the frame is never submitted and the caller gets
        // TTV_EC_STREAM_NOT_STARTED.
        if (this.isStarting())
        {
            this.stopBroadcast2();
        }
        else if (!this.isOnline())
        {
            return ErrorCode.TTV_EC_STREAM_NOT_STARTED;
        }

        ErrorCode errorCode;

        errorCode = broadcast.submitVideoFrame(frameBuffer);

        if (errorCode != ErrorCode.TTV_EC_SUCCESS)
        {
            String errorText = ErrorCode.getString(errorCode);

            // A non-success code that still counts as succeeded is only a warning and the
            // broadcast keeps running; real failures stop it.
            if (ErrorCode.succeeded(errorCode))
            {
                this.reportWarning(String.format(StringDecoder.decode("Yjk3NDNhMzVmYTE4YjA3YjFjNDY5NTIzZThmMzA4Y2Q1ZTNjZWE3NTExZWRlSOSC"), errorText));
            }
            else
            {
                this.logError(String.format(StringDecoder.decode("M2UxYTRlMDQwOTBiZjc2Njc3ZDMxM2M4MmQ5NTE1MjhlYmNjZGE1MTYxYWRhSOSC"), errorText));
                this.stopBroadcast();
            }

            // The sink hears about warnings and failures alike, but only when one is set.
            if (this.errorSink != null)
            {
                this.errorSink.reportError(errorCode);
            }
        }

        return errorCode;
    }

    /**
     * Warning codes pass as success here and are not logged.
     */
    protected boolean checkSuccess(final ErrorCode errorCode) {
        if (ErrorCode.failed(errorCode)) {
            this.logError(ErrorCode.getString(errorCode));
            return false;
        }
        return true;
    }

    protected void logError(final String s) {
        this.channelName = s;
        this.frameQueue.add(StringDecoder.decode("MGMzMmJiYjM3Yjk3MDk5ZWQ3MjY0YTg2YThlMzEyMjA4MWZkMjcxMzQ2SOSC") + s);
        logger.error(LogMarkers.errorMarker, StringDecoder.decode("MjE2N2M1NWI0NTgzNTQ3MmEzY2Y5ZmY2YzYyZjJiMDY0YzI1NmFhSOSC"), new Object[] { s });
    }
}
