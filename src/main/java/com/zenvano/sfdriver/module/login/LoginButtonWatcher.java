/*
 * Recolours the login button as the phone and code fields change. It is attached as a TextWatcher,
 * and afterTextChanged and setAgreeChecked both call updateLoginButton, which picks one of two
 * background frames.
 */
package com.zenvano.sfdriver.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.zenvano.sfdriver.R;

public class LoginButtonWatcher implements TextWatcher {
    Button loginButton;
    /**
     * Starts at 0, so the button keeps the unlogin frame until setAgreeChecked(1) is called.
     */
    int agreeChecked;
    EditText phoneInput;
    EditText codeInput;
    LoginButtonWatcher(EditText _phoneInput, EditText _codeInput, Button _loginButton) {
        this.phoneInput = _phoneInput;
        this.codeInput = _codeInput;
        this.loginButton = _loginButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateLoginButton();
    }

    void updateLoginButton() {
        // Needs more than 10 phone characters and more than 3 code characters. For example, an
        // 11-digit number with a 4-digit code passes once agreement is 1.
        boolean p1 = phoneInput.getText().length() > 10;
        boolean p2 = codeInput.getText().length() > 3;
        boolean p3 = agreeChecked == 1;
        if (p1 & p2 & p3) {
            loginButton.setBackgroundResource(R.drawable.login_button_frame);
        } else {
            loginButton.setBackgroundResource(R.drawable.unlogin_button_frame);
        }
    }

    void setAgreeChecked(int agreeChecked) {
        this.agreeChecked = agreeChecked;
        updateLoginButton();
    }
}
