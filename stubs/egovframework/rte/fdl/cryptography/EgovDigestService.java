/* Stand-in for eGovFrame's cryptography module, which no registry here serves: only the members that sayit.crypto calls. */
package egovframework.rte.fdl.cryptography;

public interface EgovDigestService {

	void setAlgorithm(String algorithm);

	void setPlainDigest(boolean plainDigest);

	byte[] digest(byte[] data);
}
