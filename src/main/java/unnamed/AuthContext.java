/*
 * Bundles an interceptor chain, a property map and a network proxy into one value whose public
 * fields are set once by the constructor and never reassigned.
 */
package unnamed;

import com.mojang.authlib.properties.PropertyMap;

import java.net.Proxy;

public class AuthContext
{
    public final InterceptorChain   profile;
    public final PropertyMap        properties;
    public final Proxy              proxy;
    private static final String CLASS_ID = "CL_00001913";

    public AuthContext(final InterceptorChain profile, final PropertyMap properties, final Proxy proxy)
    {
        this.profile = profile;
        this.properties = properties;
        this.proxy = proxy;
    }
}
