/*
 * Asks the server to send a password reset for an email address. The field is prefilled from the
 * EMAIL extra. Pressing send validates the address, shows the shared progress dialog and calls
 * RestfulController.forgotPassword. Its handler dismisses that dialog through dismissDialog and
 * shows an alert, which showAlertDialog fills with either the sent message or an error.
 */
package com.lorvefen.choppvn.gui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.retrofit.RFErrorModel;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.model.TokenModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.Validation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class ActForgotPass extends ActBase implements GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.action_back)
    FrameLayout actionBack;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.btn_send)
    Button btnSend;
    private String email;
    private Context mContext;

    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);
        ButterKnife.bind(this);
        initView();
        initDeepLink();

    }

    private void initView(){
        actionBack.setOnClickListener(this);
        mContext = this;
        // The EMAIL extra is optional; without it, nothing is filled into the field.
        email = getIntent().getStringExtra("EMAIL");
        if(email != null)
        edtEmail.setText(email);

        btnSend.setOnClickListener(this);
    }

    private void initDeepLink(){
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.action_back:
                AppLogger.v("Back clicked");
                finish();
                break;
            case R.id.btn_send:
                // On invalid input no request is sent; validateInput has already marked the email
                // field.
                if(validateInput() == false) {
                    //user have error on input, wait user correct it -_-
                }
                else{
                    // validateInput has stored the trimmed address in email, and that is the value
                    // the request sends.
                    Util.showProgressDialog(ActForgotPass.this);
                    RestfulController.forgotPassword(this, "ActForgotPass.class", "onClick", email, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if(msg == null && msg.obj ==  null)
                                return dismissDialog(false);
                            else {
                                // A TokenModel whose error is set shows that error, and one
                                // without an error counts as success. A null model shows the
                                // generic server error.
                                TokenModel tokenModel = (TokenModel)msg.obj;
                                if (tokenModel != null) {
                                    if(tokenModel.getError() != null){//return error
                                        showAlertDialog(false, tokenModel.getError());
                                        return dismissDialog(false);
                                    }
                                    else{
                                        showAlertDialog(true, null);
                                        return dismissDialog(true);
                                    }

                                }
                                else//something went wrong
                                {
                                    showAlertDialog(false, null);
                                    return dismissDialog(false);
                                }
                            }
                        }
                    }));

                }
                break;
        }
    }

    /**
     * Closes the progress dialog held in Util.dialog and passes the flag through, so each branch
     * of the handler can dismiss and return in one statement.
     */
    private boolean dismissDialog(boolean result){
        if(Util.dialog != null) {
            Util.dialog.dismiss();
        }
        return result;
    }

    private void showAlertDialog(boolean result, RFErrorModel rfErrorModel){
        String msg;
        if (result)
            msg = getString(R.string.message_forgot_password_sent_token);
        else{//show error message
            // Error code 112 shows the local email-not-found message. Any other error shows the
            // server's own message, and no error object at all shows the generic server error.
            if (rfErrorModel!= null && rfErrorModel.getCode() == 112){
                msg = getString(R.string.message_sign_in_email_not_found);
            }else{
                if (rfErrorModel != null) {
                    msg = rfErrorModel.getMessage();
                } else {
                    msg = mContext.getResources().getString(R.string.msg_server_error);
                }
            }
        }

        if(isFinishing()) //if activity is killed, should prevent dialog show
            return;

        // mContext is this activity, set in initView.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.dialog_title)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.ok), null)
                .show();
    }

    private boolean validateInput(){
        boolean isError = false;
        email = edtEmail.getText().toString().trim();
        if(TextUtils.isEmpty(email)){
            isError = true;
            edtEmail.setError("");
        }
        // Runs even after the empty check fails, so both checks can mark the field; the result is
        // the same either way.
        if(Validation.isEmail(email) == false){
            isError = true;
            edtEmail.setError("");
        }

        // True means the input is valid.
        return !isError;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
