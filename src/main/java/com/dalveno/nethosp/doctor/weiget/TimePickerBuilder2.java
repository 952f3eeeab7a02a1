/*
 * Collects settings for a TimePickerView2. Chained setters store each value in a package-private
 * field, and build() passes the whole builder to the view. The constructor parses the start and
 * end strings with the given format; each becomes null if it is empty, the format is null, or
 * parsing fails. By default the year, month and day columns are shown, with Chinese button texts
 * and labels and fixed ARGB colours.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 开始/结束双日期选择框的构建器（写法同 PickerView 的 TimePickerBuilder）。
 * start、end 为按 format 格式化的初始日期，为空或解析失败时用 setDate 的日期。
 */
public class TimePickerBuilder2 {
    /**
     * The fields are package-private so TimePickerView2 can read them straight from the builder.
     */
    Context context;
    Calendar startCalendar;
    Calendar endCalendar;
    Calendar date;
    Calendar rangeStart;
    Calendar rangeEnd;
    /**
     * Six column flags in order: year, month, day, hour, minute, second.
     */
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    String cancelText = "取消";
    String submitText = "确定";
    String titleText = "";
    /**
     * Colours are ARGB ints; 0xFF999999 is an opaque grey.
     */
    int cancelColor = 0xFF999999;
    int titleColor = 0xFF000000;
    int textColorCenter = 0xFF2A2A2A;
    int dividerColor = 0xFFE7EBF0;
    int contentTextSize = 15;
    int titleSize = 18;
    boolean outSideCancelable = true;
    boolean cyclic = false;
    String labelYear = "年", labelMonth = "月", labelDay = "日";

    public TimePickerBuilder2(Context context, String start, String end, SimpleDateFormat format) {
        this.context = context;
        // Example: with a "yyyy-MM-dd" format, an empty start or a value like "abc" leaves
        // startCalendar null.
        this.startCalendar = parse(start, format);
        this.endCalendar = parse(end, format);
    }

    private static Calendar parse(String value, SimpleDateFormat format) {
        if (TextUtils.isEmpty(value) || format == null) {
            return null;
        }
        try {
            // The Calendar uses the default time zone and locale and takes its time from the
            // parsed Date.
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(value));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 显示哪些列：年、月、日、时、分、秒（只支持年月日）。
     */
    public TimePickerBuilder2 setType(boolean[] type) {
        // The caller's array is stored as given, so changing it after this call also changes the
        // builder.
        this.type = type;
        return this;
    }

    public TimePickerBuilder2 setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder2 setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder2 setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder2 setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public TimePickerBuilder2 setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public TimePickerBuilder2 setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder2 setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public TimePickerBuilder2 setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder2 setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder2 setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder2 isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder2 setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder2 setRangDate(Calendar startDate, Calendar endDate) {
        this.rangeStart = startDate;
        // Both range bounds are stored as given, and null is accepted for either.
        this.rangeEnd = endDate;
        return this;
    }

    public TimePickerBuilder2 setLabel(String year, String month, String day) {
        this.labelYear = year;
        this.labelMonth = month;
        this.labelDay = day;
        return this;
    }

    /**
     * 滚轮行距；系统 NumberPicker 行距固定，此设置不起作用，保留以兼容调用。
     */
    public TimePickerBuilder2 setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    /**
     * 单位文字固定显示在每列右侧，此设置不起作用，保留以兼容调用。
     */
    public TimePickerBuilder2 isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    /**
     * 系统 NumberPicker 可见行数固定，此设置不起作用，保留以兼容调用。
     */
    public TimePickerBuilder2 setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerView2 build() {
        // Each call creates a new view from the builder's current values.
        return new TimePickerView2(this);
    }
}
