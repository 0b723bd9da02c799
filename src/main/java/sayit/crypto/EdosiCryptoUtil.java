/*
 * Turns strings into Base64 ciphertext and back, and into Base64 digests, using eGovFramework
 * crypto and digest services. Each instance pairs a crypto service and a password encoder with a
 * digest service, with the encoder and the digest service set to the same algorithm. The shared
 * instance reads its settings from the properties resource, while the other constructors take them
 * as arguments. Text encrypted by one instance decrypts only with the same charset and password.
 */
package sayit.crypto;

import egovframework.rte.fdl.cryptography.EgovCryptoService;
import egovframework.rte.fdl.cryptography.EgovDigestService;
import egovframework.rte.fdl.cryptography.EgovPasswordEncoder;
import egovframework.rte.fdl.cryptography.impl.EgovARIACryptoServiceImpl;
import egovframework.rte.fdl.cryptography.impl.EgovDigestServiceImpl;
import egovframework.rte.fdl.cryptography.impl.EgovGeneralCryptoServiceImpl;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.jasypt.contrib.org.apache.commons.codec_1_3.binary.Base64;

public class EdosiCryptoUtil {
	
	/**
	 * Built at class load from crypto_config.properties; a missing charset key gives UTF-8, other
	 * missing keys leave the matching settings null.
	 */
	private static EdosiCryptoUtil instance = new EdosiCryptoUtil();
	
    /**
     * ARIA implementation unless built with useNetwork true, which selects the general
     * implementation.
     */
    EgovCryptoService cryptoService = null;
    
    EgovDigestService digestService = null;
	
	/**
	 * Passed to every encrypt and decrypt call; a key missing from the resource leaves it null.
	 */
	String password = null;
	
	/**
	 * Charset for plaintext and Base64 text; every constructor overwrites this initial value.
	 */
	String charSet = "UTF-8";
	
	boolean useNetwork = false; //true : 네트워크 암호스트림서비스  false : 로컬 암호서비스

	
	/**
	 * Reads all four settings from the shared resource; a missing charset key yields UTF-8.
	 */
	public EdosiCryptoUtil() {
		EdosiCryptoResource edosiResource = EdosiCryptoResource.getInstance();
		
		this.charSet = edosiResource.getValue(EdosiCryptoConsts.CryptoCharSet);
		this.password = edosiResource.getValue(EdosiCryptoConsts.CryptoPassword);
		String algorithm = edosiResource.getValue(EdosiCryptoConsts.CryptoAlgorithm);
		String hashedPassword = edosiResource.getValue(EdosiCryptoConsts.CryptoHashedPassword);
		
	   	cryptoService = new EgovARIACryptoServiceImpl();
    
	   	EgovPasswordEncoder passwordEncoder = new EgovPasswordEncoder();
	    passwordEncoder.setAlgorithm(algorithm);
	    passwordEncoder.setHashedPassword(hashedPassword);
	    
	    cryptoService.setPasswordEncoder(passwordEncoder);
	    
	    digestService = new EgovDigestServiceImpl();
	    digestService.setAlgorithm(algorithm);
	    digestService.setPlainDigest(true);
	}
	
	/**
	 * Same wiring as the no-argument constructor with caller-supplied settings; always ARIA and
	 * useNetwork stays false.
	 */
	public EdosiCryptoUtil(String charSet, String password, String algorithm, String hashedPassword) {
		this.charSet = charSet;
		this.password = password;
		
	   	cryptoService = new EgovARIACryptoServiceImpl();
    
	   	EgovPasswordEncoder passwordEncoder = new EgovPasswordEncoder();
	    passwordEncoder.setAlgorithm(algorithm);
	    passwordEncoder.setHashedPassword(hashedPassword);
	    
	    cryptoService.setPasswordEncoder(passwordEncoder);
	    
	    digestService = new EgovDigestServiceImpl();
	    digestService.setAlgorithm(algorithm);
	    digestService.setPlainDigest(true);
	}
	
	/**
	 * Like the four-argument constructor, but useNetwork chooses between the general and ARIA
	 * implementations.
	 */
	public EdosiCryptoUtil(String charSet, String password, String algorithm, String hashedPassword, boolean useNetwork) {
		this.charSet = charSet;
		this.password = password;
		this.useNetwork = useNetwork;
		
		if( useNetwork ) {
		   	cryptoService = new EgovGeneralCryptoServiceImpl();
		}else {
			cryptoService = new EgovARIACryptoServiceImpl();
		}
		
	   	EgovPasswordEncoder passwordEncoder = new EgovPasswordEncoder();
	    passwordEncoder.setAlgorithm(algorithm);
	    passwordEncoder.setHashedPassword(hashedPassword);

	    cryptoService.setPasswordEncoder(passwordEncoder);
	    
	    digestService = new EgovDigestServiceImpl();
	    digestService.setAlgorithm(algorithm);
	    digestService.setPlainDigest(true);
	}
	
