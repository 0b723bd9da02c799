/* Stand-in for eGovFrame's cryptography module, which no registry here serves: the one Bouncy Castle provider
 * that both crypto services share, built at their first call instead of at every call. */
package egovframework.rte.fdl.cryptography.impl;

import java.security.Provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

final class BouncyCastle {

	static final Provider PROVIDER = new BouncyCastleProvider();

	private BouncyCastle() {
	}
}
