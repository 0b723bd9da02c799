/* Stand-in for eGovFrame's cryptography module, which no registry here serves: password-based encryption
 * handed on to jasypt under Bouncy Castle's provider, which takes non-ASCII passwords. */
package egovframework.rte.fdl.cryptography.impl;

import egovframework.rte.fdl.cryptography.EgovCryptoService;
import egovframework.rte.fdl.cryptography.EgovPasswordEncoder;

import org.jasypt.encryption.pbe.StandardPBEByteEncryptor;

public class EgovGeneralCryptoServiceImpl implements EgovCryptoService {

	private EgovPasswordEncoder passwordEncoder;

	public void setPasswordEncoder(EgovPasswordEncoder passwordEncoder) {
		this.passwordEncoder = passwordEncoder;
	}

	public byte[] encrypt(byte[] data, String password) {
		return encryptor(password).encrypt(data);
	}

	public byte[] decrypt(byte[] data, String password) {
		return encryptor(password).decrypt(data);
	}

	private StandardPBEByteEncryptor encryptor(String password) {
		passwordEncoder.checkPassword(password);
		StandardPBEByteEncryptor encryptor = new StandardPBEByteEncryptor();
		encryptor.setProvider(BouncyCastle.PROVIDER);
		encryptor.setPassword(password);
		return encryptor;
	}
}
