package unnamed;

public class BroadcastController {

// ------------------------------ METHODS ------------------------------

    protected void reportWarning(String str)
    {
        logger.warn(StringDecoder.decode("MTYxZGMzOTEwMDY2NDg5YWQzMjE2OTA1MGZjZTAzYWI1SOSC") + str);
        // Same warning also goes to the tagged log, with str as an argument.
        log.warn(Constants.TAG, StringDecoder.decode("MjE2N2M1NWI0NTgzNTQ3MmEzY2Y5ZmY2YzYyZjJiMDY0YzI1NmFhSOSC"), new Object[]{str});
    }

}
