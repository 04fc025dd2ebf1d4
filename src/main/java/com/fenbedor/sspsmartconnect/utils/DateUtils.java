/*
 * Opens Android date, time and combined date-time pickers bound to EditText fields, and converts
 * between Date objects, formatted strings and minute counts. Most picker methods parse the field's
 * current text to choose the opening value, fall back to the current moment, and write the picked
 * value back as formatted text before calling any optional listener. Overloads fill in defaults
 * and delegate to fuller versions: the MM-dd-yyyy pattern for dates, a one-minute step and no stop
 * button for times. Time pickers snap minutes to a step through roundMinute and roundMinuteCarry,
 * carrying into the hour when a minute rounds up to 60. Parsing and formatting go through
 * SimpleDateFormat, and a string that does not match its pattern gives null or an empty string
 * instead of an exception.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.fenbedor.sspsmartconnect.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String TAG = DateUtils.class.getSimpleName();

    /**
     * Opens a date picker on the date already in editText, or on today, and writes the picked day
     * back in the same format, so the text the field shows and the pattern used to read it must
     * agree.
     */
    public static void showDateDialog(final EditText editText, final Context context, final String format) {

		/*DIALOG*/
        final Calendar myCalendar = Calendar.getInstance();

		/*DATE SETTING DIALOG*/
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear,
                                                         dayOfMonth) -> {

            // Only year, month and day are replaced, so the time of day is whatever myCalendar
            // held: midnight for a parsed date, or the current time when the field was empty.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            editText.setText(convertDateToString(myCalendar.getTime(), format));
        };

		/*IF DATE HAS VALUE */
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            // Text that does not parse with format gives null and leaves the picker on today.
            Date date1 = convertStringToDate(editText.getText().toString(), format);
            if (date1 != null) myCalendar.setTime(date1);
        }

		/*SHOW  DATE SETTING DIALOG*/
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
                date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Keeps the date of edtPieceDate before the date of edtDate. If pieceBefore is true the dialog edits
     * edtPieceDate, otherwise edtDate; a picked date that breaks the order is written to both fields.
     */
    public static void showDateDialog(EditText edtPieceDate, final EditText edtDate, final boolean pieceBefore, Context mContext, final String format) {
        // myCalendar carries the piece date and otherDate the other date; each falls back to the
        // current moment when its field is empty or unparsable.
        final Calendar myCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(edtPieceDate.getText().toString())) {
            Date piceDate = convertStringToDate(edtPieceDate.getText().toString(), format);
            if (piceDate != null) myCalendar.setTime(piceDate);
        }
        final Calendar otherDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(edtDate.getText().toString())) {
            Date dateTime = convertStringToDate(edtDate.getText().toString(), format);
            if (dateTime != null) otherDate.setTime(dateTime);
        }
        // pieceBefore decides which field the dialog edits and which calendar opens the picker.
        if (pieceBefore) {
            final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear,
                                                             dayOfMonth) -> {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The test is strictly before, so picking the same day as edtDate goes to the else
                // branch. With edtDate at 03-10-2021, picking 03-05-2021 changes only
                // edtPieceDate, while picking 03-12-2021 writes 03-12-2021 into both fields.
                if (myCalendar.getTime().before(otherDate.getTime())) {
                    edtPieceDate.setText(DateUtils.convertDateToString(myCalendar.getTime(), format));
                } else {
                    // otherDate is moved to the picked day so it matches the text now written to
                    // edtDate.
                    otherDate.set(Calendar.YEAR, year);
                    otherDate.set(Calendar.MONTH, monthOfYear);
                    otherDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    edtPieceDate.setText(DateUtils.convertDateToString(myCalendar.getTime(), format));
                    edtDate.setText(DateUtils.convertDateToString(myCalendar.getTime(), format));
                }
            };
            new DatePickerDialog(mContext, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, date,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            // The end-date branch opens on otherDate and compares in the same direction: the new
            // end must stay after the piece date, or both fields take the picked day.
            final DatePickerDialog.OnDateSetListener dateEnd = (view, year, monthOfYear,
                                                                dayOfMonth) -> {

                otherDate.set(Calendar.YEAR, year);
                otherDate.set(Calendar.MONTH, monthOfYear);
                otherDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // With edtPieceDate at 03-10-2021, picking 03-12-2021 changes only edtDate;
                // picking 03-08-2021 sets both fields to 03-08-2021.
                if (myCalendar.getTime().before(otherDate.getTime())) {
                    edtDate.setText(DateUtils.convertDateToString(otherDate.getTime(), format));
                } else {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    edtPieceDate.setText(DateUtils.convertDateToString(myCalendar.getTime(), format));
                    edtDate.setText(DateUtils.convertDateToString(myCalendar.getTime(), format));
                }
            };
            new DatePickerDialog(mContext, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, dateEnd,
                    otherDate.get(Calendar.YEAR),
                    otherDate.get(Calendar.MONTH),
                    otherDate.get(Calendar.DAY_OF_MONTH)).show();
        }

    }

    /**
     * Uses the MM-dd-yyyy pattern, the same one the other date overloads default to.
     */
    public static void showDateDialog(final EditText editText, final Context context) {
        showDateDialog(editText, context, "MM-dd-yyyy");
    }

    public static void showDateDialog(EditText edtPieceDate, final EditText edtDate, final boolean pieceBefore, Context mContext) {
        showDateDialog(edtPieceDate, edtDate, pieceBefore, mContext, "MM-dd-yyyy");
    }

    /**
     * Passing a null format means no minimum or maximum is applied to the picker.
     */
    public static void showDateDialog(final EditText editText, final Context context, DatePickerDialog.OnDateSetListener callBack) {
        showDateDialog(editText, context, null, null, null, callBack);
    }

    /**
     * Opens a date picker whose selectable range can be bounded by minDate and maxDate, and then
     * forwards the picked values to callBack.
     */
    public static void showDateDialog(final EditText editText, final Context context,
                                      final String minDate, final String maxDate, final String format,
                                      DatePickerDialog.OnDateSetListener callBack) {

        /*DIALOG*/
        final Calendar myCalendar = Calendar.getInstance();

		/*DATE SETTING DIALOG*/
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear,
                                                         dayOfMonth) -> {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The field is always read and written as MM-dd-yyyy here; format only applies to
            // parsing minDate and maxDate.
            editText.setText(convertDateToString(myCalendar.getTime(), "MM-dd-yyyy"));

            // callBack runs after the text has been set, so it sees the updated field.
            if (callBack != null)
                callBack.onDateSet(view, year, monthOfYear, dayOfMonth);
        };

		/*IF DATE HAS VALUE */
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            Date date1 = convertStringToDate(editText.getText().toString(), "MM-dd-yyyy");
            if (date1 != null) myCalendar.setTime(date1);
        }

		/*SHOW  DATE SETTING DIALOG*/
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
                date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Bounds are applied only when format is given, and each bound on its own is skipped if it
        // is null or fails to parse.
        if (format != null) {
            if (minDate != null) {
                Date date1 = convertStringToDate(minDate, format);
                if (date1 != null)
                    datePickerDialog.getDatePicker().setMinDate(date1.getTime());
            }
            if (maxDate != null) {
                Date date1 = convertStringToDate(maxDate, format);
                if (date1 != null)
                    datePickerDialog.getDatePicker().setMaxDate(date1.getTime());
            }
        }
        datePickerDialog.show();
    }

    /**
     * Delegates with no listener, which leads to a one-minute step and no stop button.
     */
    public static void showTimeDialog(final EditText editText, final Context context) {
        showTimeDialog(editText, context, null);
    }

    /**
     * A step of 1 leaves every minute unchanged: roundMinute returns the minute itself, and
     * roundMinuteCarry gives (2m+1)/2/60 = 0 for m below 60.
     */
    public static void showTimeDialog(final EditText editText, final Context context,
                                      TimePickerDialog.OnTimeSetListener callBack) {
		/*DEFAULT 1 MINUTE*/
        showTimeDialog(editText, context, 1, callBack);
    }

    /**
     * An empty stopButtonTitle means the neutral button is never added.
     */
    public static void showTimeDialog(final EditText editText, final Context context,
                                      int minute,
                                      TimePickerDialog.OnTimeSetListener callBack) {
		/*DEFAULT WITHOUT STOP BUTTON*/
        showTimeDialog(editText, context, minute, "", callBack);
    }

    /**
     * Opens a 12-hour time picker that snaps minutes to multiples of minute, writes the result as
     * hh:mm aa and reports it to callBack. A non-empty stopButtonTitle adds a neutral button that
     * reports -1, -1.
     */
    public static void showTimeDialog(final EditText editText, final Context context,
                                      int minute,
                                      final String stopButtonTitle,
                                      TimePickerDialog.OnTimeSetListener callBack) {

		/*DIALOG*/
        final Calendar myCalendar = Calendar.getInstance();

		/*IF TIME HAS VALUE */
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            // Parsing with hh:mm aa alone sets only hour and minute, with the date part at the
            // pattern's default. This is harmless because the result is only ever formatted as
            // hh:mm aa.
            Date date1 = convertStringToDate(editText.getText().toString(), "hh:mm aa");
            if (date1 != null) myCalendar.setTime(date1);
        }

        // A minute that rounds up to 60 moves the hour on: 10:58 with step 5 opens at 11:00.
        myCalendar.add(Calendar.HOUR_OF_DAY, roundMinuteCarry(myCalendar.get(Calendar.MINUTE), minute));
        int hour = myCalendar.get(Calendar.HOUR_OF_DAY);
        // After the carry the minute is still the raw one, for example 58, so it is rounded again
        // here, giving 0, for the picker's opening value.
        int _minute = roundMinute(myCalendar.get(Calendar.MINUTE), minute);

		/*IS 12/24 FORMAT*/
        String format = android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.System.TIME_12_24);

        // The last argument false makes the picker show 12-hour mode whatever the device setting.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, TimePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
                (view, hourOfDay, minute1) -> {

                    int h, m;
                    // getHour and getMinute exist from API 23, so older devices use the deprecated
                    // getCurrentHour and getCurrentMinute.
                    if (Build.VERSION.SDK_INT < 23) {
                        h = view.getCurrentHour();
                        m = view.getCurrentMinute();
                    } else {
                        h = view.getHour();
                        m = view.getMinute();
                    }

                    /*ROUND MINUTE*/
                    m = roundMinute(m, minute);

                    // Only hour and minute change; the date part of myCalendar is not read by the
                    // hh:mm aa output.
                    myCalendar.set(Calendar.HOUR_OF_DAY, h);
                    myCalendar.set(Calendar.MINUTE, m);

                    editText.setText(convertDateToString(myCalendar.getTime(), "hh:mm aa"));

                    // callBack gets the hourOfDay passed to this listener but a rounded minute,
                    // matching what was written to the field.
                    if (callBack != null)
                        callBack.onTimeSet(view, hourOfDay, roundMinute(minute1, minute));
                },
                hour,
                _minute,
                false) {

            // A carry leaves the picker at :00 while the clock face may repeat the touched minute
            // on each move; those repeats must not carry again.
            private boolean carried;

            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute1) {
                super.onTimeChanged(view, hourOfDay, minute1);
                // Step 5, clock at 10: touching 58 gives carry 1 and carried true, so the picker
                // jumps to 11:00. A repeat of 58 while carried gives carry 0 and stays at 11:00.
                // Touching 20 rounds to 20, which is not 0, so carried resets.
                int carry = carried ? 0 : roundMinuteCarry(minute1, minute);
                carried = roundMinute(minute1, minute) == 0 && (carried || carry > 0);
                // Above API 23 the non-deprecated setters are used; the hour wraps with % 24, so
                // 23:58 at step 5 becomes 00:00.
                if (Build.VERSION.SDK_INT > 23) {
                    view.setMinute(roundMinute(minute1, minute));
                    if (carry > 0) view.setHour((hourOfDay + carry) % 24);
                } else {
                    view.setCurrentMinute(roundMinute(minute1, minute));
                    if (carry > 0) view.setCurrentHour((hourOfDay + carry) % 24);
                }
            }
        };
        // The stop button sends a null view and -1 for both hour and minute, which callers can
        // tell apart from any real time.
        if (!TextUtils.isEmpty(stopButtonTitle)) {
            timePickerDialog.setButton(TimePickerDialog.BUTTON_NEUTRAL, stopButtonTitle, (dialog, which) -> {
                if (callBack != null)
                    callBack.onTimeSet(null, -1, -1);
            });
        }

		/*SHOW  TIME SETTING DIALOG*/
        timePickerDialog.show();

    }

    /*ROUNDS MINUTE TO THE NEAREST MULTIPLE OF STEP, WRAPPED TO 0..59*/
    private static int roundMinute(int minute, int step) {
        // Walks up in steps until reaching or passing minute, then keeps the nearer of the last
        // two multiples; a tie rounds up. Minute 7 at step 5 gives 5, 8 gives 10, and 58 gives 60,
        // returned as 0 with the hour left to roundMinuteCarry. step must be positive for any
        // positive minute or the loop does not end; minute 0 always returns 0.
        int minute_ = 0;
        int last = minute_;
        while (minute_ < minute) {
            last = minute_;
            minute_ += step;
        }
        return (minute_ - minute > minute - last ? last : minute_) % 60;
    }

    /*HOURS CARRIED WHEN roundMinute WRAPS A MINUTE THAT ROUNDS UP TO 60*/
    private static int roundMinuteCarry(int minute, int step) {
        // Rounds half up to the nearest multiple of step and counts whole hours in it. Minute 58,
        // step 5: (116+5)/10 = 12, times 5 = 60, divided by 60 = 1. Minute 7 gives 5/60 = 0.
        // Minute 0 short-circuits to 0.
        return minute > 0 ? (2 * minute + step) / (2 * step) * step / 60 : 0;
    }

    /**
     * Same as showDateTimeDialog with a one-minute step.
     */
    public static void showDateTimeDialogV2(final EditText editText, final Context mContext,
                                            final DialogInterface.OnClickListener onPositive,
                                            final DialogInterface.OnClickListener onNegative) {
        showDateTimeDialog(editText, mContext, 1, onPositive, onNegative);
    }

    /**
     * Shows a custom dialog holding an editable date-time text and Set Date and Set Time buttons.
     * Picks are collected in one calendar, and only OK copies the text into editText.
     */
    public static void showDateTimeDialog(final EditText editText, final Context mContext, int minute/*default minute = 1*/,
                                          final DialogInterface.OnClickListener onPositive,
                                          final DialogInterface.OnClickListener onNegative) {
        // The cast needs mContext to be an Activity; any other Context throws ClassCastException
        // here.
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.date_time_dialog_custom, null);
		/*DIALOG*/
        final Calendar myCalendar = Calendar.getInstance();

		/*IF DATE HAS VALUE */
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            Date date1 = convertStringToDate(editText.getText().toString(), "MM-dd-yyyy hh:mm aa");
            if (date1 != null) myCalendar.setTime(date1);
        }
        // The opening value is rounded with the hour carried: 10:58 at step 5 becomes 11:00.
        myCalendar.add(Calendar.HOUR_OF_DAY, roundMinuteCarry(myCalendar.get(Calendar.MINUTE), minute));
        // The carry is added before the minute is overwritten, because once the minute is set to 0
        // roundMinuteCarry would see nothing to carry.
        myCalendar.set(Calendar.MINUTE, roundMinute(myCalendar.get(Calendar.MINUTE), minute));
        String valueDateTime = DateUtils.convertDateToString(myCalendar.getTime(), "MM-dd-yyyy hh:mm aa");

		/*DATA DIALOG */
        final EditText edtDateTime = dialogView.findViewById(R.id.tvDateTimeValue);
        edtDateTime.setText(valueDateTime);

        final Button btnSetDate = dialogView.findViewById(R.id.btnSetDate);
        final int finalMinute = minute;
        btnSetDate.setOnClickListener(v -> {
            // The date picker opens from the dialog's own text, not from editText. Its callback
            // changes only the day in the shared myCalendar, so a time picked earlier is kept.
            showDateDialogByFormatDateTime(edtDateTime, mContext, "MM-dd-yyyy hh:mm aa", (view, year, monthOfYear, dayOfMonth) -> {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtDateTime.setText(convertDateToString(myCalendar.getTime(), "MM-dd-yyyy hh:mm aa"));
            });
        });

        final Button btnSetTime = dialogView.findViewById(R.id.btnSetTime);
        btnSetTime.setOnClickListener(v -> {
            // The time picker snaps minutes in its onTimeChanged; this callback then reads the
            // values from the view and changes only hour and minute, keeping the picked day.
            showTimeDialogByFormatDateTime(edtDateTime, mContext, finalMinute, "MM-dd-yyyy hh:mm aa", (view, hourOfDay, minute1) -> {
                int h, m;
                if (Build.VERSION.SDK_INT < 23) {
                    h = view.getCurrentHour();
                    m = view.getCurrentMinute();
                } else {
                    h = view.getHour();
                    m = view.getMinute();
                }

                myCalendar.set(Calendar.HOUR_OF_DAY, h);
                myCalendar.set(Calendar.MINUTE, m);

                edtDateTime.setText(convertDateToString(myCalendar.getTime(), "MM-dd-yyyy hh:mm aa"));
            });
        });


        AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(mContext, R.style.CustomDialogTheme);
        dialogBuilder1.setTitle("Set Date and Time");
        dialogBuilder1.setView(dialogView);
        // OK copies the dialog text into editText before calling onPositive, so the listener can
        // read the new value from the field.
        dialogBuilder1.setPositiveButton(mContext.getString(R.string.ok), (dialog, which) -> {

			/*SET TEXT TO CONTROL*/
            editText.setText(edtDateTime.getText());

			/*CALLBACK*/
            if (onPositive != null)
                onPositive.onClick(dialog, which);
        });
        // Cancel leaves editText as it was; dismiss is called only when a dialog instance is
        // passed.
        dialogBuilder1.setNegativeButton(mContext.getString(R.string.cancel), (dialog, which) -> {
            if (dialog != null)
                dialog.dismiss();

			/*ON CLICK NEGATIVE*/
            if (onNegative != null)
                onNegative.onClick(dialog, which);
        });
        dialogBuilder1.show();
    }

    /*PRIVATE METHOD*/

    private static void showTimeDialogByFormatDateTime(final EditText editText, final Context context,
                                                       int minute,
                                                       String format,
                                                       TimePickerDialog.OnTimeSetListener callBack) {

		/*DIALOG*/
        final Calendar myCalendar = Calendar.getInstance();

		/*IF TIME HAS VALUE */
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            // Reading uses the caller's format, here the full date-time pattern, so the picker
            // opens on the time shown in the dialog.
            Date date1 = convertStringToDate(editText.getText().toString(), format);
            if (date1 != null) myCalendar.setTime(date1);
        }

        // The opening minute is not rounded here, unlike in showTimeDialog; snapping begins at the
        // first change in the picker.
        int hour = myCalendar.get(Calendar.HOUR_OF_DAY);
        int _minute = myCalendar.get(Calendar.MINUTE);

		/*IS 12/24 FORMAT*/
        String format1 = android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.System.TIME_12_24);

        // Fixed to false, so the picker always shows 12-hour mode.
        boolean is24HourFormat = false;
        // The listener passes values through untouched; rounding happens only in onTimeChanged
        // below.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, TimePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
                (view, hourOfDay, minute1) -> {
                    if (callBack != null)
                        callBack.onTimeSet(view, hourOfDay, minute1);
                },
                hour,
                _minute,
                is24HourFormat) {

            // As in showTimeDialog, a carry is made once per move onto the wrap.
            private boolean carried;

            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute1) {
                super.onTimeChanged(view, hourOfDay, minute1);
                // The carry logic matches showTimeDialog: at step 15, touching 53 carries one hour
                // once and shows :00.
                int carry = carried ? 0 : roundMinuteCarry(minute1, minute);
                carried = roundMinute(minute1, minute) == 0 && (carried || carry > 0);
                if (Build.VERSION.SDK_INT > 23) {
                    view.setMinute(roundMinute(minute1, minute));
                    if (carry > 0) view.setHour((hourOfDay + carry) % 24);
                } else {
                    view.setCurrentMinute(roundMinute(minute1, minute));
                    if (carry > 0) view.setCurrentHour((hourOfDay + carry) % 24);
                }
            }
        };

		/*SHOW  TIME SETTING DIALOG*/
        timePickerDialog.show();
    }

    /**
     * Unlike the public date dialogs, this one writes nothing into editText; callBack alone
     * decides what is done with the picked day.
     */
    private static void showDateDialogByFormatDateTime(final EditText editText, final Context context, final String format, DatePickerDialog.OnDateSetListener callBack) {

        /*DIALOG*/
        final Calendar myCalendar = Calendar.getInstance();

		/*IF DATE HAS VALUE */
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            Date date1 = convertStringToDate(editText.getText().toString(), format);
            if (date1 != null) myCalendar.setTime(date1);
        }

		/*SHOW  DATE SETTING DIALOG*/
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, callBack,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Uses the default locale. Any exception thrown while formatting, such as one for a null date,
     * is printed and gives an empty string.
     */
    public static String convertDateToString(Date date, String format) {
        String strResult = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            strResult = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strResult;
    }

    /**
     * Tries yyyy-MM-dd'T'HH:mm:ss first, then MM-dd-yyyy, then dd-MM-yyyy. The first pattern that
     * parses wins, and null is returned only when all three throw.
     */
    public static Date convertStringToDate(String dateString) {
        Date myDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            myDate = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {

            try {
                simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy");
                myDate = simpleDateFormat.parse(dateString);
            } catch (Exception e1) {
                try {
                    simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    myDate = simpleDateFormat.parse(dateString);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    e1.printStackTrace();
                    e.printStackTrace();
                    return null;
                }
            }

        }

        return myDate;
    }

    /**
     * Returns null when the string does not match format.
     */
    public static Date convertStringToDateByFormat(String dateString, String format) {
        Date myDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            myDate = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return myDate;
    }

    /**
     * Fixed-format parser used by every picker; a ParseException is printed and gives null, which
     * callers treat as "keep the current date".
     */
    public static Date convertStringToDate(String dateString, String format) {
        Date myDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            myDate = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return myDate;
    }

    /**
     * The month is printed as given, with no offset, so the caller's numbering carries straight
     * through: day 5, month 3, year 2021 gives 03-05-2021.
     */
    public static String formatStringDateMMddYYYY(int day, int month, int year) {
        return formatStringDateMMddYYYY(day, month, year, "-");
    }

    public static String formatStringDateMMddYYYYWithSlash(int day, int month, int year) {
        return formatStringDateMMddYYYY(day, month, year, "/");
    }

    /**
     * Values below 10 get a leading zero; larger ones use ParseData.getString. The year is printed
     * without padding, and deductor separates all three parts.
     */
    public static String formatStringDateMMddYYYY(int day, int month, int year, String deductor) {
        String MMM = ParseData.getString(month);
        MMM = month < 10 ? "0" + month : MMM;
        String DDD = ParseData.getString(day);
        DDD = day < 10 ? "0" + day : DDD;
        return MMM + deductor + DDD + deductor + year;
    }

    public static String formatStringDate(String xml, String inFormat, String outFormat) {
        String st = null;
        // A null input gives null; an unparsable one passes a null Date on to convertDateToString.
        if (xml != null) st = DateUtils.convertDateToString(convertStringToDate(xml, inFormat), outFormat);
        return st;
    }

    public static String formatStringDateTime(String xml, String inFormat, String outFormat) {
        String st = null;
        if (xml != null) st = DateUtils.convertDateToString(convertStringToDate(xml, inFormat), outFormat);
        return st;
    }

    /**
     * Both patterns use the default locale; a parse or format failure is logged and an empty
     * string is returned.
     */
    public static String formatDate(String dateString, String inputFormat, String outputFormat) {
        String standardDate = "";
        try {
            DateFormat sdf1 = new SimpleDateFormat(inputFormat, Locale.getDefault());
            Date date = sdf1.parse(dateString);

            sdf1 = new SimpleDateFormat(outputFormat, Locale.getDefault());
            standardDate = sdf1.format(date);
        } catch (Exception e) {
            LogHelper.d(DateUtils.class.getName(), e.toString());
        }
        return standardDate;
    }

    public static String convertStringDateSplitCharacter(String pieceDate, String splitCharacter, String dateSetting) {
        // Replaces every occurrence: 03-05-2021 with "-" and "/" gives 03/05/2021.
        String result = pieceDate.replace(splitCharacter, dateSetting);
        return result;
    }

    /**
     * 605 minutes gives hour 10 and minute 5, shown as 10:05 AM with hh:mm aa. The date and
     * seconds come from the current moment, and the lenient Calendar rolls hours of 24 and above
     * into the next day, so 1500 prints as 01:00 AM.
     */
    public static String convertTimeMinuteCountToTimeString(int minute, String format) {
        int hour = minute / 60;
        int minuteOfHour = minute % 60;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minuteOfHour);
        return DateUtils.convertDateToString(calendar.getTime(), format);
    }

    /**
     * Inverse of convertTimeMinuteCountToTimeString: 10:05 AM with hh:mm aa gives 10*60+5 = 605,
     * and an unparsable string gives -1.
     */
    public static int convertTimeStringToMinuteCount(String time, String format) {
        Calendar calendar = Calendar.getInstance();
        Date date = DateUtils.convertStringToDate(time, format);
        if (date != null) {
            calendar.setTime(date);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            return hour * 60 + minute;
        }

        return -1;
    }

    /**
     * The time of day is kept from now; only the day is set, and the result is formatted as
     * MM-dd-yyyy.
     */
    public static String getCurrentMonthStartDateString() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return convertDateToString(calendar.getTime(), "MM-dd-yyyy");
    }

    public static String getCurrentMonthEndDateString() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum follows the month's real length, for example 29 in a leap-year
        // February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return convertDateToString(calendar.getTime(), "MM-dd-yyyy");
    }

}
