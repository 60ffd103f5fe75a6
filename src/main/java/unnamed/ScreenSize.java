/*
 * The display size a switch's pages use, chosen by CommonSwitch.getDisplaySize from the IOS version.
 */
package unnamed;

public class ScreenSize {

	public final int width;

	public final int height;

	public ScreenSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
