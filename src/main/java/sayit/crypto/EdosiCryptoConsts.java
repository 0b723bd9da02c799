/*
 * Names the crypto configuration keys, each paired with the value returned when that key is absent
 * from the properties file.
 */
package sayit.crypto;

public class EdosiCryptoConsts {
	
	/**
	 * Property name looked up in the crypto properties resource.
	 */
	private final String Key;
	private final String DefaultValue;
	
    /**
     * Keys built through this constructor fall back to null.
     */
    private EdosiCryptoConsts(String key) {
    	this(key, null);
    }


    private EdosiCryptoConsts(String key, String default_value) {
    	Key = key;
    	DefaultValue = default_value;
    }
    
    public String getKey() {
    	return Key;
    }

    public String getDefaultValue() {
    	return DefaultValue;
    }
    
	/**
	 * The charset falls back to UTF-8; the other three have a null fallback.
	 */
	public static final EdosiCryptoConsts CryptoCharSet = new EdosiCryptoConsts("crypto.charset", "UTF-8");
	public static final EdosiCryptoConsts CryptoAlgorithm = new EdosiCryptoConsts("crypto.algorithm");
	public static final EdosiCryptoConsts CryptoHashedPassword = new EdosiCryptoConsts("crypto.hashed.password");
	public static final EdosiCryptoConsts CryptoPassword = new EdosiCryptoConsts("crypto.password");

}
