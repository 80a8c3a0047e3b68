/*
 * Tests of the AWT toolkit classes: the applet and process windows, applet parameters, number
 * formats and value fields, debug flags, the Batch worker pool, WaitFor, WindowGroup and
 * ProgrammerError. Tests that open windows find them with visible() and dispose them in finally.
 * Debug.out is global, so that test swaps it out and restores it.
 */
package net.sourceforge.calvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.sourceforge.ralsanix.Converter;

import org.junit.Test;

public class ToolkitTest {
	/**
	 * Gives the first visible window that is a ProcessScroller or has the given title; with a null
	 * title only a ProcessScroller matches.
	 */
	private static Window visible(String title) {
		for (Window w : Window.getWindows()) {
			if (w.isVisible() && (w instanceof ProcessScroller || ((Frame) w).getTitle().equals(title))) {
				return w;
			}
		}
		return null;
	}

	@Test
	public void runAppletOpensEachNamedApplet() throws Exception {
		RunApplet.main(new String[] {"net.sourceforge.ralsanix.Converter"});
		// The window's title is the class name with " Applet" after it.
		RunApplet window = (RunApplet) visible("net.sourceforge.ralsanix.Converter Applet");
		try {
			assertTrue(window.sample instanceof Converter);
			assertTrue(window.sample.isShowing());
		} finally {
			window.dispose();
		}
	}

	@Test
	public void processScrollerShowsTheOutput() throws Exception {
		ProcessScroller.main(new String[] {"echo hello"});
		ProcessScroller window = (ProcessScroller) visible(null);
		try {
			// Polls up to 100 times, 50 ms apart, until the process has finished and its output
			// has arrived.
			for (int i = 0; i < 100 && !(window.getTitle().startsWith("Finished: ") && window.textArea.getText().contains("hello")); i++) {
				Thread.sleep(50);
			}
			assertTrue(window.getTitle().startsWith("Finished: "));
			assertEquals("output:\nhello\n", window.textArea.getText());
		} finally {
			window.dispose();
		}
	}

	@Test
	public void niceAppletTakesPresetParameters() {
		NiceApplet applet = new NiceApplet() {};
		// Name and value pairs. "ff0000" gives red, and each semicolon in the script comes back
		// followed by a newline.
		applet.setParameter(new String[] {"background", "ff0000", "script", "a;b;c"});
		applet.application();
		Window window = (Window) applet.getParent();
		try {
			assertTrue(applet.isShowing());
			assertEquals(Color.red, applet.getBackground());
			assertEquals(Color.white, applet.getForeground());
			assertEquals("a;\nb;\nc", applet.getParameter("script", ""));
			assertEquals("x", applet.getParameter("none", "x"));
		} finally {
			window.dispose();
		}
	}

	@Test
	public void formatsAndFields() {
		Format f = new Format();
		// Four significant digits by default: 3.14159 rounds to 3.142.
		assertEquals("3.142", f.toS(3.14159));
		// 123456 keeps plain form and is rounded to 4 digits, 123500.
		assertEquals("123500", f.toS(123456.0));
		// One digit more, and the value switches to exponent form, 1.235e6.
		assertEquals("1.235e6", f.toS(1234567.0));
		assertEquals("1.234e-4", f.toS(0.0001234));
		assertEquals("-0.01234", f.toS(-0.01234));
		f.setFixed(2);
		assertEquals("3.14", f.toS(3.14159));
		// Room for the key digit only.
		assertEquals("1e5", new Format(0, 4).toS(123456.0));
		f = new Format("[", 6, "]");
		// Short text is padded on the left to width 6, and longer text is cut to its first 6
		// characters.
		assertEquals("[    ab]", f.toS("ab"));
		assertEquals("[abcdef]", f.toS("abcdefgh"));
		f.justify = Format.CENTER;
		assertEquals("[  ab  ]", f.toS("ab"));

		final List<Double> told = new ArrayList<>();
		TextFloat field = new TextFloat("1", new Format(0, 10));
		// Of the three updates below, the listener is told once, with n = 3 and the value 2.0,
		// stored as 3 + 2.0 = 5.
		field.setDynamic(new DynamicFloat() {
			public void adjust(int n, double value) {
				told.add(n + value);
			}
		}, 3);
		// The text "two" is not a number, so the field keeps "2".
		field.setText("2");
		field.setValue(2.0);
		field.setText("two");
		assertEquals("2", field.getText());
		assertEquals(List.of(5.0), told);
		field.setText("8.8888888");
		assertEquals(8.8888888, field.getValue(), 0);
		// With default colors, an error shows in red.
		Panel panel = new Panel();
		panel.setForeground(Color.black);
		ColorText text = new ColorText("ft");
		panel.add(text);
		text.setError(true);
		text.paint(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics());
		assertEquals(Color.red, text.getForeground());

		// Starts at 0.5 between a minimum of 0 and a maximum of 1, so 2.0 is held to 1.0.
		ScrollFloat scroll = new ScrollFloat("x", 0.5, 1.0, 0.0);
		scroll.setValue(2.0);
		assertEquals(1.0, scroll.getValue(), 0);
		// A "min = " text lowers the minimum, which lets -0.5 through.
		scroll.setValue("min = -1");
		scroll.setValue(-0.5);
		assertEquals(-0.5, scroll.getValue(), 0);
		// When editable, a value past the maximum raises the maximum instead of being held.
		scroll.setEditable(true);
		scroll.setValue(4.0);
		assertEquals(4.0, scroll.getMax(), 0);
	}

