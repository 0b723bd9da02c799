/* Stand-in for eGovFrame's cryptography module, which no registry here serves: hands the digest on to jasypt. */
package egovframework.rte.fdl.cryptography.impl;

import egovframework.rte.fdl.cryptography.EgovDigestService;

import org.jasypt.digest.StandardByteDigester;

public class EgovDigestServiceImpl implements EgovDigestService {

	private String algorithm;

	private boolean plainDigest = false;

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setPlainDigest(boolean plainDigest) {
		this.plainDigest = plainDigest;
	}

	/** A plain digest is one pass with no salt; otherwise jasypt's salted, iterated default. */
	public byte[] digest(byte[] data) {
		StandardByteDigester digester = new StandardByteDigester();
		digester.setAlgorithm(algorithm);
		if (plainDigest) {
			digester.setSaltSizeBytes(0);
			digester.setIterations(1);
		}
		return digester.digest(data);
	}
}
