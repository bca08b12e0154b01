/*
 * Hands a string to logger.dispatcher in one of three ways: dispatched as text, queued as bounded
 * text, or passed straight through as a request.
 */
package unnamed;

public class TaskSubmitter implements Provider {
    public static void submitTask(String s) {
        logger.dispatcher.dispatch(new TextComponent(s));
    }

    public static void submitJob(String s) {
        logger.dispatcher.jobQueue.enqueue(new BoundedText(s));
    }

    public static void submitRequest(String s) {
        logger.dispatcher.request(s);
    }
}
