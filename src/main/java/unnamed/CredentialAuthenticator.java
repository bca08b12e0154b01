/*
 * Answers java.net credential requests with the username and password given at construction, the
 * same pair for every request.
 */
package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

final class CredentialAuthenticator extends Authenticator
{
    private static final String marker = "CL_00000828";
    final String username;
    final String password;

    CredentialAuthenticator(String username, String password)
    {
        this.username = username;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication()
    {
        // Builds a new char array from the password on each call.
        return new PasswordAuthentication(username, password.toCharArray());
    }
}
