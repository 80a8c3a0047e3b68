/*
 * Drives a calculator screen where button presses append text to a scrolling formula view, and the
 * equals key evaluates only the text after the last blank-line separator, using an ANTLR lexer,
 * parser and EvalVisitor. Each successful result is appended with a leading "=" and a separator,
 * kept as the last answer and added to history. Operators, square root, unit converters and the
 * four memory slots can then reuse that answer at the start of the next line. Double.MAX_VALUE
 * marks an absent last answer or an empty memory slot throughout. Memory slots persist through
 * CommonUtils preferences, while the formula text survives recreation through the saved instance
 * state.
 */
package com.pelsato.slickcalc;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelsato.slickcalc.common.ButtonType;
import com.pelsato.slickcalc.common.CommonUtils;
import com.pelsato.slickcalc.common.ConverterButtonModel;
import com.pelsato.slickcalc.common.ConverterManager;
import com.pelsato.slickcalc.common.HistoryManager;
import com.pelsato.slickcalc.common.UnitConvert;
import com.pelsato.slickcalc.parser.DescriptiveErrorListener;
import com.pelsato.slickcalc.parser.EvalVisitor;
import com.pelsato.slickcalc.parser.LabeledExprLexer;
import com.pelsato.slickcalc.parser.LabeledExprParser;

import java.util.List;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.ParseTree;

public class MainActivity extends Activity implements View.OnClickListener, View.OnLongClickListener {
	/**
	 * Set in onCreate and read by the toasts here and by UnitConversionPreference when it builds
	 * spinner adapters, so those need this activity to have been created first.
	 */
	public static Context appContext = null;
	
	private static final String TAG = MainActivity.class.getName();
	private static final String KEY_CURRENT_TEXT = "KEY_CURRENT_CONTENT";
	private static final String KEY_M1 = "key_m1";
	private static final String KEY_M2 = "key_m2";
	private static final String KEY_M3 = "key_m3";
	private static final String KEY_M4 = "key_m4";
	/**
	 * Appended after each result and converter output; getLastLine splits on it, so a line is
	 * whatever follows the last blank line.
	 */
	private static final String NEW_LINE = "\n\n";
	
	private TextView formulaTextView;
	
	private TextView m1TextView;
	private double m1Value;

	private TextView m2TextView;
	private double m2Value;
	
	private TextView m3TextView;
	private double m3Value;
	
	private TextView m4TextView;
	private double m4Value;
	/**
	 * Double.MAX_VALUE means no result yet; each check against it decides whether the answer may
	 * be reused, and handleClearAllEvent resets it to that value.
	 */
	private double lastAnswer = Double.MAX_VALUE;
	private Vibrator vibrator = null;
	/**
	 * Used by handleConverterEvent, which passes the units' short names rather than their display
	 * text.
	 */
	private UnitConvert unitConvert = new UnitConvert();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		appContext = getApplicationContext();
		
		// register all button onclick
		for (ButtonType buttonType : ButtonType.values()) {
			if (buttonType == ButtonType.SETTINGS) {
				ImageButton button = (ImageButton) findViewById(buttonType.getId());
				// Registering the context menu lets openContextMenu in onClick and onLongClick
				// show main_menu for this button.
				registerForContextMenu(button);
				button.setOnClickListener(this);
				button.setOnLongClickListener(this);
			} else {
				Button button = (Button) findViewById(buttonType.getId());
				button.setOnClickListener(this);
				// Only the memory buttons take long presses, which store the last answer in
				// onLongClick; converter buttons take their label from ConverterManager's models.
				if (buttonType == ButtonType.M1
					|| buttonType == ButtonType.M2
					|| buttonType == ButtonType.M3
					|| buttonType == ButtonType.M4) {
					button.setOnLongClickListener(this);
				} else if (buttonType == ButtonType.CONVERTER_1) {
					button.setText(ConverterManager.getInstance().getConverter1Model().getButtonText());
				} else if (buttonType == ButtonType.CONVERTER_2) {
					button.setText(ConverterManager.getInstance().getConverter2Model().getButtonText());
				} else if (buttonType == ButtonType.CONVERTER_3) {
					button.setText(ConverterManager.getInstance().getConverter3Model().getButtonText());
				} else if (buttonType == ButtonType.CONVERTER_4) {
					button.setText(ConverterManager.getInstance().getConverter4Model().getButtonText());
				}
			}
		}
		
