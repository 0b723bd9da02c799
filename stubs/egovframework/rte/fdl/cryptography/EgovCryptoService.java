/* Stand-in for eGovFrame's cryptography module, which no registry here serves: only the members that sayit.crypto calls. */
package egovframework.rte.fdl.cryptography;

public interface EgovCryptoService {

	void setPasswordEncoder(EgovPasswordEncoder passwordEncoder);

	byte[] encrypt(byte[] data, String password);

	byte[] decrypt(byte[] data, String password);
}
