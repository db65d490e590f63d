package unnamed;

/**
 * Util class cu care se verifica prezenta/absenta unei chei.
 */
public interface KeyPresenceCheck
{
	/**
	 * Primary and secondary keys are checked independently, each by int.
	 */
	public boolean hasPrimaryKey(int key);
	public boolean hasSecondaryKey(int id);
}
