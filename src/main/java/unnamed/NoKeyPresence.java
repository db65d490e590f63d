/*
 * A key check that reports every primary and secondary key as absent.
 */
package unnamed;

/**
 * Nu contine nicio cheie.
 */
final class NoKeyPresence implements KeyPresenceCheck
{
	@Override
	public final boolean hasPrimaryKey(int checkId)
	{
		return false;
	}
	@Override
	public final boolean hasSecondaryKey(int checkId) {
		return false;
	}
}
