/*
 * The drawn front panel of a switch (or of one port or module of it): the model image, or the
 * device colour where there is none, with one square a port. Ports in mode 0 and 1 are drawn in
 * pairs on a top and a bottom row, other ports in one middle row. Each square takes the colour of
 * the port's status LED (BufferHolder codes; BROWN for a port shut down), and selected ports are
 * outlined in white.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DevicePalette extends Palette {

	private static final int STEP = 16, SIZE = 12, MARGIN = 8;

	private static final Color[] LED_COLORS = {Color.black, Color.green, new Color(255, 191, 0), new Color(139, 69, 19)};

	/** Drawn for a port with no LED read yet; CommonSwitch.getPorts lists ports only while it is set. */
	public Color portColor = Color.darkGray;

	protected final CommonSwitch device;

	private final List ports;

	private final Rectangle[] bounds;

	private final Set selected = new HashSet();

	private BufferHolder leds;

	/** The whole front panel of a switch: every port of every slot. */
	public DevicePalette(CommonSwitch device) {
		this(device, allPorts(device));
	}

	public DevicePalette(CommonSwitch device, List ports) {
		this.device = device;
		this.ports = ports;
		bounds = new Rectangle[ports.size()];
		int col = 0;
		for (int i = 0; i < bounds.length; i++) {
			int mode = ((Port) ports.get(i)).getMode();
			int y = mode == 0 ? MARGIN : mode == 1 ? MARGIN + STEP : MARGIN + STEP / 2;
			bounds[i] = new Rectangle(MARGIN + col * STEP, y, SIZE, SIZE);
			if (mode != 0 || i + 1 == bounds.length || ((Port) ports.get(i + 1)).getMode() != 1)
				col++;
		}
		setPreferredSize(new Dimension(2 * MARGIN + Math.max(col, 4) * STEP, 2 * MARGIN + 2 * STEP));
		setToolTipText(device.getDeviceName());
	}

	private static List allPorts(CommonSwitch device) {
		List all = new ArrayList();
		for (Iterator i = device.getSlots().iterator(); i.hasNext();)
			all.addAll(((PortGroup) i.next()).getPorts());
		return all;
	}

	public CommonSwitch getSwitch() {
		return device;
	}

	/** Takes the switch's LEDs (status[i] belongs to port i of the whole switch) and repaints. */
	public void setLeds(BufferHolder leds) {
		this.leds = leds;
		repaint();
	}

	/** @return the ports whose squares meet the rectangle (a click is a rectangle of size 0) */
	public List getPortsIn(Rectangle area) {
		List found = new ArrayList();
		Rectangle hit = new Rectangle(area.x, area.y, Math.max(area.width, 1), Math.max(area.height, 1));
		for (int i = 0; i < bounds.length; i++)
			if (bounds[i].intersects(hit))
				found.add(ports.get(i));
		return found;
	}

	public void setSelectedPorts(Collection chosen) {
		selected.clear();
		selected.addAll(chosen);
		selected.retainAll(ports);
		repaint();
	}

	protected void paintComponent(Graphics g) {
		Image image = device.getImage();
		if (image != null)
			g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
		else {
			g.setColor(getColor());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		List all = ports.size() == 0 ? ports : allPorts(device);
		for (int i = 0; i < bounds.length; i++) {
			int led = all.indexOf(ports.get(i));
			boolean known = leds != null && !leds.failed && led >= 0 && led < leds.status.length;
			int code = known ? leds.status[led] : -1;
			g.setColor(code >= 0 && code < LED_COLORS.length ? LED_COLORS[code] : portColor);
			g.fillRect(bounds[i].x, bounds[i].y, SIZE, SIZE);
			g.setColor(selected.contains(ports.get(i)) ? Color.white : Color.gray);
			g.drawRect(bounds[i].x - 1, bounds[i].y - 1, SIZE + 1, SIZE + 1);
		}
	}
}
