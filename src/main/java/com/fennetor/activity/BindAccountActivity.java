/*
 * Signs a user in by phone number and SMS or voice verification code. The two text watchers keep
 * the send and submit buttons enabled only while their fields hold usable input. Tapping send
 * starts a one-minute SendCodeTimer and runs SendCodeTask in the background; tapping the
 * highlighted part of the agreement text requests a voice code instead. Submitting runs
 * BindAccountTask, which on success stores the returned user and token, posts login events,
 * returns RESULT_OK and closes. The view fields and sendCodeTimer are shared state: the watchers,
 * the timer and both tasks all reach them through the getters.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solreza.core.eventbus.EventBus;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.welrotra.datatype.User;

import app.action.RequestVerificationCodeAction;
import app.action.UserTask;
import app.common.AppSession;
import app.common.PrefsUtils;
import app.common.UserManager;

import app.util.cache.LoginEvent;


import java.util.HashMap;
import java.util.Map;

public class BindAccountActivity extends BaseActionBarActivity {
    public TextView sendCodeButton;
    public TextView submitButton;
    public EditText phoneEditText;
    public EditText codeEditText;
    public TextView agreementText;
    public TextView voiceCodeView;
    /**
     * Created in onCreate and started by the send button; SendCodeTask reaches it through
     * getSendCodeTimer to reset the button when sending fails.
     */
    public SendCodeTimer sendCodeTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_bind);

        setActionBarTitle("短信验证码登录");


        sendCodeButton = (TextView) findViewById(R.id.send_code);
        submitButton = (TextView) findViewById(R.id.ok_button);
        phoneEditText = (EditText) findViewById(R.id.phone_edit_text);
        // The watcher sets the send button's enabled state and color on each edit from now on, so
        // it follows whether the phone number is valid.
        phoneEditText.addTextChangedListener(phoneWatcher);
        codeEditText = (EditText) findViewById(R.id.code_edit_text);
        codeEditText.addTextChangedListener(codeWatcher);
        voiceCodeView = (TextView) findViewById(R.id.voice_code_view);

        String agreement = getText(R.string.agreement).toString();


            agreementText = (TextView) findViewById(R.id.agreement_text);
            SpannableString spannableString = new SpannableString(agreement);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.GRAY);
            // Characters 0 to 7 are gray, and characters 8 to 12 are orange and clickable, because
            // end indexes are exclusive. The agreement string must be at least 13 characters long,
            // since setSpan rejects ranges past the end of the text.
            spannableString.setSpan(colorSpan1, 0, 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.common_orange_color));
            spannableString.setSpan(colorSpan2, 8, 13,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Clicking this span asks for a voice code (verify way 2) and shows the voice code
            // view. Unlike the send button, it does not start the countdown timer.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String phoneNumber = phoneEditText.getText().toString();
                    if (UserManager.isValidPhone(phoneNumber)) {
                        getVoiceCodeView().setVisibility(View.VISIBLE);
                        SendCodeTask sendCodeTask = new SendCodeTask(phoneNumber, (byte) 2);
                        sendCodeTask.execute();
                    } else {
                        Toast.makeText(BindAccountActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            spannableString.setSpan(clickableSpan, 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementText.setText(spannableString);
            agreementText.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
            agreementText.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件



        // 1*60*1000 = 60000 ms in total with a tick every 1000 ms, so the button label counts down
        // the seconds for one minute.
        sendCodeTimer = new SendCodeTimer(1*60*1000, 1*1000);

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = phoneEditText.getText().toString();
                if (UserManager.isValidPhone(phoneNumber)) {
                    // The timer starts before the request runs, so the button is locked at once.
                    // SendCodeTask unlocks it early only if the server reports a non-zero status.
                    getSendCodeTimer().start();
                    SendCodeTask task = new SendCodeTask(phoneNumber, (byte) 1);
                    task.execute();
                } else {
                    Toast.makeText(BindAccountActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Submit starts disabled and in the grey color. codeWatcher enables it once the code field
        // holds any text.
        submitButton.setEnabled(false);
        submitButton.setBackgroundColor(Color.parseColor("#d5d5d5"));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = phoneEditText.getText().toString();
                String code = codeEditText.getText().toString();
                // The phone number is checked again here, because submit's enabled state depends
                // only on the code field.
                if (!UserManager.isValidPhone(phoneNumber)) {
                    Toast.makeText(BindAccountActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (code.length() == 0) {
                    Toast.makeText(BindAccountActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                BindAccountTask task = new BindAccountTask(phoneNumber, code);
                task.execute();
            }
        });
    }

    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (UserManager.isValidPhone(s.toString())) {
                getSendCodeButton().setEnabled(true);
                getSendCodeButton().setBackgroundColor(Color.parseColor("#ff2e57"));
            } else {
                getSendCodeButton().setEnabled(false);
                getSendCodeButton().setBackgroundColor(Color.parseColor("#d5d5d5"));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty code enables submit. The length and characters are not checked here,
            // so the server decides whether the code is valid.
            if (s.toString().length() > 0) {
                getSubmitButton().setEnabled(true);
                getSubmitButton().setBackgroundColor(Color.parseColor("#ff2e57"));
            } else {
                getSubmitButton().setEnabled(false);
                getSubmitButton().setBackgroundColor(Color.parseColor("#d5d5d5"));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The countdown shown on the send button. The timer only changes that button's label,
     * clickability and color.
     */
    public class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label, makes the button clickable again and applies the active
            // color. SendCodeTask also calls this directly after cancelling.
            getSendCodeButton().setText("发送验证码");
            getSendCodeButton().setClickable(true);
            getSendCodeButton().setBackgroundColor(Color.parseColor("#ff2e57"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick applies the locked state again. The seconds come from integer division, so
            // 59400 ms shows as 59.
            getSendCodeButton().setClickable(false);
            getSendCodeButton().setBackgroundColor(Color.parseColor("#d5d5d5"));
            getSendCodeButton().setText("已发送(" + (millisUntilFinished / 1000) + "秒)");
        }
    }
    /**
     * 发送验证码任务（1 为短信，2 为语音）
     */
    public class SendCodeTask extends AsyncTask<String, Void, Map<String, Object>> {
        public String phoneNumber = null;
        /**
         * 1 selects SMS and 2 selects voice, as the class comment says. The value is sent
         * unchanged as VERIFY_WAY.
         */
        public Byte verifyWay = null;

        public SendCodeTask(String phoneNumber, Byte verifyWay) {
            this.phoneNumber = phoneNumber;
            this.verifyWay = verifyWay;
        }

        @Override
        public void onPreExecute() {
            showProgress();
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(String... params) {
            Map<String, Object> para = new HashMap<String, Object>();
            para.put("PHONE_NUMBER", phoneNumber);
            para.put("VERIFY_WAY", verifyWay);
            // APP is always sent as 1, whichever way the code is delivered.
            para.put("APP", (byte) 1);
            return RequestVerificationCodeAction.getInstance().execute(para);
        }
        @Override
        public void onPostExecute(Map<String, Object> result) {
            dismissProgress();
            // STATUS is unboxed into an int. 0 means the code was sent, and any other value is
            // treated as a failure.
            int status = (Integer) result.get("STATUS");
            if (status != 0) {
                Toast.makeText(BindAccountActivity.this, "验证码发送失败，请重试！", Toast.LENGTH_LONG).show();
                if(getSendCodeTimer()!=null){
                    // CountDownTimer.cancel stops further ticks but does not call onFinish, so
                    // onFinish is called by hand to restore the button.
                    getSendCodeTimer().cancel();
                    getSendCodeTimer().onFinish();
                }
            }
        }
    }

    /**
     * Sends the phone number and code, together with the current user, to the verification login
     * action. On success it switches the session to the user the server returns.
     */
    public class BindAccountTask extends AsyncTask<String, Void, Map<String, Object>> {
        public String phoneNumber = null;
        public String verifyCode = null;

        public BindAccountTask(String phoneNumber, String verifyCode) {
            this.phoneNumber = phoneNumber;
            this.verifyCode = verifyCode;
        }

        @Override
        public void onPreExecute() {
            showProgressDialog("绑定中...", false);
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(String... params) {
            // The user who is currently stored goes with the request, so the server receives both
            // the existing user and the phone credentials.
            User user = UserManager.getCurrentUser();
            Map<String, Object> para = new HashMap<String, Object>();
            para.put("USER", user);
            para.put("USER_ACTION", UserTask.verificationLoginAction);
            para.put("VERIFICATION_CODE", verifyCode);
            para.put("ACCOUNT_PHONE", phoneNumber);
            // The map carries USER_ACTION set to verificationLoginAction, which tells the UserTask
            // instance returned by getLongitude which action to run.
            return UserTask.getLongitude().execute(para);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            dismissProgress();
            int status = (Integer) result.get("STATUS");
            if (status == 0) {
                User user = (User) result.get("USER");
                // 使用服务器返回的用户信息更新本地用户
                UserManager.getSession().setUser(user);
                // Saved after setUser, so the stored user is the one returned by the server and
                // not the one that was sent.
                PrefsUtils.saveUser();
                String accessToken = (String) result.get("ACCESS_TOKEN");
                // A blank token leaves both the session and the saved preference as they were.
                if (!UserManager.isBlank(accessToken)) {
                    AppSession.getInstance().setAddress(accessToken);
                    PrefsUtils.setStringPreference("KEY_ACCESS_TOKEN", accessToken);
                }
                // Login is announced on two event buses: the greenrobot default bus and the app's
                // own bus, which targets SuiYiGouOrderConfirmActivity with code 0.
                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());
                // The result is set before finish so that the calling activity receives RESULT_OK
                // with an empty intent.
                setResult(RESULT_OK, new Intent());
                EventBus.createtInstance().sendEvent(SuiYiGouOrderConfirmActivity.class, 0, null);
                finish();
            } else {
                // On failure the server's STATUS_MESSAGE is shown as it is, and the activity stays
                // open so the user can try again.
                String message = (String) result.get("STATUS_MESSAGE");
                Toast.makeText(BindAccountActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Public access to the shared timer, used by SendCodeTask after a failed send. The private
     * getters below give the watchers and the timer the view fields that onCreate set.
     */
    public SendCodeTimer getSendCodeTimer() {
        return sendCodeTimer;
    }

    private TextView getVoiceCodeView() {
        return voiceCodeView;
    }

    private TextView getSubmitButton() {
        return submitButton;
    }

    private TextView getSendCodeButton() {
        return sendCodeButton;
    }

}
