package com.sydenex.cgb.ws.common.util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts setting values in the format of OpenSSL's "enc -aes-256-cbc -pbkdf2 -a": Base64 of
 * "Salted__", an 8-byte salt and the cipher text; key and IV come from the passphrase by
 * PBKDF2-HMAC-SHA256, 10000 iterations. The README shows the command that encrypts a value.
 */
public class CryptionUtil {

	private static final byte[] SALTED = "Salted__".getBytes(StandardCharsets.US_ASCII);

	private CryptionUtil() {
	}

	public static String decrypt(String key, String value) throws NoSuchAlgorithmException, InvalidKeySpecException,
			NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
			BadPaddingException {
		byte[] data = Base64.getMimeDecoder().decode(value.trim());
		if (data.length < 16 || !Arrays.equals(Arrays.copyOf(data, 8), SALTED)) {
			throw new IllegalArgumentException("Not an OpenSSL salted value");
		}
		byte[] salt = Arrays.copyOfRange(data, 8, 16);
		byte[] keyAndIv = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
				.generateSecret(new PBEKeySpec(key.toCharArray(), salt, 10000, 384)).getEncoded();
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyAndIv, 0, 32, "AES"),
				new IvParameterSpec(keyAndIv, 32, 16));
		return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
	}
}
