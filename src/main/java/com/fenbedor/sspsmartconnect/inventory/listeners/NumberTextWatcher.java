/*
 * Rewrites the numeric text of an EditText as the user types, adding ',' grouping, keeping at most
 * two fraction digits and keeping zeros typed after '.'. It then passes the result to a listener.
 * State saved in fields by onTextChanged lets afterTextChanged parse and reformat the text, put
 * back zeros that DecimalFormat drops, and move the cursor by the change in length. The watcher
 * detaches itself around its own setText so the rewrite does not re-enter it.
 */
package com.fenbedor.sspsmartconnect.inventory.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fenbedor.sspsmartconnect.utils.ParseData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.StringTokenizer;

public class NumberTextWatcher implements TextWatcher {
    private static final String TAG = "NumberTextWatcher";
    /**
     * The two '#' after '.' cap formatted fractions at two digits and are also where onTextChanged
     * reads its fraction limit.
     */
    private final String patternHasFractionalPart = "#,###.##";
    private final String patternNoHasFractionalPart = "#,###";
    /**
     * Both formats get these fixed symbols, so '.' and ',' apply whatever the device locale.
     */
    private final Character decimalSeparator = '.';
    private final Character groupingSeparator = ',';
    private DecimalFormat df;
    private DecimalFormat dfnd;
    private EditText et;
    /**
     * Written by onTextChanged and consumed by the next afterTextChanged; the zero-append loop
     * leaves the zero count negative.
     */
    private int trailingZeroCount;
    private int trailingNotZeroCount;
    private boolean hasFractionalPart;
    private int fractionalPartLength;
    private OnTextChangedListener mOnTextChangedListener;

    public NumberTextWatcher(EditText editText, OnTextChangedListener listener) {
        df = new DecimalFormat(patternHasFractionalPart);
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(this.decimalSeparator);
        otherSymbols.setGroupingSeparator(this.groupingSeparator);
        df.setDecimalFormatSymbols(otherSymbols);
        // Keeps a trailing '.' visible, so typing "12." stays "12." instead of becoming "12".
        df.setDecimalSeparatorAlwaysShown(true);
        dfnd = new DecimalFormat(patternNoHasFractionalPart);
        DecimalFormatSymbols dfndSymbols = new DecimalFormatSymbols();
        dfndSymbols.setDecimalSeparator(this.decimalSeparator);
        dfndSymbols.setGroupingSeparator(this.groupingSeparator);
        dfnd.setDecimalFormatSymbols(dfndSymbols);
        et = editText;
        hasFractionalPart = false;
        mOnTextChangedListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String userInput = "";
        // Removed first because the setText calls below would otherwise call this method again; it
        // is re-added at the end even when parsing fails.
        et.removeTextChangedListener(this);

        try {
            int inilen, endlen;
            inilen = et.getText().length();
            int cp = et.getSelectionStart();
            if (inilen > 0) {
                // Drops grouping commas so text such as "1,234.5" parses as 1234.5.
                userInput = s.toString().replace(String.valueOf(df.
                        getDecimalFormatSymbols().getGroupingSeparator()), "");
                // Text with no leading number raises a ParseException, which is caught below and
                // leaves the field as typed.
                Number n = df.parse(userInput);
                if (hasFractionalPart) {

                    boolean isWithinLimit = true;
                    // Splits the plain decimal string of the parsed value at '.' and cuts the
                    // fraction to the limit: typing "12.345" gives "12" and "34" and marks the
                    // input as over the limit.
                    StringTokenizer st = new StringTokenizer(new BigDecimal(n.toString()).toPlainString(),
                            this.decimalSeparator.toString());
                    String intPart = new BigDecimal(n.toString()).toPlainString();
                    String fractionPart = "";
                    if (st.countTokens() > 1) {
                        intPart = st.nextToken();
                        fractionPart = st.nextToken();
                    }
                    if (fractionPart.length() > this.fractionalPartLength) {
                        fractionPart = fractionPart.substring(0, this.fractionalPartLength);
                        isWithinLimit = false;
                    }

                    n = df.parse(String.format("%1$s" + decimalSeparator + "%2$s", intPart, fractionPart));

                    // DecimalFormat drops trailing fraction zeros, so "1.50" formats as "1.5", and
                    // the loop below appends back the one zero counted earlier, giving "1.50".
                    String result = df.format(n);

                    StringBuilder sb = new StringBuilder();
                    while (this.trailingZeroCount-- > 0) {
                        sb.append('0');
                    }

                    result = result + sb.toString();

                    // Skipped when the result ends in '.', as with "1."; otherwise the text is
                    // split again because the appended zeros could push the fraction past the
                    // limit once more.
                    if (result.length() > 0 && result.indexOf(this.decimalSeparator) != result.length() - 1) {
                        st = new StringTokenizer(result, decimalSeparator.toString());
                        intPart = "";
                        // If nothing precedes '.', the tokenizer yields one token, so the fraction
                        // falls back to the text after '.' and the integer part stays empty.
                        fractionPart = result.substring(result.indexOf(this.decimalSeparator) + 1);
                        if (st.countTokens() > 1) {
                            intPart = st.nextToken();
                            fractionPart = st.nextToken();
                        }
                        if (fractionPart.length() > this.fractionalPartLength) {
                            fractionPart = fractionPart.substring(0, this.fractionalPartLength);
                            isWithinLimit = false;
                        }
                        result = String.format("%1$s" + decimalSeparator + "%2$s", intPart, fractionPart);
                    }
                    et.setText(result);
                    // The listener is skipped when a fraction digit was cut at either split above;
                    // the shortened text is still written back.
                    if (isWithinLimit) {
                        mOnTextChangedListener.onTextChanged(result);
                    }
                } else {
                    // No '.' was typed, so the whole-number format applies: "1234" becomes
                    // "1,234".
                    String result = dfnd.format(n);
                    et.setText(result);
                    mOnTextChangedListener.onTextChanged(result);
                }
            } else {
                mOnTextChangedListener.onTextChanged(ParseData.getString(0));
            }
            endlen = et.getText().length();
            // The cursor shifts by the change in length: with the cursor at 4 in "1234", the text
            // becomes "1,234" and the cursor goes to 5.
            int sel = (cp + (endlen - inilen));
            if (sel > 0 && sel <= et.getText().length()) {
                et.setSelection(sel);
            } else if (et.getText().length() > 0) {
                // place cursor before the last character
                et.setSelection(et.getText().length() - 1);
            } else {
                // place cursor at the start
                et.setSelection(0);

            }
        } catch (NumberFormatException nfe) {
            // do nothing
        } catch (ParseException e) {
            // do nothing
        }
        et.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
        // nothing to do here

    }