		formulaTextView = (TextView) findViewById(R.id.formula_text);
		formulaTextView.setCursorVisible(false);
		
		// M1
		m1TextView = (TextView) findViewById(R.id.text_view_m1);
		// Each slot starts from its persisted preference, or Double.MAX_VALUE when nothing was
		// stored.
		m1Value = initMTextView(m1TextView, KEY_M1);

		// M2
		m2TextView = (TextView) findViewById(R.id.text_view_m2);
		m2Value = initMTextView(m2TextView, KEY_M2);

		// M3
		m3TextView = (TextView) findViewById(R.id.text_view_m3);
		m3Value = initMTextView(m3TextView, KEY_M3);
		
		// M4
		m4TextView = (TextView) findViewById(R.id.text_view_m4);
		m4Value = initMTextView(m4TextView, KEY_M4);

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	
		AdView mAdView = (AdView) findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// restore saved instance state
		if (savedInstanceState != null) {
			// The restored text goes through setText, so it is appended and the view scrolls to
			// the bottom.
			setText(savedInstanceState.getString(KEY_CURRENT_TEXT));
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle saveInstanceState) {
		super.onSaveInstanceState(saveInstanceState);
		// Only the formula text goes into the bundle; memory values already live in preferences.
		String currentText = formulaTextView.getText().toString();
		saveInstanceState.putString(KEY_CURRENT_TEXT, currentText);
	}

	@Override
	protected void onStart() {
		super.onStart();
		RateThisApp.onStart(this);
		RateThisApp.showRateDialogIfNeeded(this);
		
		// Labels are re-read on every start, so changes made to ConverterManager's models while
		// another activity was in front show once this screen returns.
		Button button = (Button) findViewById(R.id.button_converter_1);
		button.setText(ConverterManager.getInstance().getConverter1Model().getButtonText());
		button = (Button) findViewById(R.id.button_converter_2);
		button.setText(ConverterManager.getInstance().getConverter2Model().getButtonText());
		button = (Button) findViewById(R.id.button_converter_3);
		button.setText(ConverterManager.getInstance().getConverter3Model().getButtonText());
		button = (Button) findViewById(R.id.button_converter_4);
		button.setText(ConverterManager.getInstance().getConverter4Model().getButtonText());
	}

	@Override
	public void onCreateContextMenu (ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu (menu, v, menuInfo);  
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Handled items return true; unknown ids go to the superclass, and its answer is returned.
		boolean retVal = true;
		switch (item.getItemId()) {
			case R.id.menu_item_settings:
				handleSettingsEvent();
				break;
			case R.id.menu_item_clear_all:
				handleClearAllEvent();
				break;
			case R.id.menu_item_help:
				handleHelpEvent();
				break;
			case R.id.menu_item_about:
				handleAboutEvent();
				break;
			default:
				retVal = super.onContextItemSelected(item);
				break;
		}
		
		return retVal;
	}
	
	private void handleSettingsEvent() {
		Intent intent = new Intent(this, SettingsActivity.class);
		startActivity(intent);
	}

	/**
	 * Resets history, the last answer and all four memory slots, both on screen and in
	 * preferences. Each slot is written as Double.MAX_VALUE, the value initMTextView reads as
	 * empty.
	 */
	private void handleClearAllEvent() {
		// clear all history stored
		HistoryManager.getInstance().clearAll();
		// clear last answer
		lastAnswer = Double.MAX_VALUE;
		
		// M1
		// clear UI
		m1TextView.setText("");
		m1TextView.setBackgroundColor(Color.TRANSPARENT);
		// clear value
		m1Value = Double.MAX_VALUE;
		// clear preference value
		CommonUtils.setPreference(KEY_M1, m1Value);
	
		// M2
		// clear UI
		m2TextView.setText("");
		m2TextView.setBackgroundColor(Color.TRANSPARENT);
		// clear value
		m2Value = Double.MAX_VALUE;
		// clear preference value
		CommonUtils.setPreference(KEY_M2, m1Value);

		// M3
		// clear UI
		m3TextView.setText("");
		m3TextView.setBackgroundColor(Color.TRANSPARENT);
		// clear value
		m3Value = Double.MAX_VALUE;
		// clear preference value
		CommonUtils.setPreference(KEY_M3, m1Value);
		
		// M4
		// clear UI
		m4TextView.setText("");
		m4TextView.setBackgroundColor(Color.TRANSPARENT);
		// clear value
		m4Value = Double.MAX_VALUE;
		// clear preference value
		CommonUtils.setPreference(KEY_M4, m1Value);
	}
	
