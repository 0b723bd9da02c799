/*
 * Loads the classpath resource crypto_config.properties once, at class load, into a single shared
 * instance, and answers lookups by key with each constant's default as fallback.
 */
package sayit.crypto;

import java.io.InputStream;
import java.util.Properties;

public class EdosiCryptoResource {
	private static final EdosiCryptoResource instance = new EdosiCryptoResource();
	
	private static final String P_NAME = "/crypto_config.properties";
	private Properties props;
	
	
	private EdosiCryptoResource() {
		InputStream is = null; 
		try {
			is = getClass().getResourceAsStream(P_NAME);
			props = new Properties();
            // A missing resource leaves is null, so load throws; the exception is printed and
            // props stays an empty Properties, so every lookup returns its default.
            props.load(is); 
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) is.close();
			} catch(Exception e) {}
		}
	}
	
	public static EdosiCryptoResource getInstance() {
		return instance;
	}
	
    public String getValue(EdosiCryptoConsts res) {
    	String val = null;
    	if (props != null && (val=props.getProperty(res.getKey())) != null) {
    		try {
    			// Properties.load reads the file as ISO-8859-1, so the value is turned back into
    			// raw bytes and decoded with the platform default charset.
    			val = new String(val.getBytes("ISO8859_1"));
    		} catch(Exception e) {
    			val = res.getDefaultValue();
    		}
    	} else {
    		val = res.getDefaultValue();
    	}
    	
    	return val;
    }
}
