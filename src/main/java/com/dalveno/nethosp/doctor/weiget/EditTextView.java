/*
 * A single-line EditText that, when inflated from XML, reads a character limit and an input mode
 * from its styleable attributes and sets the input type for that mode. A TextWatcher turns the
 * text red with a strike-through once its length reaches the limit, showing a toast on entering
 * that state. It restores the saved colours when the text drops below the limit or is blank. A
 * focus listener can run a length check and a mode-specific content check when focus leaves, and
 * isEmpty folds the blank, too-long and error flags into one answer.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalveno.nethosp.doctor.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用编辑输入框封装类
 *
 */

public class EditTextView extends AppCompatEditText {
    /**
     * The watcher treats reaching this many raw characters as too long, while CheckLenth needs the
     * trimmed text to exceed it; 30 unless the attribute at index 1 is set.
     */
    private int etLenthLimit = 30;
    private boolean hasEditFocus = false;
    /**
     * Shared by the watcher and CheckLenth so the too-long toast appears once per crossing of the
     * limit; isEmpty also reads it.
     */
    private boolean isToLong = false;
    private boolean isError = false;
    /**
     * Captured in initView before any red is applied, so setTextLineNull can put the original
     * colours back.
     */
    private ColorStateList TextColor;
    private Mode inputMode = Mode.Default;


    /**
     * Only the two-argument constructor calls initView; this one and the three-argument one keep
     * the field defaults, set no input type and attach no watcher.
     */
    public EditTextView(Context context) {
        super(context);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextView);
        // 索引1：长度限制；索引0：输入模式
        if (t.hasValue(1)) {
            etLenthLimit = t.getInteger(1, -1);
        }
        if (t.hasValue(0)) {
            this.inputMode = Mode.mapIntToValue(t.getInteger(0, 0));
        }
        // Read before the watcher is added, since the watcher recolours the text.
        TextColor = getTextColors();

