package net.sourceforge.calvezo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

/**
Lays components out left to right in rows. Add them with
<pre>
container.add(" ", component);     // keeps its preferred width
container.add("fill", component);  // takes the width left in its row
layout.newLine();                  // later components go on the next row
</pre>
Each row is as high as its highest component.
*/
public class PaneLayout implements LayoutManager {
    /** One Vector of PaneComponent per row. */
    Vector rows = new Vector();

    public PaneLayout() {
        newLine();
    }

    /** Start the next row. */
    public void newLine() {
        rows.addElement(new Vector());
    }

    public void addLayoutComponent(String name, Component c) {
        ((Vector) rows.lastElement()).addElement(new PaneComponent(c, "fill".equals(name)));
    }

    public void removeLayoutComponent(Component c) {
        for (int r = 0; r < rows.size(); r++) {
            Vector row = (Vector) rows.elementAt(r);
            for (int i = 0; i < row.size(); i++) {
                if (((PaneComponent) row.elementAt(i)).c == c) {
                    row.removeElementAt(i);
                    return;
                }
            }
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    /** The widest row and the sum of the row heights, plus the insets. */
    Dimension layoutSize(Container parent, boolean prefer) {
        Insets in = parent.getInsets();
        Dimension total = new Dimension(0, 0);
        for (int r = 0; r < rows.size(); r++) {
            Dimension d = rowSize((Vector) rows.elementAt(r), prefer);
            total.width = Math.max(total.width, d.width);
            total.height += d.height;
        }
        total.width += in.left + in.right;
        total.height += in.top + in.bottom;
        return total;
    }

    /** Sizes every component of the row and returns the row's width and height. */
    Dimension rowSize(Vector row, boolean prefer) {
        Dimension d = new Dimension(0, 0);
        for (int i = 0; i < row.size(); i++) {
            PaneComponent pc = (PaneComponent) row.elementAt(i);
            pc.size(prefer);
            d.width += pc.d.width;
            d.height = Math.max(d.height, pc.d.height);
        }
        return d;
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int width = parent.getSize().width - in.left - in.right;
        int y = in.top;
        for (int r = 0; r < rows.size(); r++) {
            Vector row = (Vector) rows.elementAt(r);
            Dimension d = rowSize(row, true);
            int fills = 0;
            int fixed = 0;
            for (int i = 0; i < row.size(); i++) {
                PaneComponent pc = (PaneComponent) row.elementAt(i);
                if (pc.fill) {
                    fills++;
                } else {
                    fixed += pc.d.width;
                }
            }
            // The fill components share what the others leave of the row.
            int share = (fills > 0) ? Math.max(0, width - fixed) / fills : 0;
            int x = in.left;
            for (int i = 0; i < row.size(); i++) {
                PaneComponent pc = (PaneComponent) row.elementAt(i);
                int w = pc.fill ? share : pc.d.width;
                pc.setBounds(x, y, w, d.height);
                x += w;
            }
            y += d.height;
        }
    }
}
