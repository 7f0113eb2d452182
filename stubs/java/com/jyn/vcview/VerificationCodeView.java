// Stand-in for the VerificationCodeView library (com.jyn.vcview): a row of one-character EditTexts
// for an SMS code or a payment password. Typing moves on to the next box, delete on an empty box
// goes back one, and a full row reports onComplete. The layout sets the number of boxes with
// android:maxLength (default 6) and their input type with android:inputType (default number;
// numberPassword masks the digits). Written from DialogUtils and PayPasswordActivity.
package com.jyn.vcview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout implements View.OnFocusChangeListener {

    // sorted by attribute id, as obtainStyledAttributes needs
    private static final int[] ATTRS = {android.R.attr.maxLength, android.R.attr.inputType};

    private final EditText[] boxes;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        int number = a.getInt(0, 6);
        int inputType = a.getInt(1, InputType.TYPE_CLASS_NUMBER);
        a.recycle();
        setOrientation(HORIZONTAL);
        boxes = new EditText[number];
        for (int i = 0; i < number; i++) {
            EditText box = new EditText(context);
            boxes[i] = box;
            box.setInputType(inputType);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setOnFocusChangeListener(this);
            int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && index < boxes.length - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    textChanged();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private String getContent() {
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            content.append(box.getText());
        }
        return content.toString();
    }

    private void textChanged() {
        if (onCodeFinishListener == null) {
            return;
        }
        String content = getContent();
        onCodeFinishListener.onTextChange(this, content);
        if (content.length() == boxes.length) {
            onCodeFinishListener.onComplete(this, content);
        }
    }

    /** Clears every box and puts the cursor back into the first. */
    public void setEmpty() {
        for (int i = boxes.length - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        boxes[0].requestFocus();
    }

    /** Focus that reaches the view or any box goes to the first empty box (the last when all are full). */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            for (EditText box : boxes) {
                if (box.length() == 0) {
                    box.requestFocus();
                    return;
                }
            }
            boxes[boxes.length - 1].requestFocus();
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
