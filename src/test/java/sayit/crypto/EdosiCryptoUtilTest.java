/*
 * Checks that EdosiCryptoUtil encrypts text into Base64 that decrypts back to the same text. It
 * tries instances built directly with either flag value, the configured singleton, and a singleton
 * built from a configuration that lacks a charset. It also checks the hashed-password derivation
 * and that null or empty input gives null.
 */
package sayit.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

public class EdosiCryptoUtilTest {

	private static final String PASSWORD = "REPLACE_WITH_PASSWORD";

	/** Base64 of the SHA-256 digest of PASSWORD. */
	private static final String HASHED_PASSWORD = "blZXg0EZTtN7dqdW+zsT7XIj66aCTNPwm1STO/9pgeK=";

	private static final String KOREAN = "13123안녕하^$00**세요.?*//";

	/**
	 * Every instance gets the same password and its matching hash, because the stub password
	 * encoder throws IllegalArgumentException when the digest differs.
	 */
	private static EdosiCryptoUtil util(boolean useNetwork) {
		return new EdosiCryptoUtil("UTF-8", PASSWORD, "SHA-256", HASHED_PASSWORD, useNetwork);
	}

	private static void assertRoundTrip(EdosiCryptoUtil util, String text) {
		String encrypted = util.encrypt(text);
		assertNotEquals(text, encrypted);
		// The decoded bytes are discarded: this line only asserts that the ciphertext is valid
		// Base64, since decode throws IllegalArgumentException otherwise.
		Base64.getDecoder().decode(encrypted);
		assertEquals(text, util.decrypt(encrypted));
	}

	@Test
	public void localServiceRoundTripsKoreanAndAsciiText() {
		assertRoundTrip(util(false), KOREAN);
		assertRoundTrip(util(false), "plain ascii text");
	}

	@Test
	public void generalServiceRoundTrips() {
		assertRoundTrip(util(true), KOREAN);
	}

	@Test
	public void configuredInstanceRoundTrips() {
		assertRoundTrip(EdosiCryptoUtil.getInstance(), KOREAN);
	}

	/** Loads sayit.crypto afresh, its crypto_config.properties lacking crypto.charset. */
	@Test
	public void configuredInstanceWithoutCharsetRoundTrips() throws Exception {
		// The crypto.charset key is left out on purpose, so the configured instance has to cope
		// without it.
		String config = "crypto.algorithm=SHA-256\ncrypto.password=" + PASSWORD + "\ncrypto.hashed.password=" + HASHED_PASSWORD;
		// This is the classes directory or jar holding sayit.crypto, so the new loader can define
		// those classes a second time.
		URL classes = EdosiCryptoUtil.class.getProtectionDomain().getCodeSource().getLocation();
		ClassLoader loader = new URLClassLoader(new URL[] {classes}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// Classes in sayit.crypto are loaded child-first, and all others are left to the
				// parent. This gives the singleton its own fresh static state, apart from the one
				// other tests use.
				if (!name.startsWith("sayit.crypto.")) return super.loadClass(name, resolve);
				// Holding the per-name lock and checking findLoadedClass keeps a class from being
				// defined twice, which would throw LinkageError.
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					return loaded != null ? loaded : findClass(name);
				}
			}

			@Override
			public InputStream getResourceAsStream(String name) {
				// Every resource name gets this configuration back.
				return new ByteArrayInputStream(config.getBytes(StandardCharsets.ISO_8859_1));
			}
		};
		// Reflection is needed because this class differs from the test's EdosiCryptoUtil, so a
		// cast would throw ClassCastException.
		Class<?> type = loader.loadClass(EdosiCryptoUtil.class.getName());
		Object util = type.getMethod("getInstance").invoke(null);
		Method encrypt = type.getMethod("encrypt", String.class);
		Method decrypt = type.getMethod("decrypt", String.class);
		assertEquals(KOREAN, decrypt.invoke(util, encrypt.invoke(util, KOREAN)));
	}

	@Test
	public void mainRoundTripsWithoutRefusal() {
		// The test passes as long as main throws nothing.
		EdosiCryptoUtil.main(new String[0]);
	}

	@Test
	public void hashedPasswordIsBase64OfPlainSha256() {
		assertEquals(HASHED_PASSWORD, util(false).hashedPassword(PASSWORD));
	}

	@Test
	public void nullAndEmptyInputGiveNull() {
		EdosiCryptoUtil util = util(false);
		for (String input : new String[] {null, ""}) {
			assertNull(util.encrypt(input));
			assertNull(util.decrypt(input));
			assertNull(util.hashedPassword(input));
		}
	}
}
