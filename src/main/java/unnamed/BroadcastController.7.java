package unnamed;
import tv.twitch.ErrorCode;

/**
 * The Twitch game/broadcast controller.
 */
public class BroadcastController {

    /**
     * Polls the API, runs the pending task if any, then performs the work of the current broadcast state.
     */
    public void processPendingTask() {
        // Nothing runs until api exists and the controller is initialized. Tasks are polled before
        // any pending task or state work in each call.
        if (api != null
                && initialized) {
            checkError(api.pollTasks());
            if (isPending()) {
                //Run the pending task
                pendingTask.execute();
                //Advance once it is done
                if (pendingTask.isComplete()) {
                    // An unfinished task stays pending and runs again on the next call.
                    pendingTask = null;
                    // The switch below sees this new state in the same call.
                    setState(BroadcastState.READY);
                }
            }
            //Perform state specific work
            switch (StateSwitchMap.VALUES[state.ordinal()]) {
                case 1:
                    {
                        //Login with authentication token
                        setState(BroadcastState.LOGGING_IN);
                        ErrorCode code = api.login(authToken);
                        //- Report on error
                        if (ErrorCode.failed(code)) {
                            String string = ErrorCode.getString(code);
                            message(String.format(StringDecoder.decode("YmQ2OTViZjUxYTVjY2I2YWMxMWYyNTZmMzAxODRkMGFjYWJmSOSC"),
                                    string));
                        }
                        break;
                    }
                case 2:
                    {
                        //Request the ingest servers
                        setState(BroadcastState.FINDING_INGEST_SERVERS);
                        ErrorCode ingestServers = api.getIngestServers(authToken);
                        //- Report any error
                        if (ErrorCode.failed(ingestServers)) {
                            // Only an ingest failure gets its own error state; the other failures
                            // are just reported.
                            setState(BroadcastState.INGEST_SERVER_ERROR);
                            String string = ErrorCode.getString(ingestServers);
                            message(String.format(StringDecoder.decode("YWFkYTM1Mzk3MTkxNjg4MmRiZGQzNjg4MTg0ZWQyZDllNDE4MmUzSOSC"),
                                    string));
                        }
                        break;
                    }
                case 3:
                    {
                        //Request user info and archiving state
                        setState(BroadcastState.READY);
                        ErrorCode userInfo = api.getUserInfo(authToken);
                        //- Report on error
                        if (ErrorCode.failed(userInfo)) {
                            String string = ErrorCode.getString(userInfo);
                            message(String.format(StringDecoder.decode("NWU3NTQ2YzYxMzQyZTdmNjUxYWNkZDRmMGIyYTk2OGM1NGNlMDVhYTRkM2FhSOSC"),
                                    string));
                        }
                        releaseResources();
                        // Archiving state is requested even when user info failed.
                        ErrorCode archivingState = api.getArchivingState(authToken);
                        //- Report on error
                        if (ErrorCode.failed(archivingState)) {
                            String string = ErrorCode.getString(archivingState);
                            message(String.format(StringDecoder.decode("MmM1Y2JhYmQ4NmIxZGIwZjU3NDRkN2Y2MDFjYjg4NzVmYzcxNmQ5Y2IwMjBhSOSC"),
                                    string));
                        }
                        break;
                    }
                case 11:
                // Both values only release resources and make no request.
                case 12:
                    // Make sure any broadcasting resources are released
                    releaseResources();
                    break;
                default:
                    break;
            }
        }
    }
}
