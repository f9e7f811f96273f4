/*
 * Abstract base that inherits everything from FlowUtils and adds no members.
 */
package mathutils;

import com.symero.planyourgramScheduler.utils.FlowUtils;

public abstract class UtilsBase extends FlowUtils
{

}
