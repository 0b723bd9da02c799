/* Stand-in for eGovFrame's cryptography module, which no registry here serves: holds the algorithm and the
 * hashed password (Base64 of the plain digest) that the crypto services check each call's password against. */
package egovframework.rte.fdl.cryptography;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class EgovPasswordEncoder {

	private String algorithm;

	private String hashedPassword;

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setHashedPassword(String hashedPassword) {
		this.hashedPassword = hashedPassword;
	}

	/**
	 * Refuses a password whose digest is not the hashed password. The bytes are taken as UTF-8, as
	 * EdosiCryptoUtil.hashedPassword takes them.
	 */
	public void checkPassword(String password) {
		try {
			byte[] digest = MessageDigest.getInstance(algorithm).digest(password.getBytes(StandardCharsets.UTF_8));
			if (!Base64.getEncoder().encodeToString(digest).equals(hashedPassword)) {
				throw new IllegalArgumentException("password does not match the hashed password");
			}
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
