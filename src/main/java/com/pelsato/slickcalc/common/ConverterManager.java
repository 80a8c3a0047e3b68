/*
 * Eagerly created singleton that owns the four converter button models, one per KEY_CONVERTER key.
 * The instance is built during class initialization, which happens on the first getInstance call,
 * and each model reads its preference then, so MainActivity.appContext must already be set. Every
 * getter returns the same shared model, so a setValue made through one caller is seen by all
 * others.
 */
package com.pelsato.slickcalc.common;

import static com.pelsato.slickcalc.common.CommonConstants.KEY_CONVERTER_1;
import static com.pelsato.slickcalc.common.CommonConstants.KEY_CONVERTER_2;
import static com.pelsato.slickcalc.common.CommonConstants.KEY_CONVERTER_3;
import static com.pelsato.slickcalc.common.CommonConstants.KEY_CONVERTER_4;

public final class ConverterManager {
	/**
	 * Created once and never rebuilt, so stored converter settings are read only at that time.
	 */
	private static final ConverterManager instance = new ConverterManager();

	private ConverterButtonModel converter1Model = null;
	private ConverterButtonModel converter2Model = null;
	private ConverterButtonModel converter3Model = null;
	private ConverterButtonModel converter4Model = null;

	private ConverterManager() {
		converter1Model = new ConverterButtonModel(KEY_CONVERTER_1);
		converter2Model = new ConverterButtonModel(KEY_CONVERTER_2);
		converter3Model = new ConverterButtonModel(KEY_CONVERTER_3);
		converter4Model = new ConverterButtonModel(KEY_CONVERTER_4);
	}

	public static ConverterManager getInstance() {
		return instance;
	}

	/**
	 * @return the 1st Converter Button model
	 */
	public ConverterButtonModel getConverter1Model() {
		return converter1Model;
	}

	/**
	 * @return the 2nd Converter Button model
	 */
	public ConverterButtonModel getConverter2Model() {
		return converter2Model;
	}

	/**
	 * @return the 3rd Converter Button model
	 */
	public ConverterButtonModel getConverter3Model() {
		return converter3Model;
	}

	/**
	 * @return the 4th Converter Button model
	 */
	public ConverterButtonModel getConverter4Model() {
		return converter4Model;
	}

}
