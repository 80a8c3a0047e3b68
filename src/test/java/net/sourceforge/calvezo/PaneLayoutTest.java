/*
 * Tests PaneLayout. Components are added in rows, newLine starts the next row, and a "fill"
 * component stretches over the rest of its row. Sizes are sums over each row and maxima across
 * rows, plus the container's insets.
 */
package net.sourceforge.calvezo;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import org.junit.Test;

public class PaneLayoutTest {
	/**
	 * A fixed preferred size, with half the preferred width as the minimum width.
	 */
	private static Component box(final int width, final int height) {
		return new Component() {
			public Dimension getPreferredSize() {
				return new Dimension(width, height);
			}

			public Dimension getMinimumSize() {
				return new Dimension(width / 2, height);
			}
		};
	}

	@Test
	public void rowsFillAndRespectTheInsets() {
		Container pane = new Container() {
			public Insets getInsets() {
				return new Insets(1, 2, 3, 4);
			}
		};
		PaneLayout layout = new PaneLayout();
		pane.setLayout(layout);
		Component a = box(30, 10), b = box(20, 15), c = box(50, 5), d = box(40, 8), e = box(10, 10);
		pane.add(" ", a);
		pane.add("fill", b);
		layout.newLine();
		pane.add(" ", c);
		pane.add(" ", d);
		layout.newLine();
		pane.add("fill", e);

		// The widest row is 50 + 40 = 90, plus 2 + 4 side insets = 96. Row heights are 15, 8 and
		// 10, so 33 + 1 + 3 = 37.
		assertEquals(new Dimension(96, 37), pane.getPreferredSize());
		// Minimum widths are halved: 25 + 20 = 45 is the widest row, plus 6 = 51.
		assertEquals(new Dimension(51, 37), pane.getMinimumSize());

		pane.setSize(200, 60);
		pane.doLayout();
		// The inner width is 200 - 6 = 194. Every component takes its row's full height, so a is
		// 15 high in row 1.
		assertEquals(new Rectangle(2, 1, 30, 15), a.getBounds());
		assertEquals(new Rectangle(32, 1, 164, 15), b.getBounds());
		assertEquals(new Rectangle(2, 16, 50, 8), c.getBounds());
		assertEquals(new Rectangle(52, 16, 40, 8), d.getBounds());
		assertEquals(new Rectangle(2, 24, 194, 10), e.getBounds());

		// Without b, row 1 is 10 high: 10 + 8 + 10 + 4 = 32, while the width stays 96.
		pane.remove(b);
		assertEquals(new Dimension(96, 32), pane.getPreferredSize());
	}
}
