/*
 * Wraps one text and encodes its ISO-8859-1 bytes with the standard Base64 alphabet, padded and
 * without line breaks.
 */
package quick.dbtable;

/**
 * Encodes a text in Base64, for the HTTP Basic authorization header.
 */
class Base64Encoder
{
	private String text;

	Base64Encoder(String text)
	{
		this.text = text;
	}

	/**
	 * Returns the Base64 form of the text's ISO-8859-1 bytes.
	 */
	String encode()
	{
		return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
	}
}
