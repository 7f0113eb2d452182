/*
 * Turns key presses from an Android KeyboardView into edits of one EditText. onKey first offers
 * each code to the overridable onKeyEvent hook. Only if that returns false does it delete the last
 * character, call the subclass's close, ignore codes 1 and 2, or append the code as a character,
 * and then move the cursor to the end. The other listener callbacks do nothing.
 */
package com.donkingliang.keyboard;

import android.annotation.SuppressLint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

/**
 * 将键盘按键写入输入框的监听适配器
 */
public abstract class OnKeyboardActionAdapter implements KeyboardView.OnKeyboardActionListener {
    /**
     * May be null, in which case onKey returns right after the hook.
     */
    private final EditText mEditText;

    public OnKeyboardActionAdapter(EditText editText) {
        mEditText = editText;
    }

    /**
     * Returning false by default lets every key reach the built-in handling; an override returns
     * true to consume a key.
     */
    @SuppressLint("SetTextI18n")
    public boolean onKeyEvent(int primaryCode, int[] keyCodes){
        return false;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        boolean handled = onKeyEvent(primaryCode,keyCodes);
        if(handled){
            return;
        }

        if(mEditText == null){
            return;
        }

        //得到输入框字符长度
        int length = mEditText.length();
        //获取所点击的键盘上对应的键值，并做出相应处理
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            //如果是删除键
            if (length > 0) {
                // Removes the final character rather than the one before the cursor; with length 3
                // this deletes the range 2 to 3.
                mEditText.getText().delete(length - 1, length);
            }
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            //如果点击的是隐藏键盘键值
            close();
        } else if (primaryCode == 1){
            // 键值 1 不输入字符
        } else if (primaryCode == 2){
            // 键值 2 不输入字符
        } else {
            // The code is cast straight to a char, so code 48 appends "0".
            String key = Character.toString((char) primaryCode);
            mEditText.getText().append(key);
        }

        //将光标移到末尾
        mEditText.setSelection(mEditText.length());
    }

    /**
     * Invoked on KEYCODE_CANCEL; the implementation decides how the keyboard is hidden.
     */
    public abstract void close();

    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