	private void handleAboutEvent() {
		// show about
		DialogFragment aboutDialogFragment = new AboutDialogFragment();
		aboutDialogFragment.show(getFragmentManager(), "About");
	}
	
	private void handleHelpEvent() {
		// show help
		DialogFragment helpDialogFragment = new HelpDialogFragment();
		helpDialogFragment.show(getFragmentManager(), "Help");
	}
	
	@Override
	public void onClick(View view) {
		// vibrate for feed back
		if (CommonUtils.getPreference("pref_button_feedback", true)) {
			vibrator.vibrate(50);
		}

		// This valueOf takes the view id and maps the pressed view back to its enum constant.
		final ButtonType buttonType = ButtonType.valueOf(view.getId());
		switch (buttonType) {
			case ADDITION:
			case SUBSTRACTION:
			case DIVISION:
			case MULTIPLICATION:
			case EXPONENTIATION:
				// At the start of a line with a stored answer, the operator continues from that
				// answer. After "=5" the view ends with the separator, so pressing addition
				// appends "5" and then the operator's text. Otherwise only the operator text is
				// appended.
				if (isStartOfNewLine() && lastAnswer != Double.MAX_VALUE) {
					setText(CommonUtils.formatResult(lastAnswer) + getString(buttonType.getStringId()));
				} else {
					setText(getString(buttonType.getStringId()));
				}
				break;
			case SQUARE_ROOT:
				if (isStartOfNewLine() && lastAnswer != Double.MAX_VALUE) {
					// Square root puts its text before the answer instead, giving the root of the
					// last result.
					setText(getString(buttonType.getStringId()) + CommonUtils.formatResult(lastAnswer));
				} else {
					setText(getString(buttonType.getStringId()));
				}
				break;
			case ANS:
				handleAnsEvent();
				break;
			case BACK:
				handleBackEvent();
				break;
			case CLEAR:
				// Empties the whole view but keeps lastAnswer. Because empty text does not end
				// with a newline, operators no longer prepend the answer, though ANS still inserts
				// it.
				formulaTextView.setText("");
				break;
			case EQUAL:
				handleEqualEvent();
				break;
			case HIST:
				handleHistEvent(view);
				break;
			case M1:
				handleMEvent(m1Value);
				break;
			case M2:
				handleMEvent(m2Value);
				break;
			case M3:
				handleMEvent(m3Value);
				break;
			case M4:
				handleMEvent(m4Value);
				break;
			case CONVERTER_1:
				handleConverterEvent(ConverterManager.getInstance().getConverter1Model());
				break;
			case CONVERTER_2:
				handleConverterEvent(ConverterManager.getInstance().getConverter2Model());
				break;
			case CONVERTER_3:
				handleConverterEvent(ConverterManager.getInstance().getConverter3Model());
				break;
			case CONVERTER_4:
				handleConverterEvent(ConverterManager.getInstance().getConverter4Model());
				break;
			case SETTINGS:
				openContextMenu(view);
				break;
			default:
				// Digits and other plain keys just append their string resource.
				setText(getString(buttonType.getStringId()));
				break;
		}
	}
	
