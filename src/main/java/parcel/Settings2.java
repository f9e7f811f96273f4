/*
 * Plain holder of three public mutable settings; the full constructor takes count first, then
 * enabled, then offset.
 */
package parcel;

public final class Settings2 {
	public boolean enabled;
	public int count;
	public int offset;

	public Settings2(int count, boolean enabled, int offset) {
		this.count = count;
		this.enabled = enabled;
		this.offset = offset;
	}

	public Settings2() {
		enabled = false;
		count = 0;
		offset = 0;
	}
}
