/*
 * Wraps the trust manager held by a TrustManagerHolder and adds an issuer check on server chains
 * before delegating to it. Client checks and accepted issuers pass straight through.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.X509TrustManager;

class HostnameCheckingTrustManager implements X509TrustManager {
   /**
    * Its trustManager is read again on every call, so each check uses whatever the holder
    * currently stores.
    */
   final TrustManagerHolder delegate;

   HostnameCheckingTrustManager(TrustManagerHolder delegate) {
      this.delegate = delegate;
   }

   @Override
   public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
      this.delegate.trustManager.checkClientTrusted(certificates, authType);
   }

   @Override
   public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
      // Every certificate in the chain is checked, not just the leaf, and one mismatch rejects the
      // whole chain before the delegate runs.
      for(int i = 0; i < certificates.length; ++i) {
         if (certificates[i].getSubjectAlternativeNames() != null) {
            Iterator iterator = certificates[i].getSubjectAlternativeNames().iterator();

            while(iterator.hasNext()) {
               List altName = (List)iterator.next();
               // Index 1 holds the name value. The cast to String throws ClassCastException for
               // entries whose value is a byte array.
               String name = (String)altName.get(1);
               // An alternative name with the expected suffix must come from the expected issuer
               if (name.endsWith(StringDecoder.decode("OWQ3MThmNjFjYWUwZWRkOWIwZTY0MDRlMjNlNGRkMjVkSOSC")) && !certificates[i].getIssuerDN().toString().equals(StringDecoder.decode("ZmQyYTFhYzk3ZTRkZWFkYTI2YzNmM2YyMTQyMzc5MTc2MTEzYmRiSOSC"))) {
                  throw new CertificateException();
               }
            }
         }
      }

      // This is reached only when no certificate broke the issuer rule, and the delegate still
      // performs normal chain validation.
      this.delegate.trustManager.checkServerTrusted(certificates, authType);
   }

   @Override
   public X509Certificate[] getAcceptedIssuers() {
      return this.delegate.trustManager.getAcceptedIssuers();
   }
}
