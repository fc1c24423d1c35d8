/*
 * A themed DatePickerDialog limited to month and year: the constructor configures the picker right
 * after super, bounding dates from now to a fixed future day and hiding the day spinner.
 */
package com.talrevo.alvaren.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.talrevo.alvaren.AppResources;

import java.util.Calendar;

public class MonthYearPickerDialog extends DatePickerDialog implements DatePicker.OnDateChangedListener {

    public MonthYearPickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, AppResources.Style.DATE_PICKER_THEME, listener, year, month, dayOfMonth);
        configureDatePicker(context);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Do nothing here, just overriding the default.
    }


    private void configureDatePicker(Context context) {
        setTitle("");
        // The minimum is one second before now, so earlier dates can't be picked; Calendar months
        // are zero-based, so the 5 below is June.
        getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        Calendar futureDate = Calendar.getInstance();
        futureDate.set(2067, 5, 30);
        getDatePicker().setMaxDate(futureDate.getTimeInMillis());

        getDatePicker().setCalendarViewShown(false);

        // Hide the day spinner so only month and year can be picked
        int daySpinnerId = context.getResources().getIdentifier("android:id/day", null, null);
        // getIdentifier gives 0 when the resource is not found, and findViewById can return null,
        // so either miss leaves the day spinner shown.
        if (daySpinnerId != 0) {
            View daySpinner = getDatePicker().findViewById(daySpinnerId);
            if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
            }
        }

    }

}
