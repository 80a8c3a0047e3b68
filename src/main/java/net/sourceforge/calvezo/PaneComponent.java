/*
 * Pairs an AWT component with a fill flag and a size that a layout reads after calling size().
 */
package net.sourceforge.calvezo;

import java.awt.Component;
import java.awt.Dimension;

/**
Struct holding a component, its chosen size and whether it fills.
*/
class PaneComponent {
        Dimension d;
        Component c;
        boolean fill;
        PaneComponent(Component c, boolean fill) {
            this.c = c;
            this.fill = fill;
        }
        /**
         * Caches the preferred size when prefer is true, else the minimum; d stays null until the
         * first call.
         */
        void size(boolean prefer) {
            if (prefer) {
                d = c.getPreferredSize();
            } else {
                d = c.getMinimumSize();
            }
        }
        void setBounds(int x, int y, int width, int height) {
            c.setBounds(x, y, width, height);
        }
    }
