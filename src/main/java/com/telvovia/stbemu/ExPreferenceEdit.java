package com.telvovia.stbemu;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * A text preference of the settings screens whose text can also be set from code.
 */
public class ExPreferenceEdit extends EditTextPreference {

	public ExPreferenceEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
