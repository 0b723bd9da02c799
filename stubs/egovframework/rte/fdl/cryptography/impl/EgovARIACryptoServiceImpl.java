/* Stand-in for eGovFrame's cryptography module, which no registry here serves: ARIA-256 in CBC mode through
 * Bouncy Castle, the key being the SHA-256 digest of the password; the random IV leads the ciphertext. */
package egovframework.rte.fdl.cryptography.impl;

import egovframework.rte.fdl.cryptography.EgovCryptoService;
import egovframework.rte.fdl.cryptography.EgovPasswordEncoder;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


public class EgovARIACryptoServiceImpl implements EgovCryptoService {

	private static final int IV_SIZE = 16;

	private EgovPasswordEncoder passwordEncoder;

	public void setPasswordEncoder(EgovPasswordEncoder passwordEncoder) {
		this.passwordEncoder = passwordEncoder;
	}

	public byte[] encrypt(byte[] data, String password) {
		try {
			Cipher cipher = cipher(Cipher.ENCRYPT_MODE, password, null);
			byte[] body = cipher.doFinal(data);
			byte[] result = new byte[IV_SIZE + body.length];
			System.arraycopy(cipher.getIV(), 0, result, 0, IV_SIZE);
			System.arraycopy(body, 0, result, IV_SIZE, body.length);
			return result;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public byte[] decrypt(byte[] data, String password) {
		try {
			return cipher(Cipher.DECRYPT_MODE, password, new IvParameterSpec(data, 0, IV_SIZE))
					.doFinal(data, IV_SIZE, data.length - IV_SIZE);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private Cipher cipher(int mode, String password, IvParameterSpec iv) throws GeneralSecurityException {
		passwordEncoder.checkPassword(password);
		byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("ARIA/CBC/PKCS7Padding", BouncyCastle.PROVIDER);
		cipher.init(mode, new SecretKeySpec(key, "ARIA"), iv);
		return cipher;
	}
}
