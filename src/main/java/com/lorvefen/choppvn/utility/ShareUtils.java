/*
 * Starts share flows for SMS, email, the Facebook share dialog, a generic chooser and Twitter.
 * After the SMS, email, chooser and Twitter flows launch, each resets the rating counter in
 * TempDataDao. It also turns a bitmap or an image link into a MediaStore content Uri. The request
 * codes let the calling screen's onActivityResult tell which share flow has returned.
 */
package com.lorvefen.choppvn.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.ActProfile;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;

public class ShareUtils {

    /**
     * These request codes are passed to startActivityForResult and come back in onActivityResult.
     */
    public static final int CODE_OPEN_SMS = 400;
    public static final int CODE_OPEN_EMAIL = 401;
    public static final int CODE_OPEN_OTHER_APP = 402;


    /**
     * The context must be an Activity. If it is not, the cast throws, the exception is caught, and
     * nothing opens.
     */
    public static void shareViaSms(Context context, String mtext) {

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("sms:"));
            String body = mtext;

            i.putExtra("sms_body", body);

            ((Activity) context).startActivityForResult(i, CODE_OPEN_SMS);
            // Runs only if the activity started without throwing, so a failed share leaves the
            // counter as it was.
            TempDataDao.resetCountNumberRated();


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The result comes back to the fragment's onActivityResult with CODE_OPEN_EMAIL.
     */
    public static void shareViaEmail(Fragment fragment, String title, String hashtag, String link) {



        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);

            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);

            intent.putExtra(Intent.EXTRA_TEXT, link);
            intent.putExtra("exit_on_sent", true);

            // setData clears the type set earlier, so the intent is matched on the mailto: scheme,
            // which limits it to email apps.
            intent.setData(Uri.parse("mailto:"));

            fragment.startActivityForResult(intent, CODE_OPEN_EMAIL);
            TempDataDao.resetCountNumberRated();


        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Builds link content that carries only the quote. It uses the native Facebook dialog when it
     * can show, and otherwise the dialog's default mode.
     */
    public static void shareViaFacebook(final Activity activity, String description, String quote, String title, Uri uriThumbnail, Uri pathLink) {


        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        CallbackManager callbackManager = CallbackManager.Factory.create();
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setQuote(quote)
                .build();
        ShareDialog mShareDialog = new ShareDialog(activity);

        dd.v(" shareViaFacebook link " + pathLink);
        mShareDialog.registerCallback(callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        dd.v("sharing mShareDialog onSuccess");

                        try {
                            // A confirmed share grants the Facebook-share reward under the profile
                            // screen's name.
                            RewardUtil.achieveReward(activity, RewardUtil.REWARD_FACEBOOK_SHARED, ActProfile.class.getSimpleName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onCancel() {
                        dd.v("sharing mShareDialog onCancel");
                    }
                    @Override
                    public void onError(FacebookException error) {

                    }
                });


        // Native mode is tried first. The single-argument show lets the dialog pick whichever mode
        // it supports.
        if(mShareDialog.canShow(content, ShareDialog.Mode.NATIVE)){
            mShareDialog.show(content, ShareDialog.Mode.NATIVE);
        }else{
            mShareDialog.show(content);
        }

    }

    /**
     * Shares only pathLink as the content URL. Success, cancel and error all do nothing.
     */
    public static void shareViaFacebookWithOnlyLink(final Activity activity, Uri pathLink) {


        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        CallbackManager callbackManager = CallbackManager.Factory.create();
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(pathLink)
                .build();
        ShareDialog mShareDialog = new ShareDialog(activity);

        MyLog.d(" shareViaFacebook link " + pathLink);

        mShareDialog.registerCallback(callbackManager,
                new FacebookCallback<Sharer.Result>() {

                    @Override
                    public void onSuccess(Sharer.Result result) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                    }
                });


        if(mShareDialog.canShow(content, ShareDialog.Mode.NATIVE)){
            mShareDialog.show(content, ShareDialog.Mode.NATIVE);
        }else{
            mShareDialog.show(content);
        }

    }


    public static void shareViaOtherApp(Activity activity, String string) {

        try {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            String link = string;
            intent.putExtra(Intent.EXTRA_TEXT, link);
            intent.setType("text/plain");
            // The chooser title comes from the share_via string resource. The result returns with
            // CODE_OPEN_OTHER_APP.
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.share_via)), CODE_OPEN_OTHER_APP);
            TempDataDao.resetCountNumberRated();
        } catch (Exception ex) {
            ex.printStackTrace();
        }




    }


    /**
     * Only link is sent. The installed Twitter app is used when it is present, and the web tweet
     * page opens otherwise.
     */
    public static void shareViaTwitter(Context context, String title, String link) {

        try {

            Intent intent;
            // Targets the app's post activity directly, so no chooser appears.
            if (isPackageInstalled(context, "com.twitter.android")) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.setClassName("com.twitter.android", "com.twitter.android.PostActivity");
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, link);
            } else {
                // Uri.encode escapes the link so its own characters cannot break the query string.
                Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(link));
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            context.startActivity(intent);
            TempDataDao.resetCountNumberRated();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * getPackageInfo throws when the package is not installed, and that case returns false.
     */
    private static boolean isPackageInstalled(Context context, String mpackagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(mpackagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Saves the bitmap to the MediaStore image collection and returns its content Uri. A null
     * bitmap or any failure returns null.
     */
    public static Uri getImageUri(Context context, Bitmap inImage) {
        if (inImage == null) {
            return null;
        }

        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    inImage, "Lorvefen_Share_Image", null);
            return Uri.parse(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Downloads the image and saves it like the bitmap overload. On any failure it falls back to
     * the link itself parsed as a Uri.
     */
    public static Uri getImageUri(Context context, String linkImage) {

        try {
            // Picasso's get() blocks until the download finishes, so this overload must run off
            // the main thread. On the main thread it throws, and the method takes the fallback.
            Bitmap inImage = Picasso.get().load(linkImage).get();
            if(inImage != null ){
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        inImage, "Lorvefen_Share_Image", null);
                return Uri.parse(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  Uri.parse(linkImage);
    }


}
