/*
 * Ties each calculator key to two Android resource ids: the view id of its button and the string
 * resource for its label. Every constant supplies both through its own method bodies, so adding a
 * key means adding a constant with both overrides and matching entries in the generated R class.
 * The static valueOf(int) runs the mapping backwards, scanning the constants for the one whose
 * view id equals a given id, and returns null when none does.
 */
package com.pelsato.slickcalc.common;

import com.pelsato.slickcalc.R;

public enum ButtonType {
	/**
	 * The digit keys ZERO to NINE return the ids named button_0 to button_9, declared in the same
	 * order as their numeric values.
	 */
	ZERO {
		@Override
		public int getId() {
			return R.id.button_0;
		}

		@Override
		public int getStringId() {
			return R.string.button_0;
		}
	},
	ONE {
		@Override
		public int getId() {
			return R.id.button_1;
		}

		@Override
		public int getStringId() {
			return R.string.button_1;
		}
	},
	TWO {
		@Override
		public int getId() {
			return R.id.button_2;
		}

		@Override
		public int getStringId() {
			return R.string.button_2;
		}
	},
	THREE {
		@Override
		public int getId() {
			return R.id.button_3;
		}

		@Override
		public int getStringId() {
			return R.string.button_3;
		}
	},
	FOUR {
		@Override
		public int getId() {
			return R.id.button_4;
		}

		@Override
		public int getStringId() {
			return R.string.button_4;
		}
	},
	FIVE {
		@Override
		public int getId() {
			return R.id.button_5;
		}

		@Override
		public int getStringId() {
			return R.string.button_5;
		}
	},
	SIX {
		@Override
		public int getId() {
			return R.id.button_6;
		}

		@Override
		public int getStringId() {
			return R.string.button_6;
		}
	},
	SEVEN {
		@Override
		public int getId() {
			return R.id.button_7;
		}

		@Override
		public int getStringId() {
			return R.string.button_7;
		}
	},
	EIGHT {
		@Override
		public int getId() {
			return R.id.button_8;
		}

		@Override
		public int getStringId() {
			return R.string.button_8;
		}
	},
	NINE {
		@Override
		public int getId() {
			return R.id.button_9;
		}

		@Override
		public int getStringId() {
			return R.string.button_9;
		}
	},
	/**
	 * DECIMAL_POINT, like the digits, returns ids whose resource names follow the button_ prefix
	 * that every constant in this enum uses for both its id and its string.
	 */
	DECIMAL_POINT {
		@Override
		public int getId() {
			return R.id.button_decimal_point;
		}

		@Override
		public int getStringId() {
			return R.string.button_decimal_point;
		}
	},

	ADDITION {
		@Override
		public int getId() {
			return R.id.button_addition;
		}

		@Override
		public int getStringId() {
			return R.string.button_addition;
		}
	},
	/**
	 * The constant name is spelled SUBSTRACTION while both resource names it returns use
	 * button_subtraction, so searching for one spelling will not find the other.
	 */
	SUBSTRACTION {
		@Override
		public int getId() {
			return R.id.button_subtraction;
		}

		@Override
		public int getStringId() {
			return R.string.button_subtraction;
		}
	},
	MULTIPLICATION {
		@Override
		public int getId() {
			return R.id.button_multiplication;
		}

		@Override
		public int getStringId() {
			return R.string.button_multiplication;
		}
	},
	DIVISION {
		@Override
		public int getId() {
			return R.id.button_division;
		}

		@Override
		public int getStringId() {
			return R.string.button_division;
		}
	},
	EXPONENTIATION {
		@Override
		public int getId() {
			return R.id.button_power;
		}

		@Override
		public int getStringId() {
			return R.string.button_power;
		}
	},
	SQUARE_ROOT {
		@Override
		public int getId() {
			return R.id.button_square_root;
		}

		@Override
		public int getStringId() {
			return R.string.button_square_root;
		}
	},