	@Test
	public void debugFlagsTurnOutputOnAndOff() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = Debug.out;
		Debug.out = new PrintStream(bytes, true);
		try {
			// The flag name is matched without regard to case when setFlags reads its comma list.
			int flag = Debug.new_debug("TOOLKIT_TEST", "a test flag");
			Debug.println(flag, "hidden");
			Debug.setFlags("debug_none, toolkit_test");
			Debug.println(flag, "shown");
			// One indent level prefixes the line with a quote and a space.
			Debug.incIndent(1);
			Debug.println(flag, "indented");
			Debug.incIndent(-1);
			Debug.unsetFlag(flag);
			Debug.println(flag, "hidden again");
			assertEquals(String.format("shown%n' indented%n"), bytes.toString());
		} finally {
			Debug.out = out;
		}
	}

	@Test
	public void debugMenuShowsTheFlags() {
		// Clicking the menu opens a window titled "Debugging Flags".
		new DebugMenu().doClick();
		Window window = visible("Debugging Flags");
		window.dispose();
	}

	@Test
	public void batchRunsEveryJobAndJoinWaits() throws InterruptedException {
		final AtomicInteger done = new AtomicInteger();
		Runnable job = new Runnable() {
			public void run() {
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
				}
				done.incrementAndGet();
			}
		};
		// Ten jobs of 20 ms each; join returns only after all have run and the queue is empty.
		Batch batch = new Batch("test", 3);
		for (int i = 0; i < 10; i++) {
			batch.add(job);
		}
		batch.join();
		assertEquals(10, done.get());
		assertEquals(0, batch.size());
	}

	@Test(timeout = 10000)
	public void batchRunsAJobAddedWhileItsThreadEnds() throws InterruptedException {
		final CountDownLatch idle = new CountDownLatch(1);
		final CountDownLatch added = new CountDownLatch(1);
		// The thread finds the queue empty, then pauses before it frees its slot.
		Batch batch = new Batch("race", 1) {
			// While its first call finds no work, the thread signals idle and waits up to 500 ms
			// for the second add, so that job arrives just as the thread is ending.
			public Runnable get() {
				Runnable next = super.get();
				if (next == null && idle.getCount() > 0) {
					idle.countDown();
					try {
						added.await(500, TimeUnit.MILLISECONDS);
					} catch (InterruptedException e) {
					}
				}
				return next;
			}
		};
		final AtomicInteger done = new AtomicInteger();
		Runnable job = new Runnable() {
			public void run() {
				done.incrementAndGet();
			}
		};
		batch.add(job);
		idle.await();
		// This add falls in the gap the override holds open; join must still see both jobs run.
		batch.add(job);
		added.countDown();
		batch.join();
		assertEquals(2, done.get());
	}

	@Test
	public void waitForRunsItsActionWhenAllHaveEnded() throws InterruptedException {
		final CountDownLatch ran = new CountDownLatch(1);
		WaitFor waitFor = new WaitFor(new Runnable() {
			public void run() {
				ran.countDown();
			}
		});
		Thread thread = new Thread() {
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}
		};
		// The thread sleeps 100 ms, so it is still running when windowsUp is checked.
		thread.start();
		waitFor.add(thread);
		assertTrue(waitFor.windowsUp());
		assertTrue(ran.await(10, TimeUnit.SECONDS));
		assertFalse(waitFor.windowsUp());
	}

	@Test
	public void windowGroupHidesEveryWindowWhenOneCloses() {
		Frame one = new Frame("one");
		Frame two = new Frame("two");
		WindowGroup group = new WindowGroup(WindowGroup.CLOSE_ALL);
		group.add(one);
		group.add(two);
		group.openAll();
		assertTrue(two.isVisible());
		// The closing event is delivered by hand, and with CLOSE_ALL it hides both frames.
		group.windowClosing(new WindowEvent(one, WindowEvent.WINDOW_CLOSING));
		assertFalse(one.isVisible());
		assertFalse(two.isVisible());
		one.dispose();
		two.dispose();
	}

	@Test
	public void programmerErrorCarriesItsCause() {
		ProgrammerError error = new ProgrammerError(new IOException("disk"));
		// The message is the cause's message with a request to contact the programmer added, and
		// the stack trace shows the cause after "Error was in response to:".
		assertEquals("disk\nPlease contact programmer.", error.getMessage());
		StringWriter trace = new StringWriter();
		error.printStackTrace(new PrintWriter(trace));
		assertTrue(trace.toString().contains("Error was in response to:"));
		assertTrue(trace.toString().contains("java.io.IOException: disk"));
	}
}