	/**
	 * At the start of a line with a stored answer, that answer is converted and a full line
	 * "answer from = result to" is appended. Otherwise the current last line must parse as a plain
	 * number, and only the unit text and result follow it, so a typed "12" becomes "12 from =
	 * result to". Anything else is ignored. Units print through their toString, while conversion
	 * uses their short names, and lastAnswer is not changed.
	 */
	private void handleConverterEvent(ConverterButtonModel dataModel) {
		if (isStartOfNewLine() && lastAnswer != Double.MAX_VALUE) {
			double converted = unitConvert.doConversion(dataModel.getFromUnit().getShortName(), lastAnswer, dataModel.getToUnit().getShortName());
			setText(CommonUtils.formatResult(lastAnswer) + " " + dataModel.getFromUnit() + " = " + CommonUtils.formatResult(converted) + " " + dataModel.getToUnit() + NEW_LINE);
		} else {
			String lastLine = getLastLine();
			try {
				double valueToConvert = Double.parseDouble(lastLine);
				double converted = unitConvert.doConversion(dataModel.getFromUnit().getShortName(), valueToConvert, dataModel.getToUnit().getShortName());
				setText(" " + dataModel.getFromUnit() + " = " + CommonUtils.formatResult(converted) + " " + dataModel.getToUnit() + NEW_LINE);
			} catch (Exception e) {
				// last line is not a number, nothing to convert
			}
		}
	}
	
	private void handleMEvent(double mValue) {
		// Double.MAX_VALUE means the slot was never stored or was cleared; a stored value is
		// appended in formatted form.
		if (mValue == Double.MAX_VALUE) {
			Toast.makeText(appContext, "No stored result. Press and hold m button to store a result.", Toast.LENGTH_LONG).show();
		} else {
			setText(CommonUtils.formatResult(mValue));
		}
	}
	
