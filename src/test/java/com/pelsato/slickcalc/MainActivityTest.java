/*
 * Drives MainActivity under Robolectric by clicking its calculator buttons, then checks the
 * formula log, toasts, dialogs and stored preferences. setUp builds a fresh activity for each
 * test, and press() idles the main looper so that posted work has run before any assertion.
 * Calling start() again builds a new activity over the same application preferences, which is how
 * tests check what persists between launches.
 */
package com.pelsato.slickcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pelsato.slickcalc.common.ButtonType;
import com.pelsato.slickcalc.common.ConverterButtonModel;
import com.pelsato.slickcalc.common.ConverterManager;
import com.pelsato.slickcalc.common.HistoryManager;
import com.pelsato.slickcalc.common.UnitConvert;
import com.pelsato.slickcalc.common.UnitEnums;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Robolectric supplies the shadow toasts, dialogs, popups, vibrator and looper that the assertions
 * inspect.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		start();
		// The history is kept by a singleton that outlives each test's application.
		HistoryManager.getInstance().clearAll();
	}

	private void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private void press(ButtonType... buttons) {
		for (ButtonType button : buttons) {
			activity.findViewById(button.getId()).performClick();
		}
		// Runs the work the clicks posted to the main thread, such as toasts, before the caller
		// asserts.
		ShadowLooper.idleMainLooper();
	}

	private void hold(ButtonType button) {
		// Unlike press(), this does not idle the looper; the toast checks after a hold still see
		// the toast it raised.
		activity.findViewById(button.getId()).performLongClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String log() {
		// The formula view holds each finished entry as expression=result followed by a blank
		// line, then the entry being typed.
		return text(R.id.formula_text);
	}

	private static void setPreference(String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
	}

	@Test
	public void evaluatesTheEntry() {
		// 3x4 is worked first, so 2+12 = 14; the history keeps the expression without its result.
		press(ButtonType.TWO, ButtonType.ADDITION, ButtonType.THREE, ButtonType.MULTIPLICATION, ButtonType.FOUR, ButtonType.EQUAL);
		assertEquals("2+3x4=14\n\n", log());
		assertEquals(Arrays.asList("2+3x4"), HistoryManager.getInstance().getAll());
	}

	@Test
	public void evaluatesEveryKey() {
		// The closing CLEAR empties the log, so the 2^3 entry is absent from the final assertion.
		press(ButtonType.TWO, ButtonType.EXPONENTIATION, ButtonType.THREE, ButtonType.EQUAL, ButtonType.CLEAR);
		press(ButtonType.SQUARE_ROOT, ButtonType.LEFT_BRACKET, ButtonType.NINE, ButtonType.DIVISION, ButtonType.ONE,
				ButtonType.RIGHT_BRACKET, ButtonType.EQUAL);
		// π-0.5678 = 3.14159265-0.5678 = 2.57379265, which is shown rounded to six fraction digits
		// as 2.573793.
		press(ButtonType.PI, ButtonType.SUBSTRACTION, ButtonType.ZERO, ButtonType.DECIMAL_POINT, ButtonType.FIVE,
				ButtonType.SIX, ButtonType.SEVEN, ButtonType.EIGHT, ButtonType.EQUAL);
		assertEquals("√(9÷1)=3\n\nπ-0.5678=2.573793\n\n", log());
	}

	@Test
	public void badEntryToastsAndKeepsHistory() {
		// 2+ is incomplete, so EQUAL raises a toast and leaves the typed text in the log, and
		// nothing is added to the history.
		press(ButtonType.TWO, ButtonType.ADDITION, ButtonType.EQUAL);
		assertEquals("Syntax error!", ShadowToast.getTextOfLatestToast());
		assertEquals("2+", log());
		assertTrue(HistoryManager.getInstance().getAll().isEmpty());
	}

	@Test
	public void chainsOnTheLastAnswer() {
		// An operator typed right after an answer starts the new entry with that answer, which
		// gives 9+1.
		press(ButtonType.NINE, ButtonType.EQUAL, ButtonType.ADDITION, ButtonType.ONE, ButtonType.EQUAL);
		// √ typed after the answer 10 takes 10 as its operand, and ANS inserts it again:
		// 3.162278x10 = 31.622777.
		press(ButtonType.SQUARE_ROOT, ButtonType.MULTIPLICATION, ButtonType.ANS, ButtonType.EQUAL);
		assertEquals("9=9\n\n9+1=10\n\n√10x10=31.622777\n\n", log());
	}

	@Test
	public void squareRootTakesPiOrAnotherRoot() {
		press(ButtonType.SQUARE_ROOT, ButtonType.PI, ButtonType.EQUAL);
		assertEquals("√π=1.772454\n\n", log());
		// The roots are taken from the inside out: √16 = 4, then √4 = 2.
		press(ButtonType.CLEAR, ButtonType.SQUARE_ROOT, ButtonType.SQUARE_ROOT, ButtonType.ONE, ButtonType.SIX, ButtonType.EQUAL);
		assertEquals("√√16=2\n\n", log());
	}

	@Test
	public void powerChainsOnANegativeAnswer() {
		// The answer -2 becomes the base of the power, so the result is 4, not the -4 that -(2^2)
		// would give.
		press(ButtonType.ONE, ButtonType.SUBSTRACTION, ButtonType.THREE, ButtonType.EQUAL, ButtonType.EXPONENTIATION, ButtonType.TWO, ButtonType.EQUAL);
		assertEquals("1-3=-2\n\n-2^2=4\n\n", log());
	}

	@Test
	public void backAndClearEditOnlyTheEntry() {
		// BACK after an answer leaves the finished 1=1 entry alone; after 23 it removes only the
		// 3.
		press(ButtonType.ONE, ButtonType.EQUAL, ButtonType.BACK, ButtonType.TWO, ButtonType.THREE, ButtonType.BACK);
		assertEquals("1=1\n\n2", log());
		// CLEAR then empties the whole log, finished entries included, and BACK on an empty log
		// leaves it empty.
		press(ButtonType.CLEAR, ButtonType.BACK);
		assertEquals("", log());
		// After CLEAR an operator no longer takes the last answer.
		press(ButtonType.ADDITION);
		assertEquals("+", log());
	}

	@Test
	public void memoriesStoreAndRecallTheLastAnswer() {
		// Pressing an empty memory raises a toast, and holding one before any answer exists raises
		// a toast instead of storing.
		press(ButtonType.M1);
		assertEquals("No stored result. Press and hold m button to store a result.", ShadowToast.getTextOfLatestToast());
		hold(ButtonType.M2);
		assertEquals("Last answer does not exist.", ShadowToast.getTextOfLatestToast());

		press(ButtonType.SEVEN, ButtonType.EQUAL);
		// Holding stores the last answer, 7, and shows it beside M1.
		hold(ButtonType.M1);
		assertEquals("7", text(R.id.text_view_m1));
		// A short press on a filled memory inserts its value into the entry: 2x7 = 14.
		press(ButtonType.TWO, ButtonType.MULTIPLICATION, ButtonType.M1, ButtonType.EQUAL);
		assertEquals("7=7\n\n2x7=14\n\n", log());

		// The stored value is kept in the preferences for the next start.
		start();
		assertEquals("7", text(R.id.text_view_m1));
		assertEquals("", text(R.id.text_view_m2));
	}

	@Test
	public void historyPopupAppendsThePickedEntry() {
		press(ButtonType.ONE, ButtonType.ADDITION, ButtonType.TWO, ButtonType.EQUAL);
		press(ButtonType.THREE, ButtonType.EQUAL);
		press(ButtonType.HIST);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals(2, popup.getMenu().size());
		// Item 0 is the older entry, 1+2; picking it appends it to the new entry without
		// evaluating it.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
		assertEquals("1+2=3\n\n3=3\n\n1+2", log());
	}

	@Test
	public void historyKeepsItsSize() {
		// With a history size of 2, the third entry pushes out the oldest one, 1.
		setPreference("pref_history_size", "2");
		press(ButtonType.ONE, ButtonType.EQUAL, ButtonType.TWO, ButtonType.EQUAL, ButtonType.THREE, ButtonType.EQUAL);
		assertEquals(Arrays.asList("2", "3"), HistoryManager.getInstance().getAll());
	}

	@Test
	public void buttonFeedbackVibratesUnlessTurnedOff() {
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_button_feedback", false).commit();
		press(ButtonType.ONE);
		assertFalse(vibrator.isVibrating());
		// With the key removed, the default applies, and each press vibrates for 50 ms.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("pref_button_feedback").commit();
		press(ButtonType.ONE);
		assertTrue(vibrator.isVibrating());
		assertEquals(50, vibrator.getMilliseconds());
	}

	@Test
	public void precisionSetsTheFractionDigits() {
		setPreference("pref_precision", "2");
		press(ButtonType.PI, ButtonType.EQUAL);
		assertEquals("π=3.14\n\n", log());
	}

	@Test
	public void converterButtonsConvertTheAnswerOrTheTypedNumber() {
		assertEquals("F\u2192C", text(R.id.button_converter_1));
		// Converts the answer 98.6: (98.6-32)x5/9 = 37.
		press(ButtonType.NINE, ButtonType.EIGHT, ButtonType.DECIMAL_POINT, ButtonType.SIX, ButtonType.EQUAL, ButtonType.CONVERTER_1);
		assertEquals("98.6=98.6\n\n98.6 Fahrenheit = 37 Celsius\n\n", log());
		// After CLEAR, the typed 1 is converted and replaced by the conversion line, 1 foot = 12
		// inches.
		press(ButtonType.CLEAR, ButtonType.ONE, ButtonType.CONVERTER_3);
		assertEquals("1 Feet = 12 Inch\n\n", log());
		// Text that is not a number is left alone.
		press(ButtonType.CLEAR, ButtonType.ADDITION, ButtonType.CONVERTER_4);
		assertEquals("+", log());
		// A unit name the library cannot parse is reported as such.
		try {
			new UnitConvert().doConversion("furlongs", 1, "m");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Unknown unit: furlongs", e.getMessage());
		}
	}

	@Test
	public void logSurvivesRecreation() {
		press(ButtonType.FOUR, ButtonType.EQUAL, ButtonType.FIVE);
		// recreate() destroys and rebuilds the activity; both the finished entry and the typed 5
		// must survive it.
		controller.recreate();
		activity = controller.get();
		assertEquals("4=4\n\n5", log());
	}

	@Test
	public void settingsMenuOffersItsFourItems() {
		press(ButtonType.SETTINGS);
		// A press and a long press on SETTINGS each open a list dialog of four items.
		assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
		ShadowDialog.reset();
		hold(ButtonType.SETTINGS);
		assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());

		// Menu items go straight to the handler; the settings item starts SettingsActivity, which
		// is checked by its class name.
		activity.onContextItemSelected(new RoboMenuItem(R.id.menu_item_settings));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

		activity.onContextItemSelected(new RoboMenuItem(R.id.menu_item_help));
		// The help dialog is shown through a fragment, so the looper must run before the dialog
		// exists.
		ShadowLooper.idleMainLooper();
		assertEquals(activity.getString(R.string.help_text), text((AlertDialog) ShadowDialog.getLatestDialog(), android.R.id.message));

		activity.onContextItemSelected(new RoboMenuItem(R.id.menu_item_about));
		ShadowLooper.idleMainLooper();
		assertEquals(activity.getString(R.string.about_text), text((AlertDialog) ShadowDialog.getLatestDialog(), android.R.id.message));
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void clearAllEmptiesHistoryAndMemories() {
		press(ButtonType.SIX, ButtonType.EQUAL);
		// Stores the answer 6 in M3, so that clear-all has both history and a memory to empty.
		hold(ButtonType.M3);
		activity.onContextItemSelected(new RoboMenuItem(R.id.menu_item_clear_all));
		assertTrue(HistoryManager.getInstance().getAll().isEmpty());
		assertEquals("", text(R.id.text_view_m3));
		press(ButtonType.M3);
		assertEquals("No stored result. Press and hold m button to store a result.", ShadowToast.getTextOfLatestToast());
		// A fresh start shows whether the emptied memory was also removed from storage.
		start();
		assertEquals("", text(R.id.text_view_m3));
	}

	@Test
	public void rateDialogWaitsForItsThresholds() {
		SharedPreferences preferences = activity.getSharedPreferences(RateThisApp.PREFERENCES, Context.MODE_PRIVATE);
		// One launch short of LAUNCH_THRESHOLD, so the launch counted by the next start() is the
		// one that reaches it.
		preferences.edit().putInt(RateThisApp.KEY_LAUNCH_COUNT, RateThisApp.LAUNCH_THRESHOLD - 1).commit();
		start();
		// Enough launches, but not enough days.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// 7 x 86,400,000 ms = 604,800,000 ms back gives exactly 7 whole days, which is not below
		// DAYS_THRESHOLD.
		long days = RateThisApp.DAYS_THRESHOLD * DateUtils.DAY_IN_MILLIS;
		// Moves the first-launch time back by that span; showRateDialogIfNeeded counts days from
		// this value.
		preferences.edit().putLong(RateThisApp.KEY_FIRST_LAUNCH, System.currentTimeMillis() - days).commit();
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.rate_message), text(dialog, android.R.id.message));
		// The negative button declines, and declining marks the prompt as done.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();

		// Declined: it does not ask again.
		ShadowAlertDialog.reset();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
