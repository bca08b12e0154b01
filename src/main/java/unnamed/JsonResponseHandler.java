/*
 * Handles an error callback whose response bytes hold JSON: it turns them into text, parses it,
 * builds a panel through ImageListLoader for the constructor's source, and registers the shown
 * panel in WidgetRegistry under that source.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonResponseHandler implements ErrorCallback {
    private String source = null;

    public JsonResponseHandler(String source) {
        this.source = source;
    }

    @Override
    public void onError(String transactionId, byte[] response, Throwable exception) {
        if (response !=null) {
            try {
                // An unsupported charset name from StringDecoder.decode throws here and lands in
                // the catch below.
                String text = new String(response, StringDecoder.decode("NDFiY2ZiZGNjMjNkOWZmNzI1Y2ZjNmQ1ZWJjZjcyMjk5YWNkZjU3YTFhYzRjSOSC"));
                JsonElement root = new JsonParser().parse(text);
                ImageListLoader loader = new ImageListLoader(source);
                WidgetPanel container = loader.parseImageList(root);
                if (container != null) {
                    container.setVisible(true);
                    WidgetRegistry.put(source, container);

                }
            }
            catch (Exception exception_p){
                // Failures are only printed, so the callback never rethrows.
                exception_p.printStackTrace();
            }
        }
    }
}
