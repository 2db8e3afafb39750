/*
 * Collects a product request typed by the user, posts it to the server, then shows a thank-you
 * dialog and leaves the screen. newInstance stores the initial text and a tracking context in the
 * arguments, and onCreateView prefills the text field, hooks up the button and records a screen
 * view. Pressing the button validates the trimmed text and, if a profile was loaded in the
 * constructor, shows a cancelable progress dialog and queues a PostRequestProductApiRequest,
 * cancelling any earlier one. On success it resets SingleTon.creditPromo, opens ActMessageDialog
 * and either notifies ActSearch or goes back.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PostRequestProductApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActMessageDialog;
import com.lorvefen.choppvn.gui.activity.ActProfile;
import com.lorvefen.choppvn.gui.activity.ActSearch;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

public class FragRequestProduct extends FragMainBase {
    /**
     * Passed as the source name in server-error tracking.
     */
    private static final String TAG = FragRequestProduct.class.getSimpleName();
    /**
     * Argument key for the initial request text.
     */
    private static final String PARAM_REQUEST_CONTENT = "PARAM_REQUEST_CONTENT";
    /**
     * Argument key for the tracking context.
     */
    private static final String PARAM_CONTEXT = "PARAM_CONTEXT";

    /**
     * Read once in the constructor. If it is null, callApiRequestProduct only hides the keyboard
     * and returns.
     */
    private UserProfileModel mUserProfileModel;

    /**
     * Kept so the request can be cancelled by the progress dialog, by a newer request and in
     * onDestroy.
     */
    private PostRequestProductApiRequest mRequestProductApiRequest;

    @BindView(R.id.tv_screen_title)
    TextView mTvScreenTitle;

    @BindView(R.id.edt_content)
    EditText mEdtRequestContent;

    @BindView(R.id.btn_request)
    Button mBtnRequest;

    /**
     * Starts as the argument text and is replaced by the trimmed field text in validateInput; that
     * trimmed text is what gets sent.
     */
    private String mRequestContent;
    /**
     * Keeps the untrimmed argument text.
     */
    private String mSearchKey;

    /**
     * Also runs when the system recreates the fragment, so the profile is read again each time.
     */
    public FragRequestProduct() {
        mUserProfileModel = UserProfileDao.getUserProfile();
    }

    public static FragRequestProduct newInstance(String requestContent, String contextTracking) {
        FragRequestProduct fragment = new FragRequestProduct();
        Bundle args = new Bundle();
        args.putString(PARAM_REQUEST_CONTENT, requestContent);
        args.putString(PARAM_CONTEXT, contextTracking);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns an empty string when the arguments are null (the exception is caught), and null when
     * the key is absent.
     */
    public String getContextTracking(){
        try {
            return getArguments().getString(PARAM_CONTEXT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    public String getKeyWord(){
        try {
            return getArguments().getString(PARAM_REQUEST_CONTENT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_product,
                container, false);
        ButterKnife.bind(this, view);

        // Must follow binding because it writes into the bound edit field.
        parseIntent();

        setListener();
        mEdtRequestContent.clearFocus();
        // Logs the screen view with the tracking context and the initial request text.
        LorvefenTracking.screenRequestProduct(getContext(),getContextTracking(),getKeyWord());
        return view;
    }

    private void parseIntent() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            mRequestContent = bundle.getString(PARAM_REQUEST_CONTENT);

            // Only non-empty text is prefilled, and it is shown trimmed: "  shoes " appears as
            // "shoes".
            if(!TextUtils.isEmpty(mRequestContent)) {
                mEdtRequestContent.setText(mRequestContent.trim());
            }
            mSearchKey = mRequestContent;
        }
    }

    private void setListener() {
        // Routes the button to this fragment's onClick.
        mBtnRequest.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.setActionBarTitle(getString(R.string.request_product_actionbar_title));

        // Puts ActSearch into its REQUEST_PRODUCT state; onDestroy sets it back to SEARCH_MAIN.
        if(mActivity instanceof ActSearch) {
            ((ActSearch)mActivity).mCurrentState = ActSearch.State.REQUEST_PRODUCT;
        }

        updateActionBar();
    }

    /**
     * In ActMain it sets the request-product toolbar state and title and returns true without
     * calling the base class. In ActProfile it hides the cart icon and then falls through to the
     * base class, as every other host does.
     */
    @Override
    public boolean updateActionBar() {
        try {
            if(getActivity() instanceof ActMain) {
                getActMain().updateActionBarState(ExtraDefine.MainTabToolBarState.REQUEST_PRODUCT);
                getActMain().updateActionBarTitle(getString(R.string.request_product_actionbar_title));
                return true;
            } else if(getActivity() instanceof ActProfile) {
                ((ActProfile)getActivity()).setCartIconVisibility(false);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return super.updateActionBar();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // A click that handleClickBlock rejects is dropped.
        if (MyUtils.handleClickBlock(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_request:
                if(validateInput()) {
                    callApiRequestProduct();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Whitespace-only input such as "   " trims to "" and fails. The field then gets an error
     * marker with an empty message and no request is sent.
     */
    private boolean validateInput() {
        mRequestContent = mEdtRequestContent.getText().toString().trim();

        if(TextUtils.isEmpty(mRequestContent)) {
            mEdtRequestContent.setError("");
            return false;
        }

        return true;
    }



    /**
     * Cancels every queued request that shares this request's tag.
     */
    private void cancelRequestProductApi() {
        if (mRequestProductApiRequest != null) {
            MyGlobal.getInstance().getRequestQueue()
                    .cancelAll(mRequestProductApiRequest.getTag());
        }
    }

    private void callApiRequestProduct() {
        // The keyboard is hidden even when the method returns early for a missing profile.
        MyUtils.hideSoftKeyboard(getActivity());

        if (mUserProfileModel == null) {
            return;
        }

        // Cancelling the progress dialog also cancels the pending request.
        MyDialogUtils.showProgressDialog(getContext(), "",
                new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ApiCaller.cancelApiRequest(mRequestProductApiRequest);
                    }
                });

        // The previous request is cancelled before the field is replaced, so its callbacks no
        // longer run.
        ApiCaller.cancelApiRequest(mRequestProductApiRequest);

        // Sends the user's Lorvefen id together with the trimmed request text.
        mRequestProductApiRequest = new PostRequestProductApiRequest(mUserProfileModel.getLorvefenId(), mRequestContent,
                getActivity(), new Response.Listener<ApiRequestBase.MyApiResponse>() {

            @Override
            public void onResponse(ApiRequestBase.MyApiResponse response) {
                MyLog.d("PostRequestProductApiRequest done from UI: response: " + response.data);
                // The progress dialog is closed before the done handling runs; on error it is
                // closed before the error is handled.
                stopProgress();
                try {
                    onRequestProductDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LorvefenTracking.trackServerError(mActivity, Util.getIdUser(),getString(R.string.error_post_request_product), TAG, "callApiRequestProduct");

                MyLog.e("mRequestProductApiRequest error: " + error);
                stopProgress();
                MyErrorHandle.handleVolleyError(error, getActivity());
            }
        });

        MyGlobal.getInstance().getRequestQueue()
                .add(mRequestProductApiRequest);
    }

    private void onRequestProductDone() {
        // Clears the shared promo credit value to 0.
        SingleTon.creditPromo = 0;

        Intent intent = new Intent(getActivity(), ActMessageDialog.class);
        intent.putExtra("EXTRA_TITLE", getString(R.string.thank_you_title));
        intent.putExtra("EXTRA_MESSAGE", getString(R.string.request_product_thank_you_message));
        intent.putExtra("EXTRA_OK_TEXT", getString(R.string.thanks));
        intent.putExtra("EXTRA_IS_CANCELABLE", true);
        intent.putExtra("EXTRA_BUTTON_TYPE", ActMessageDialog.ButtonType.OK_BUTTON);
        intent.putExtra("EXTRA_PRODUCT_REQUEST", true);
        // The two flags reuse an existing ActMessageDialog at the top instead of stacking a new
        // one. The result is requested with code 108.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 108);

        // ActSearch is told the request is done, while any other host is sent back; nothing runs
        // if mActivity is null.
        if(mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mActivity instanceof ActSearch) {
                        ((ActSearch)mActivity).requestProductDone();
                    } else {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    private void stopProgress() {
        MyDialogUtils.dismissProgressDialog();
    }

    /**
     * Cancels any pending request and returns ActSearch to its main search state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ApiCaller.cancelApiRequest(mRequestProductApiRequest);

        if(mActivity instanceof ActSearch) {
            ((ActSearch)mActivity).updateState(ActSearch.State.SEARCH_MAIN);
        }

    }
}