    /**
     * This runs before afterTextChanged. It records whether a '.' is present, the allowed fraction
     * length, the count of trailing zero fraction digits, and the count of fraction digits before
     * them.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int indexDecimal = s.toString().indexOf(String.valueOf(df.
                getDecimalFormatSymbols().getDecimalSeparator()));
        this.trailingZeroCount = 0;
        this.trailingNotZeroCount = 0;
        this.fractionalPartLength = 0;
        if (indexDecimal > -1) {
            // Only the first two tokens are read, so anything after a second '.' is ignored here.
            StringTokenizer st = new StringTokenizer(s.toString(), ".");
            String intPart = s.toString();
            String fractionPart = "";
            if (st.countTokens() > 1) {
                intPart = st.nextToken();
                fractionPart = st.nextToken();
            }
            // The fraction limit comes from the pattern: "##" after '.' gives 2.
            st = new StringTokenizer(patternHasFractionalPart, ".");
            intPart = s.toString();
            if (st.countTokens() > 1) {
                intPart = st.nextToken();
                this.fractionalPartLength = st.nextToken().length();
            }
            // trailingZeroCount counts zeros after the last non-zero digit, and
            // trailingNotZeroCount counts all digits up to and including it; "1.050" gives 1 and 2
            // before the cap below.
            for (int n = 0; n < fractionPart.length(); n++) {
                if (fractionPart.charAt(n) == '0') {
                    this.trailingZeroCount++;
                } else {
                    this.trailingNotZeroCount += this.trailingZeroCount + 1;
                    this.trailingZeroCount = 0;
                }
            }
            // Caps the zeros to append so the fraction fits the limit: "1.5000" has 1 non-zero
            // digit and 3 zeros, cut to 1 zero for "1.50". The value can go negative, and then no
            // zeros are appended.
            if (fractionPart.length() > this.fractionalPartLength &&
                    (this.trailingZeroCount + this.trailingNotZeroCount) > this.fractionalPartLength) {
                this.trailingZeroCount = this.fractionalPartLength - this.trailingNotZeroCount;
            }
            hasFractionalPart = true;
        } else {
            hasFractionalPart = false;
        }

    }

    /**
     * Receives the formatted text after each change that is accepted.
     */
    public interface OnTextChangedListener {
        public void onTextChanged(String text);
    }
}