	BACK {
		@Override
		public int getId() {
			return R.id.button_back;
		}

		@Override
		public int getStringId() {
			return R.string.button_back;
		}
	},
	CLEAR {
		@Override
		public int getId() {
			return R.id.button_clear;
		}

		@Override
		public int getStringId() {
			return R.string.button_clear;
		}
	},
	HIST {
		@Override
		public int getId() {
			return R.id.button_hist;
		}

		@Override
		public int getStringId() {
			return R.string.button_hist;
		}
	},
	EQUAL {
		@Override
		public int getId() {
			return R.id.button_equal;
		}

		@Override
		public int getStringId() {
			return R.string.button_equal;
		}
	},
	ANS {
		@Override
		public int getId() {
			return R.id.button_ans;
		}

		@Override
		public int getStringId() {
			return R.string.button_ans;
		}
	},

	LEFT_BRACKET {
		@Override
		public int getId() {
			return R.id.button_left_bracket;
		}

		@Override
		public int getStringId() {
			return R.string.button_left_bracket;
		}
	},
	RIGHT_BRACKET {
		@Override
		public int getId() {
			return R.id.button_right_bracket;
		}

		@Override
		public int getStringId() {
			return R.string.button_right_bracket;
		}
	},
	PI {
		@Override
		public int getId() {
			return R.id.button_pi;
		}

		@Override
		public int getStringId() {
			return R.string.button_pi;
		}
	},

	M1 {
		public int getId() {
			return R.id.button_m1;
		}

		@Override
		public int getStringId() {
			return R.string.button_m1;
		}
	},
	M2 {
		public int getId() {
			return R.id.button_m2;
		}

		@Override
		public int getStringId() {
			return R.string.button_m2;
		}
	},
	M3 {
		public int getId() {
			return R.id.button_m3;
		}

		@Override
		public int getStringId() {
			return R.string.button_m3;
		}
	},
	M4 {
		public int getId() {
			return R.id.button_m4;
		}

		@Override
		public int getStringId() {
			return R.string.button_m4;
		}
	},

	CONVERTER_1 {
		@Override
		public int getId() {
			return R.id.button_converter_1;
		}

		@Override
		public int getStringId() {
			return R.string.button_converter_1;
		}
	},
	CONVERTER_2 {
		@Override
		public int getId() {
			return R.id.button_converter_2;
		}

		@Override
		public int getStringId() {
			return R.string.button_converter_2;
		}
	},
	CONVERTER_3 {
		@Override
		public int getId() {
			return R.id.button_converter_3;
		}

		@Override
		public int getStringId() {
			return R.string.button_converter_3;
		}
	},
	CONVERTER_4 {
		@Override
		public int getId() {
			return R.id.button_converter_4;
		}

		@Override
		public int getStringId() {
			return R.string.button_converter_4;
		}
	},

	SETTINGS {
		@Override
		public int getId() {
			return R.id.button_settings;
		}

		@Override
		public int getStringId() {
			return R.string.button_settings;
		}
	};

	/**
	 * Returns the view id of this key's button; valueOf(int) compares against it, so no two
	 * constants should return the same id.
	 */
	public abstract int getId();
	/**
	 * Returns the string resource id used for this key's label text.
	 */
	public abstract int getStringId();

	/**
	 * Overloads the built-in valueOf(String) to look a constant up by view id, for example mapping
	 * R.id.button_equal back to EQUAL.
	 */
	public static ButtonType valueOf(int id) {
		// Stays null when the scan finds no match, so callers must handle a null result for an id
		// that belongs to no key.
		ButtonType returnValue = null;
		// values() returns a fresh array in declaration order on each call, and the scan is linear
		// in the number of constants.
		for (ButtonType item : values()) {
			if (item.getId() == id) {
				returnValue = item;
				// Stopping at the first hit means that if two constants ever shared an id, the one
				// declared earlier would win.
				break;
			}
		}
		return returnValue;
	}
}
