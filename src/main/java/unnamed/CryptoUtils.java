/*
 * Static helpers that create keys, encrypt and decrypt bytes, and hash data, all through the
 * standard Java security providers. A freshly generated symmetric key or key pair can be passed to
 * the key-based encrypt and decrypt methods. A received public key comes back through
 * decodePublicKey, and deriveSecretKey recovers a wrapped symmetric key by decrypting it with a
 * private key. Most failures are logged and turned into a null return, so callers must check
 * results; generateSecretKey and createIvCipher throw instead.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CryptoUtils
{
	/**
	 * Shared by every method that reports a failure before returning null.
	 */
	private static final Logger logger = LogManager.getLogger();
	private static final String classId = "CL_00001483";

	public static SecretKey generateSecretKey()
	{
		try
		{
			final KeyGenerator generator = KeyGenerator.getInstance(StringDecoder.decode("YWU2NXElAELjNDX9HJEdSKU2QtZsVNBkLuIwMNjbNdZ9BGJ5GkZsWJUlG9H1ITKB"));
			// Asks for a 128-bit key, which gives 16 encoded bytes.
			generator.init(128);
			return generator.generateKey();
		}
		catch(NoSuchAlgorithmException ex)
		{
			// Throws an unchecked Error instead of returning null, so callers never receive a
			// missing secret key.
			throw new Error(ex);
		}
	}

	public static KeyPair generateKeyPair()
	{
		try
		{
			final KeyPairGenerator generator = KeyPairGenerator.getInstance(StringDecoder.decode("NDVkZDYzNWE4OGFmYzA3OTdkYjBhZTU3N2MxNDRiYTcwYWRmYTk0ODY2SOSC"));
			// Key size of 1024 bits.
			generator.initialize(1024);
			return generator.generateKeyPair();
		}
		catch(NoSuchAlgorithmException e1)
		{
			e1.printStackTrace();
			logger.error(StringDecoder.decode("MmZjM2FjZDU0YzFhZjNkOGE2NTIyMWZkZjc1MzM1YmZmNjkyNWU0SOSC"));
			// Callers get null, not an exception, when the key-pair algorithm is unavailable.
			return null;
		}
	}

	// Digests the string's bytes together with the encoded secret and public keys.
	public static byte[] encrypt(String signature, PublicKey publicKey, SecretKey secretKey)
	{
		try
		{
			// The string's bytes go in first, then the secret key, then the public key. Swapping
			// either pair of inputs changes the hash.
			return digest(StringDecoder.decode("NDQxIVB7GmVpIFTtZMHmPHI0FOA9KVQ9G7OzNHBtWNK7TJNX"), signature.getBytes(StringDecoder.decode("OTknOrWzD0MmDMniTpe3ODE8OvNuUAGbIoMpECu9TTI7BzfbOMOC")), secretKey.getEncoded(), publicKey.getEncoded());
		}
		catch(UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
			// Also null if the named character encoding is unsupported.
			return null;
		}
	}

	private static byte[] digest(String algorithm, byte[]... inputs)
	{
		try
		{
			final MessageDigest digest = MessageDigest.getInstance(algorithm);
			// Each input is fed in argument order, so the result is the hash of all inputs joined
			// end to end.
			for(byte[] input : inputs)
				digest.update(input);
			return digest.digest();
		}
		catch(NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static PublicKey decodePublicKey(byte[] encodedKey)
	{
		try
		{
			// Expects the X.509 encoding, the same form that PublicKey.getEncoded produces.
			final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encodedKey);
			return KeyFactory.getInstance(StringDecoder.decode("NDVkZDYzNWE4OGFmYzA3OTdkYjBhZTU3N2MxNDRiYTcwYWRmYTk0ODY2SOSC")).generatePublic(keySpec);
		}
		catch(NoSuchAlgorithmException | InvalidKeySpecException e)
		{
			logger.error(StringDecoder.decode("NjNhMThlN2U4YjExNWUwMmRjMGQ2ODVmMzNjOTM0NjM1NjQ3MTJjMTU2SOSC"));
			return null;
		}
	}

	public static SecretKey deriveSecretKey(PrivateKey privateKey, byte[] encryptedSecretKey)
	{
		// If decryption fails, decrypt returns null, and SecretKeySpec then throws
		// IllegalArgumentException.
		return new SecretKeySpec(decrypt(privateKey, encryptedSecretKey), StringDecoder.decode("YWU2NXElAELjNDX9HJEdSKU2QtZsVNBkLuIwMNjbNdZ9BGJ5GkZsWJUlG9H1ITKB"));
	}

	public static byte[] encrypt(Key key, byte[] data)
	{
		return CryptoUtils.crypt(Cipher.ENCRYPT_MODE, key, data);
	}

	public static byte[] decrypt(Key key, byte[] data)
	{
		return CryptoUtils.crypt(Cipher.DECRYPT_MODE, key, data);
	}

	private static byte[] crypt(int mode, Key key, byte[] data)
	{
		try
		{
			// The transformation is just the key's algorithm name, so the provider picks the
			// default mode and padding.
			return CryptoUtils.createCipher(mode, key.getAlgorithm(), key).doFinal(data);
		}
		catch(IllegalBlockSizeException e)
		{
			e.printStackTrace();
		}
		catch(BadPaddingException e)
		{
			e.printStackTrace();
		}
		logger.error(StringDecoder.decode("ZDk3OThmYjZjMzE3YmUwYWFiZmM5ZTkxMWU3Zjc5YzAyN2UxZGM4YWQ3SOSC"));
		// Reached only after a block-size or padding error.
		return null;
	}

	private static Cipher createCipher(int mode, String algorithm, Key key)
	{
		try
		{
			final Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(mode, key);
			return cipher;
		}
		catch(InvalidKeyException e1)
		{
			e1.printStackTrace();
		}
		catch(NoSuchAlgorithmException e1)
		{
			e1.printStackTrace();
		}
		catch(NoSuchPaddingException e1)
		{
			e1.printStackTrace();
		}
		logger.error(StringDecoder.decode("Y2NlYjlhYWY3NzVhMWVlOTg5YWY3NzczNjBmY2U2MzY5Njc3YzRkMDU2YTgzSOSC"));
		return null;
	}

	// The key's encoded bytes also serve as the IV.
	public static Cipher createIvCipher(int mode, Key key)
	{
		try
		{
			final Cipher cipher = Cipher.getInstance(StringDecoder.decode("YjVmOTk5YTBjNjc5OGUwOGIyODRmNDFlZTFiODg5ZDQzSOSC"));
			cipher.init(mode, key, new IvParameterSpec(key.getEncoded()));
			return cipher;
		}
		catch(GeneralSecurityException e)
		{
			// Every checked security failure here becomes an unchecked exception, unlike the null
			// returns in createCipher.
			throw new RuntimeException(e);
		}
	}
}
