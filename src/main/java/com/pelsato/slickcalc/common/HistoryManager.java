/*
 * Eagerly created singleton keeping past formulas oldest first, loaded from one preference string
 * on creation. Each add, getAll and clearAll runs trimHistory, which drops the oldest entries
 * beyond the history size setting and saves the whole list again, joined by DELIMITER.
 */
package com.pelsato.slickcalc.common;

import static com.pelsato.slickcalc.common.CommonConstants.DELIMITER;
import static com.pelsato.slickcalc.common.CommonConstants.KEY_HISTORY;
import static com.pelsato.slickcalc.common.CommonUtils.getPreference;
import static com.pelsato.slickcalc.common.CommonUtils.setPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HistoryManager {
	private static final HistoryManager instance = new HistoryManager();

	private List<String> history = null;

	private HistoryManager() {
		history = new ArrayList<>();

		final String historyString = getPreference(KEY_HISTORY, "");
		// Splitting an empty string would give one empty entry, so a blank stored value loads as
		// an empty list; a formula containing DELIMITER would reload as several entries.
		if (historyString != null && !historyString.trim().equals("")) {
			history.addAll(Arrays.asList(historyString.split(DELIMITER)));
		}

		trimHistory();
	}

	public static HistoryManager getInstance() {
		return instance;
	}

	/**
	 * Add the specified formula to the list of history items.
	 * 
	 * @param formula
	 */
	public void add(String formula) {
		history.add(formula);
		trimHistory();
	}

	/**
	 * Returns the entire list of history items.
	 * 
	 * @return history
	 */
	public List<String> getAll() {
		trimHistory();
		// Returns the internal list itself; changes made through it are saved only on the next
		// trim.
		return history;
	}

	/**
	 * Removes the entire list of history items.
	 */
	public void clearAll() {
		history.clear();
		trimHistory();
	}

	private void trimHistory() {
		// The limit is read on each call, so a changed setting applies at once; with limit 15 and
		// 17 entries, overSize is 2 and the two oldest are removed.
		final int overSize = history.size() - getHistorySize();

		if (overSize > 0) {
			for (int i = 0; i < overSize; i++) {
				history.remove(0);
			}
		}

		String historyString = "";
		if (history.size() > 0) {
			historyString = history.get(0);
			for (int i = 1; i < history.size(); i++) {
				historyString = historyString + DELIMITER + history.get(i);
			}
		}
		setPreference(KEY_HISTORY, historyString);
	}

	public int getHistorySize() {
		return Integer.parseInt(getPreference("pref_history_size", "15"));
	}

}
