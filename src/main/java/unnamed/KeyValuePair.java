/*
 * Pairs a string key with a string value, both package-visible fields.
 */
package unnamed;

public final class KeyValuePair
{
	public KeyValuePair(String key, String value)
	{
		this.key = key;
		this.value = value;
	}
	String key;
	String value;
}