        addTextChangedListener(textWatcher);
        setMaxLines(1);
        setSingleLine(true);
        // Runs after setSingleLine so the mode's input type is the last one set; Default mode sets
        // none.
        setinPutMode(inputMode);
    }

    /**
     * PassWord gives masked text, Phone the phone class and Number the number class; Default makes
     * no call.
     */
    private void setinPutMode(Mode mode) {
        switch (mode) {
            case Default:

                break;
            case PassWord:
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case Phone:
                setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case Number:
                setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    /**
     * 焦点监听事件
     */
    @Deprecated
    private OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {

        // Only a focus loss that follows a gain recorded here runs the checks, so a focus loss
        // without an earlier recorded gain is skipped.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // 失去焦点时校验长度和内容
            if (hasFocus) {
                hasEditFocus = true;
            } else {
                if (hasEditFocus) {
                    CheckLenth();
                    CheckEtContent();
                }
                hasEditFocus = false;
            }
        }
    };


    /**
     * 检验监听事件
     *
     */
    private void CheckEtContent() {
        switch (inputMode) {
            case PassWord:
                // isEmpty also counts isToLong and a previous isError, so either one sends this
                // check to the empty branch.
                if (!isEmpty()) {
                    if (!isRightPassWord()) {
                        Toast.makeText(getContext(), R.string.password_limit_6, Toast.LENGTH_SHORT)
                                .show();
                        isError = true;
                    } else {
                        isError = false;
                    }
                } else {
                    Toast.makeText(getContext(), R.string.please_et_content, Toast.LENGTH_SHORT)
                            .show();
                    isError = true;
                }
                break;
            case Phone:
                if (!isEmpty()) {
                    if (!isMobileNO()) {
                        Toast.makeText(getContext(), R.string.please_et_right_tel, Toast.LENGTH_SHORT)
                                .show();
                        // Only the phone failure also paints the text red and struck through; a
                        // short password is flagged by toast and isError alone.
                        setTextLine(this);
                        isError = true;
                    } else {
                        isError = false;
                    }
                } else {

                    Toast.makeText(getContext(), R.string.please_et_content, Toast.LENGTH_SHORT)
                            .show();
                    isError = true;
                }
                break;
            case Default:
                //无需监测规则，各种内容都能过。
                break;
        }
    }

    /**
     * 正文文本编辑框限制字数
     */
    /**
     * 文本长度监听事件
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (getText().toString().trim().length() == 0) {
                setTextLineNull(EditTextView.this);
            }

            // The untrimmed length decides. With the default limit of 30, typing the 30th
            // character makes 30 < 30 false, so the text turns red and struck through; deleting
            // back to 29 characters restores it.
            if (getText().toString().length() < etLenthLimit) {
                isToLong = false;
                setTextLineNull(EditTextView.this);
            } else {
                // Fires only on the transition into the too-long state, not on every further
                // keystroke.
                if (!isToLong) {
                    Toast.makeText(getContext(), getContext().getString(R.string.Content_is_too_long), Toast.LENGTH_SHORT)
                            .show();
                }
                isToLong = true;
                setTextLine(EditTextView.this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * Matches the whole address against EMAIL_PATTERN, storing the Matcher in a field that each
     * call replaces.
     */
    public boolean validateEmail(String email) {
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * 检测长度超过限制
     *
     */
    private void CheckLenth() {
        String s = getText().toString().trim();

        // With a limit of 30 the trimmed text must reach 31 characters here, while the watcher
        // already flags 30 untrimmed ones.
        if (s != null && s.length() > etLenthLimit) {
            Toast.makeText(getContext(), getContext().getString(R.string.Content_is_too_long), Toast.LENGTH_SHORT)
                    .show();
            isToLong = true;
            setTextLine(EditTextView.this);
        } else {
            isToLong = false;
        }
    }

    /**
     * 检测是否为手机号
     *
     */

    private boolean isMobileNO() {
        String s = getText().toString().trim();
        String mobile = s;
        // String.matches needs the whole trimmed text to fit: a 1 followed by exactly ten digits,
        // so an 11-digit string starting with 1 passes and a 12-digit one fails.
        String regExp = "[1]\\d{10}";
        boolean result = mobile.matches(regExp);

        return result;
    }

    private boolean isRightPassWord() {
        String s = getText().toString().trim();

        if (s != null && s.length() < 6) {
            return false;
        } else {
            return true;
        }

    }


    private void setTextLine(EditText tv) {
        tv.setTextColor(Color.RED);
        TextPaint tp = tv.getPaint();
        tp.setColor(Color.RED);
        // setFlags replaces every paint flag, so anti-aliasing is dropped while the strike-through
        // is shown.
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setTextLineNull(EditText tv) {
        TextPaint tp = tv.getPaint();
        tp.setColor(Color.RED);
        // Replacing the flags clears the strike-through; setTextColor then reinstates the saved
        // colours over the red.
        tp.setFlags(Paint.ANTI_ALIAS_FLAG);
        tv.setTextColor(TextColor);
    }

    /**
     * 检测是否为空，默认内容。
     *
     *
     */
    public boolean isEmpty() {
        // True for blank text, for text flagged too long, or after a failed content check, giving
        // callers one unusable-input answer.
        if (TextUtils.isEmpty(getText().toString().trim())) {
            return true;
        }
        if (isToLong) {
            return true;
        }
        if (isError) {
            return true;
        } else {
            return false;
        }
    }

    //用于验证email的字符串
    private static final String EMAIL_PATTERN =
            "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";
    /*邮箱验证*/
    private Pattern pattern = Pattern.compile(EMAIL_PATTERN);
    private Matcher matcher;


    /**
     * The int codes match the values read from the XML attribute at index 0.
     */
    public enum Mode {
        Default(0),
        PassWord(1),
        Phone(2),
        Number(3);
        private int mIntValue;

        static Mode getDefault() {
            return Default;
        }


        Mode(int modeInt) {
            mIntValue = modeInt;
        }

        int getIntValue() {
            return mIntValue;
        }

        /**
         * Linear search by code: 2 gives Phone, while an unknown code such as 7 falls back to
         * Default.
         */
        static Mode mapIntToValue(final int modeInt) {
            for (Mode value : Mode.values()) {
                if (modeInt == value.getIntValue()) {
                    return value;
                }

            }
            return getDefault();
        }
    }


}
