/*
 * Holds LOG_TWO, the natural logarithm of two, computed at class load.
 */
package mathutils;

public abstract class MathConstants
{

	public static final double LOG_TWO = Math.log(2);

	static
	{
		Math.sqrt(Math.sqrt(Math.ulp(1.0)));
	}

}
