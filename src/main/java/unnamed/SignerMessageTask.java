/*
 * Produces a message about how the client identifies itself, and call returns it so the work can
 * run as a Callable. A brand that differs from one decoded constant comes back wrapped in two
 * decoded fragments. A matching brand yields one of two decoded messages instead.
 */
package unnamed;

import java.util.concurrent.Callable;

class SignerMessageTask implements Callable
{
    private static final String CLASS_ID = "CL_00000633";
    final AppBootstrap bootstrap;

    SignerMessageTask(AppBootstrap bootstrap)
    {
        this.bootstrap = bootstrap;
    }

    public String buildSignerMessage()
    {
        String value = ClientBrand.getBrand();
        if(!value.equals(StringDecoder.decode("MzBhYzc3ZTliMDA1MDAzYjVjZDdiYTIwMTIwYTk4YzZiYzE0NjhlZDIySOSC")))
        {
            // The brand is placed between the two fragments as-is.
            return (StringDecoder.decode("MTc4ZGU2YTNiOWU5MjQ4YTliZGFhZWY2ZDViM2E1NGYyZjU3ZWNjMWQ4Y2U0SOSC") +
                    value +
                    StringDecoder.decode("MTgzYmNjOGNmM2JlZTdhNjcyMDBkZTM4NmY5MDJjM2UzYjU0YTk4MmM4M2MxSOSC"));
        }
        else return (AppBootstrap.class.getSigners() == null ?

                        StringDecoder.decode("MjNmNDFkNjUzN2YwMjE3MzBiMmQyNGQ1YWUwYjJkMzQyYTI1N2Q4SOSC") :
                        StringDecoder.decode("ZmJmMmYzYmQzYTFkYTI1NDdhZTY0MzRiMDAxNGUzYTc0SOSC"));
    }

    @Override
    public Object call()
    {
        return this.buildSignerMessage();
    }
}
