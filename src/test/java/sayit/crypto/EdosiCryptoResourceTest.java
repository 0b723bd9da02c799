/*
 * Checks that the crypto resource singleton returns SHA-256 for the configured crypto algorithm
 * key.
 */
package sayit.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EdosiCryptoResourceTest {

	@Test
	public void getValueReturnsTheConfiguredValue() {
		assertEquals("SHA-256", EdosiCryptoResource.getInstance().getValue(EdosiCryptoConsts.CryptoAlgorithm));
	}
}