	/**
	 * Each stored entry becomes a menu item titled with its input text; choosing one appends that
	 * text to the current line, so equals can run it again.
	 */
	private void handleHistEvent(View view) {
		PopupMenu popup = new PopupMenu(this, view);

		// get all history to populate the menu
		List<String> allHistory = HistoryManager.getInstance().getAll();
		for (String history: allHistory) {
			popup.getMenu().add(history);
		}
		
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				setText(item.getTitle().toString());
				return true;
			}
		});

		popup.show();
	}
	
	private void handleAnsEvent() {
		if (lastAnswer != Double.MAX_VALUE) {
			setText(CommonUtils.formatResult(lastAnswer));
		}
	}
	
	private void handleBackEvent() {
		String formulaText = formulaTextView.getText().toString();
		// Deletes one character, but not once the text ends with a newline, so a committed result
		// and its separator cannot be erased this way.
		if (formulaText.length() > 0 && !isStartOfNewLine()) {
			formulaTextView.setText(formulaText.substring(0, formulaText.length() - 1));
		}
	}
	
	private void handleEqualEvent() {
		try {
			// get and process the last line
			String input = getLastLine();
			if (input != null) {
				// The line goes through replaceUnicode before lexing, while history keeps the
				// unconverted input.
				String formattedInput = CommonUtils.replaceUnicode(input);
		    	ANTLRInputStream inputStream = new ANTLRInputStream(formattedInput + "\n");
		        LabeledExprLexer lexer = new LabeledExprLexer(inputStream);
		        CommonTokenStream tokens = new CommonTokenStream(lexer);
		        LabeledExprParser parser = new LabeledExprParser(tokens);
		        
		        // ANTLR's default listeners only print errors to the console, so
		        // DescriptiveErrorListener replaces them on both lexer and parser. Any exception
		        // from lexing, parsing or evaluation lands in the catch below.
		        lexer.removeErrorListeners();
		        lexer.addErrorListener(DescriptiveErrorListener.INSTANCE);
		        parser.removeErrorListeners();
		        parser.addErrorListener(DescriptiveErrorListener.INSTANCE);
		        
		        ParseTree prog = parser.prog();
	        	
	        	EvalVisitor eval = new EvalVisitor();
	        	double result = eval.visit(prog);
	        	String newResult = CommonUtils.formatResult(result); 
	        	Log.d(TAG, "Result = " + result + " precision result = " + newResult);
	        	// Appended only after evaluation succeeds, and lastAnswer and history change only
	        	// after this, so a failed line leaves both untouched. For example, "2+3" becomes
	        	// "2+3=5" followed by the separator.
	        	setText("=" + newResult + NEW_LINE);
	        	lastAnswer = result;		// store last answer
	        	// store last input for history
	        	HistoryManager.getInstance().add(input);
			}
		} catch(Exception ex) {
			// On failure nothing is appended, so the line can be edited and evaluated again.
			Toast.makeText(appContext, "Syntax error!", Toast.LENGTH_LONG).show();
        	Log.d(TAG, ex.getMessage(), ex);
		}
	}
	
	private void setText(String text) {
		// Appends rather than replaces; every caller builds on the existing text.
		formulaTextView.append(text);
		// scroll the scrollview to the bottom to show new text
		final ScrollView scrollView = (ScrollView) findViewById(R.id.formula_text_scroll_view);
		// The scroll is posted so it runs after the view has laid out the appended text; scrolling
		// at once could stop short of the new bottom.
		scrollView.post(new Runnable() {
		    @Override
		    public void run() {
		        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
		    }
		});
	}
	
	@Override
	public boolean onLongClick(View view) {
		// vibrate for feed back
		if (CommonUtils.getPreference("pref_button_feedback", true)) {
			vibrator.vibrate(50);
		}
		
		// Returning true keeps the view from showing the registered context menu itself, so a long
		// press on settings opens it here, as a short press does.
		if (view.getId() == R.id.button_settings) {
			openContextMenu(view);
		} else if (lastAnswer == Double.MAX_VALUE) {
			// Storing needs a result; a memory long press with no answer only shows this toast.
			Toast.makeText(appContext, "Last answer does not exist.", Toast.LENGTH_LONG).show();
		} else {
			if (view.getId() == R.id.button_m1) {
				// Storing highlights the slot, shows the formatted answer, keeps the raw double
				// and persists it so initMTextView restores it on the next onCreate.
				m1TextView.setBackgroundColor(Color.rgb(52, 52, 52));
				m1TextView.setText(CommonUtils.formatResult(lastAnswer));
				m1Value = lastAnswer;		// set M1 internal value
				CommonUtils.setPreference(KEY_M1, m1Value);
			} else if (view.getId() == R.id.button_m2) {
				m2TextView.setBackgroundColor(Color.rgb(52, 52, 52));
				m2TextView.setText(CommonUtils.formatResult(lastAnswer));
				m2Value = lastAnswer;		// set M2 internal value
				CommonUtils.setPreference(KEY_M2, m2Value);
			} else if (view.getId() == R.id.button_m3) {
				m3TextView.setBackgroundColor(Color.rgb(52, 52, 52));
				m3TextView.setText(CommonUtils.formatResult(lastAnswer));
				m3Value = lastAnswer;		// set M3 internal value
				CommonUtils.setPreference(KEY_M3, m3Value);
			} else if (view.getId() == R.id.button_m4) {
				m4TextView.setBackgroundColor(Color.rgb(52, 52, 52));
				m4TextView.setText(CommonUtils.formatResult(lastAnswer));
				m4Value = lastAnswer;		// set M4 internal value
				CommonUtils.setPreference(KEY_M4, m4Value);
			} else {
				Log.e(TAG, "Invalid view " + view);
			}
		}
		return true;
	}
	
	private double initMTextView(TextView textView, String key) {
		// Double.MAX_VALUE is both the default and the empty marker, so an unstored slot keeps its
		// layout look and the method returns MAX_VALUE.
		double mValue = CommonUtils.getPreference(key, Double.MAX_VALUE);
		if (mValue != Double.MAX_VALUE) {
			textView.setText(CommonUtils.formatResult(mValue));
			textView.setBackgroundColor(Color.rgb(52, 52, 52));
		}
		return mValue;
	}
	
	private boolean isStartOfNewLine() {
		// True right after a result or converter line, since both end with the separator; an empty
		// view gives false.
		if (formulaTextView.getText().toString().endsWith("\n")) {
			return true;
		}

		return false;
	}
	
	private String getLastLine() {
		String input = null;
		// get the last line only
		String fullText = formulaTextView.getText().toString();
		if (!fullText.trim().equals("")) {
			// split drops trailing empty strings. For "2+3=5\n\n4*2" the result is "4*2", and
			// right after "2+3=5\n\n" it is the previous line "2+3=5".
			String[] inputArray = fullText.split(NEW_LINE);
			input = inputArray[inputArray.length - 1];
		}
		return input;
	}
}
