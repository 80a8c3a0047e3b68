/*
 * Drives the Converter window from end to end. main opens a frame, and the converter is that
 * frame's first component. The test types into both value fields and checks the other updates,
 * switches the unit system and checks the target unit, and enters a bad unit and then a good one.
 * A finally block disposes of the frame.
 */
package net.sourceforge.ralsanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import org.junit.Test;

public class ConverterTest {
	@Test
	public void windowConvertsBothWaysAndPicksTheTargetUnit() {
		Converter.main(new String[0]);
		Frame frame = null;
		for (Frame f : Frame.getFrames()) {
			if ("Converter Applet/Application".equals(f.getTitle()) && f.isVisible()) {
				frame = f;
			}
		}
		// The frame is found by its title, and the converter is its first component.
		Converter converter = (Converter) frame.getComponent(0);
		try {
			// Metric picks J for the starting unit, ft lbm in/s^2.
			double joule = 0.3048 * 0.45359237 * 0.0254;
			// The value typed in ft lbm in/s^2 comes out in joules, 10 times the factor.
			converter.val1.setText("10");
			assertEquals(10 * joule, converter.val2.getValue(), 1e-12);
			// Editing the second field converts back into the first: 2 J divided by the factor.
			converter.val2.setText("2");
			assertEquals(2 / joule, converter.val1.getValue(), 1e-9);
			assertEquals("J := 1.0 m^2 kg s^-2", converter.comment2.getText());

			Choice system = null;
			for (Component c : converter.getComponents()) {
				if (c instanceof Choice) {
					system = (Choice) c;
				}
			}
			system.select("English");
			// Choice.select fires no item event, so the change is sent to the converter by hand.
			converter.itemStateChanged(new ItemEvent(system, ItemEvent.ITEM_STATE_CHANGED, "English", ItemEvent.SELECTED));
			assertEquals("ft lb", converter.text2.getText());

			converter.text1.setText("furlongs");
			// setText fires no action event, so the action is sent by hand.
			converter.actionPerformed(new ActionEvent(converter.text1, ActionEvent.ACTION_PERFORMED, ""));
			assertTrue(converter.text1.getError());
			assertTrue(converter.errors.getText().contains("Unknown unit: furlongs"));

			// A known length clears the error, and the English system picks ft for it.
			converter.text1.setText("mi");
			converter.actionPerformed(new ActionEvent(converter.text1, ActionEvent.ACTION_PERFORMED, ""));
			assertFalse(converter.text1.getError());
			assertEquals("ft", converter.text2.getText());
		} finally {
			frame.dispose();
		}
	}
}