	public static EdosiCryptoUtil getInstance() {
		return instance;
	}
	
	
	/**
	 * Returns null for null or empty input; otherwise encodes str with charSet, encrypts with
	 * password and Base64-encodes the bytes.
	 */
	public String encrypt(String str) {
		String result = null;
		
		if( str == null || str.equals("") ) return result;

	    // 암호화
		byte[] encrypted = null;
		try {
			// An unsupported charSet is printed and leaves encrypted null, so the method returns
			// null.
			encrypted = cryptoService.encrypt(str.getBytes(charSet), password);
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		if( encrypted != null ) result = byteToBase64String(encrypted, charSet);	    

		return result;
	}
	
	/**
	 * Reverses encrypt: Base64-decodes str, decrypts with password and decodes with charSet; null
	 * or empty input gives null.
	 */
	public String decrypt(String str) {
		String result = null;
		
		if( str==null || str.equals("") ) return result;
		
		byte[] decrypted = null;
		
		// 복호화
	    byte[] encrypted = stringToBase64Byte(str, charSet);
		decrypted = cryptoService.decrypt(encrypted, password);
	    
	    try {
			// trim strips leading and trailing chars up to U+0020, so a plaintext " a " comes back
			// as "a".
			result = new String(decrypted, charSet).trim();
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Digests the UTF-8 bytes of str with the configured algorithm, ignoring charSet, and
	 * Base64-encodes the digest. With SHA-256 the 32-byte digest becomes 44 Base64 chars ending in
	 * one '=', since 32 bytes fill ten 3-byte groups and leave 2.
	 */
	public String hashedPassword(String str) {
		String result = null;
		
		if( str == null || str.equals("") ) return result;
		
		byte[] digested = digestService.digest(str.getBytes(StandardCharsets.UTF_8));
		result = byteToBase64String(digested, "UTF-8");
		
		return result;
	}
	
	
	/**
	 * Base64 output holds only ASCII characters, so it reads the same under UTF-8 or ISO-8859-1.
	 */
	private String byteToBase64String(byte[] source, String charSet) {
		String result = null;
		
		Base64 base64 = new Base64();
		try {
			result = new String(base64.encode(source), charSet);
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Inverse of byteToBase64String; an unsupported charset is printed and yields null.
	 */
	private byte[] stringToBase64Byte(String source, String charSet) {
		byte[] result = null;
		
		Base64 base64 = new Base64();
		try {
			result = base64.decode(source.getBytes(charSet));
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	
	/**
	 * Runs an encrypt and decrypt round trip with an ARIA instance, a general-service instance and
	 * the resource-configured shared instance, printing each digest, ciphertext and result.
	 */
	public static void main(String args[]) {
		String charSet = "UTF-8";
		String password = "REPLACE_WITH_PASSWORD";
		String hashedPassword = "blZXg0EZTtN7dqdW+zsT7XIj66aCTNPwm1STO/9pgeK=";
		String algorithm = "SHA-256";
		
		//일반암호 유틸
		EdosiCryptoUtil eu = new EdosiCryptoUtil(charSet, password, algorithm, hashedPassword, false);
		
		System.out.println(password + " : " + eu.hashedPassword(password));
		
		String es = eu.encrypt("13123안녕하^$00**세요.?*//");
		String ds = eu.decrypt(es);
		System.out.println(es + "^^^^" + ds);
		
		//네트워크형 암호 유틸
		eu = new EdosiCryptoUtil(charSet, password, algorithm, hashedPassword, true );
		
		System.out.println(password + " : " + eu.hashedPassword(password));
		
		es = eu.encrypt("13123안녕하^$00**세요.?*//");
		ds = eu.decrypt(es);
		System.out.println(es + "^^^^" + ds);
		
		//Resource 형 암호 유틸
		EdosiCryptoUtil eu1 = EdosiCryptoUtil.getInstance();
		
		es = eu1.encrypt("안녕하^$00**세요.?a12*//");
		ds = eu1.decrypt(es);
		System.out.println(es + "^^^^" + ds);
	}
}
