package com.fenbedor.sspsmartconnect.utils.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

/**
 * Reformats an EditText while typing, like inventory's NumberTextWatcher but with the caller's
 * patterns: the integer part is grouped by patternNoFraction ("1234" becomes "1,234"), and the
 * fraction keeps at most as many digits as patternWithFraction has after its '.' (5 for
 * "#,###.#####"). Separators are always '.' and ','. The listener gets the new text, or "0" when
 * the field is emptied.
 */
public class NumberTextWatcherV2 implements TextWatcher {
    private final EditText mEditText;
    private final DecimalFormat mIntegerFormat;
    private final int mFractionLength;
    private final OnTextChangedListener mOnTextChangedListener;

    public NumberTextWatcherV2(EditText editText, String patternWithFraction, String patternNoFraction,
                               OnTextChangedListener listener) {
        mEditText = editText;
        mIntegerFormat = new DecimalFormat(patternNoFraction, DecimalFormatSymbols.getInstance(Locale.US));
        int dot = patternWithFraction.indexOf('.');
        mFractionLength = dot < 0 ? 0 : patternWithFraction.length() - dot - 1;
        mOnTextChangedListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString().replace(",", "");
        if (input.isEmpty()) {
            mOnTextChangedListener.onTextChanged("0");
            return;
        }
        int dot = input.indexOf('.');
        String intPart = dot < 0 ? input : input.substring(0, dot);
        String result;
        try {
            // ".5" is shown as "0.5".
            result = mIntegerFormat.format(mIntegerFormat.parse(intPart.isEmpty() ? "0" : intPart));
        } catch (ParseException e) {
            // Text that is not a number yet (such as "-") is left as typed.
            return;
        }
        // Extra fraction digits are cut, not rounded; a cut is not reported to the listener.
        boolean isWithinLimit = true;
        if (dot >= 0) {
            String fractionPart = input.substring(dot + 1);
            if (fractionPart.length() > mFractionLength) {
                fractionPart = fractionPart.substring(0, mFractionLength);
                isWithinLimit = false;
            }
            result = result + "." + fractionPart;
        }

        // The caret moves by the change in length, so it stays after the same digit.
        int caret = mEditText.getSelectionStart() + result.length() - s.length();
        mEditText.removeTextChangedListener(this);
        mEditText.setText(result);
        mEditText.setSelection(Math.max(0, Math.min(caret, result.length())));
        mEditText.addTextChangedListener(this);
        if (isWithinLimit) {
            mOnTextChangedListener.onTextChanged(result);
        }
    }

    /**
     * Receives the formatted text, or "0" when the field is empty.
     */
    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
