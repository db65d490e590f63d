/*
 * Answers key presence by looking up the int key in one of two maps.
 */
package unnamed;

import java.util.Map;

final class MapKeyPresence implements KeyPresenceCheck
{
	private Map primaryMap;
	private Map secondaryMap;

	MapKeyPresence(Map primaryMap, Map secondaryMap)
	{
		this.primaryMap = primaryMap;
		this.secondaryMap = secondaryMap;
	}
	@Override
	public final boolean hasPrimaryKey(int checkId)
	{
		// The int is boxed to Integer, so only Integer keys can match; a key mapped to null counts
		// as absent.
		if (this.primaryMap.get(checkId) != null)
			return true;
		else
			return false;
	}
	@Override
	public final boolean hasSecondaryKey(int checkId)
	{
		if (this.secondaryMap.get(checkId) != null)
			return true;
		else
			return false;
	}
}
