/*
 * Shows the user's avatar and nickname and lets the user link or unlink Facebook, Google, LINE and
 * Twitter accounts, pick a new avatar, switch account, and open the profile, privacy and terms
 * screens. Each link button goes through checkFirstLink and then clickLinkAccount. An icon whose
 * tag holds its disabled drawable id means that service is not linked, so the click starts the
 * provider's login; otherwise it offers an unlink. Provider results come back through
 * onActivityResult or the Facebook callback and end in linkAccount, and UserProfileViewModel sends
 * the request. The LiveData observers registered in onViewCreated then hide the loading overlay
 * and redraw the icons. The arrayLinkedUsers list and the isNoLink flag are shared by these paths
 * and decide which prompts appear.
 */
package com.pridalio.comico.th.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.melralin.common.utils.AppDataUtil;
import com.melralin.navigation.login.LoginManager;
import com.melralin.navigation.login.LoginNavigator;
import com.melralin.navigation.profile.ProfileNavigator;
import com.melralin.profile.views.AvatarDialogBundle;
import com.melralin.profile.views.AvatarDialogFragment;
import com.melralin.repository.users.LinkAccountExistFailure;
import com.melralin.repository.users.UnlinkAccountLastOpenIDFailure;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.EmoticonListVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.ui.activity.CoinActivity;
import com.pridalio.comico.th.ui.activity.DialogSNSActivity;
import com.pridalio.comico.th.ui.activity.linksns.LinkSNSActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.AutoFitSilapakonTextView;
import com.pridalio.comico.th.utils.FeatureUtil;
import com.pridalio.comico.th.utils.FileUtils;
import com.pridalio.comico.th.utils.LinkAccountUtil;
import com.pridalio.comico.th.utils.PlatformUtils;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.koin.java.KoinJavaComponent;

/**
 * Implements OnConnectionFailedListener because initGoogleSignIn passes this fragment to
 * enableAutoManage, which reports Google client connection failures to onConnectionFailed.
 */
public class UserProfileFragment extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Only sized and given the sign-in scopes in initGoogleSignIn; Google sign-in itself is
     * started by signIn from clickLinkAccount.
     */
    @BindView(R.id.gg_login) SignInButton mGGLogin;
    /**
     * The btLink buttons take the clicks; their background is btn_link_acc while the service is
     * unlinked and btn_un_link_acc once it is linked.
     */
    @BindView(R.id.btLinkFaceBook) ImageView btFace;
    @BindView(R.id.btLinkGG) ImageView btGG;
    @BindView(R.id.btLinkTW) ImageView btTW;
    @BindView(R.id.btLinkLine) ImageView btLine;
    /**
     * Each icon's tag stores the drawable id it currently shows; onClick and clickLinkAccount
     * compare it with the disabled id to tell an unlinked service from a linked one, so every
     * background change must set the tag too.
     */
    @BindView(R.id.ivFace) ImageView ivFace;
    @BindView(R.id.ivGG) ImageView ivGG;
    @BindView(R.id.ivTW) ImageView ivTW;
    @BindView(R.id.ivLine) ImageView ivLine;
    @BindView(R.id.layout_gg_login) View mLayoutGG;
    @BindView(R.id.layout_link_tw) View mLayoutLinkTW;
    @BindView(R.id.layout_link_line) View mLayoutLinkLine;
    @BindView(R.id.user_large_emoticon) ImageView userLargeEmoticon;
    @BindView(R.id.nickName) TextView mNickName;
    /**
     * Overlay shown by showLoading before each link or unlink request and hidden by every result
     * observer, success or error.
     */
    @BindView(R.id.progress_layout) RelativeLayout mLoadingLayout;

    /**
     * Avatar picked in the avatar dialog; kept until the ViewModel confirms the update so its
     * largeImageUrl can be loaded, and saved in onSaveInstanceState so a recreated fragment can
     * still load it.
     */
    private EmoticonListVO.EmoticonInfo mClickedEmoticon;

    //for Facebook
    private CallbackManager callbackManager;

    public void setupTW() {
    }

    @Override
    protected int getLayout() {
        return R.layout.guest_user_profile_layout;
    }

    private static final String TAG_CLICKED_EMOTICON = "clicked_emoticon";

    /**
     * Request code passed when onConnectionFailed starts a Play Services resolution.
     */
    public static final int RESOLVE_CONNECTION_REQUEST_CODE = 5;
    public static final String DIALOG_TAG_USER_EMOTICON_LIST_ALL = "UserEmoticonAllListDialog";

    /**
     * Triggered by clickLinkAccount through performClick; setupFB binds it to this fragment so its
     * activity result arrives in this fragment's onActivityResult.
     */
    @BindView(R.id.fb_login) LoginButton mFBLogin;

    //for Google
    private GoogleApiClient mGoogleApiClient;
    /**
     * Copied from the app-wide BaseVO.mUserStateVO in onViewCreated and onResume, and replaced
     * after the profile info screen returns OK.
     */
    private UserStateVO mUserStateVO;
    private LoginNavigator loginNavigator = KoinJavaComponent.get(LoginNavigator.class);
    private ProfileNavigator profileNavigator = KoinJavaComponent.get(ProfileNavigator.class);
    private LoginManager loginManager = KoinJavaComponent.get(LoginManager.class);

    /**
     * Scoped to this fragment by ViewModelProvider(this) and created in onViewCreated, so
     * linkAccount, unLinkAccount and updateEmoticonIcon work only after that point.
     */
    private UserProfileViewModel userProfileViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting CoinActivity's action bar is hidden while this screen is up; the btCancel
        // handler shows it again before leaving.
        if(getActivity() instanceof CoinActivity) {
            ActionBar actionBar = ((CoinActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        if (savedInstanceState != null) {
            mClickedEmoticon = savedInstanceState.getParcelable(TAG_CLICKED_EMOTICON);
        }

        if (BaseVO.mUserStateVO != null) {
            mUserStateVO = BaseVO.mUserStateVO;
        }
        // Provider setup runs before initView and before the observers; setupGG may already hide
        // the Google row when Play Services is missing.
        setupFB();
        setupGG();
        setupTW();

        initView(view);
        // Observers use the view lifecycle owner so they stop when the view is destroyed, and all
        // of them are registered before the getListLinkAccount call at the end starts the first
        // load.
        userProfileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        userProfileViewModel.getListLinkAccountLiveData().observe(getViewLifecycleOwner(), listLinkAccount -> {
            // Example: google and line true, facebook and twitter false gives [google, line_v2];
            // an empty list marks the user as having no linked account.
            final ArrayList<String> socialMapList = mapListLinkAccount(listLinkAccount.isGoogle(), listLinkAccount.isFacebook(), listLinkAccount.isLine(), listLinkAccount.isTwitter());
            FragmentActivity activity = getActivity();
            // Each observer returns early once the fragment is detached, since it needs the
            // activity for strings, toasts and dialogs.
            if (activity == null || !isAdded()) {
                return;
            }

            if (socialMapList.isEmpty()) {
                isNoLink = true;
            }
            // Replaces arrayLinkedUsers and redraws all four rows, then enables the buttons that
            // checkListAccountLinked disables while it reloads.
            updateLinkAcountList(socialMapList);
            isClickLinkAccount(true);
        });
        userProfileViewModel.getLinkAccountErrorLiveData().observe(getViewLifecycleOwner(), linkAccountError -> {
            FragmentActivity activity = getActivity();
            if (activity == null || !isAdded()) {
                return;
            }

            hideLoading();
            String errorMessage = activity.getString(R.string.error_default);
            // Only LinkAccountExistFailure gets its own message; every other failure shows the
            // default error.
            if (linkAccountError instanceof LinkAccountExistFailure) {
                errorMessage = activity.getString(R.string.link_account_alert_already_link);
            }
            final Dialog dialog = PopupUtil.getDialogOK(activity, errorMessage);
            dialog.show();
        });
        userProfileViewModel.getLinkAccountLiveData().observe(getViewLifecycleOwner(), linkAccount -> {
            FragmentActivity activity = getActivity();
            if (activity == null || !isAdded()) {
                return;
            }

            hideLoading();
            Toast.makeText(activity, activity.getString(R.string.success), Toast.LENGTH_SHORT).show();

            if (linkAccount != null) {
                final String typeAccount = linkAccount.getTypeAccount();
                final String snsToken = linkAccount.getSnsToken();

                // Both the type and the token must be non-empty; otherwise the success toast is
                // the only effect.
                if (!typeAccount.isEmpty() && !snsToken.isEmpty()) {
                    updateUILinkAccount(linkAccount);
                    // Records the linked token with an isLink suffix in the Configuration file
                    // under DialogSNSActivity's SNS token cache directory, appending to what is
                    // already there.
                    FileUtils.writeStringToExternalStorage(activity, DialogSNSActivity.CACHE_SNS_TOKEN_DIR, "Configuration", snsToken + "|isLink", true);

                    // First link for a user who had no links: the guest flag is cleared, isNoLink
                    // is reset so this runs once, and the profile info screen opens with request
                    // code 200.
                    if (isNoLink) {
                        Utils.setIsLoginGuest(false);
                        isNoLink = false;

                        goToProfileActivity();
                    }
                }
            }
        });
        userProfileViewModel.getUnLinkAccountLiveData().observe(getViewLifecycleOwner(), typeAccount -> {
            FragmentActivity activity = getActivity();
            if (activity == null || !isAdded()) {
                return;
            }

            hideLoading();
            // An empty type means nothing was unlinked, so only the overlay is hidden.
            if (typeAccount.isEmpty()) {
                return;
            }

            Toast.makeText(activity, getString(R.string.unlink_success), Toast.LENGTH_SHORT).show();
            updateUIUnlinkAccount(typeAccount);
        });
        userProfileViewModel.getUnLinkAccountErrorLiveData().observe(getViewLifecycleOwner(), unLinkAccountError -> {
            FragmentActivity activity = getActivity();
            if (activity == null || !isAdded()) {
                return;
            }

            hideLoading();
            String errorMessage = activity.getString(R.string.error_default);
            if (unLinkAccountError instanceof UnlinkAccountLastOpenIDFailure) {
                errorMessage = activity.getString(R.string.link_account_cannot_unlink_last_openid);
            }
            final Dialog dialog = PopupUtil.getDialogOK(getContext(), errorMessage);
            dialog.show();
        });
        userProfileViewModel.getUpdateAvatarLiveData().observe(getViewLifecycleOwner(), isUpdated -> {
            // Only a true result loads the new avatar, and it uses mClickedEmoticon set by
            // updateEmoticonIcon, not data from the LiveData.
            if (isUpdated) {
                ImageLoader.getInstance().load(mClickedEmoticon.largeImageUrl, userLargeEmoticon);
            }
        });
        userProfileViewModel.getListLinkAccount();
    }

    /**
     * Marks one service as linked: colored icon, unlink-style button, and a tag set to the enabled
     * icon id so the next click on that row goes to unlink. It then adds the type to
     * arrayLinkedUsers; a type outside the four cases only gets added to the list.
     */
    private void updateUILinkAccount(UserProfileViewModel.LinkAccount linkAccount) {
        String typeAccount = linkAccount.getTypeAccount();
        switch (typeAccount) {
            case "google":
                ivGG.setBackgroundResource(R.drawable.icn_google);
                btGG.setBackgroundResource(R.drawable.btn_un_link_acc);
                ivGG.setTag(R.drawable.icn_google);
                break;
            case "twitter":
                ivTW.setBackgroundResource(R.drawable.icn_twitter);
                btTW.setBackgroundResource(R.drawable.btn_un_link_acc);
                ivTW.setTag(R.drawable.icn_twitter);
                break;
            case "line_v2":
                ivLine.setBackgroundResource(R.drawable.icn_line);
                btLine.setBackgroundResource(R.drawable.btn_un_link_acc);
                ivLine.setTag(R.drawable.icn_line);
                break;
            case "facebook":
                ivFace.setBackgroundResource(R.drawable.icn_facebook);
                btFace.setBackgroundResource(R.drawable.btn_un_link_acc);
                ivFace.setTag(R.drawable.icn_facebook);
                break;
        }
        addLinkList(linkAccount.getTypeAccount());

    }

    /**
     * Reverse of updateUILinkAccount. The type is removed from arrayLinkedUsers first so that the
     * LinkAccountUtil check below sees the remaining list, then the disabled icon and tag are
     * restored so the next click starts that provider's login.
     */
    private void updateUIUnlinkAccount(@NonNull String typeAccount) {
        removeLinkList(typeAccount);
        switch (typeAccount) {
            case "google":
                ivGG.setBackgroundResource(R.drawable.ic_google_disable);
                btGG.setBackgroundResource(R.drawable.btn_link_acc);
                ivGG.setTag(R.drawable.ic_google_disable);
                break;
            case "twitter":
                ivTW.setBackgroundResource(R.drawable.ic_twitter_disable);
                btTW.setBackgroundResource(R.drawable.btn_link_acc);
                ivTW.setTag(R.drawable.ic_twitter_disable);
                break;
            case "line_v2":
                ivLine.setBackgroundResource(R.drawable.ic_line_disable);
                btLine.setBackgroundResource(R.drawable.btn_link_acc);
                ivLine.setTag(R.drawable.ic_line_disable);
                break;
            case "facebook":
                ivFace.setBackgroundResource(R.drawable.ic_facebook_disable);
                btFace.setBackgroundResource(R.drawable.btn_link_acc);
                ivFace.setTag(R.drawable.ic_facebook_disable);
                break;
        }
        // When the remaining list passes this LinkAccountUtil check, LinkSNSActivity is opened
        // through showFadedOutPayCo with request code 1012.
        if (LinkAccountUtil.isFadeOutPayCoListStr(arrayLinkedUsers)) {
            showFadedOutPayCo();
        }
    }

    /**
     * Builds the service keys in a fixed order: google, facebook, line_v2, twitter. The keys match
     * the strings used by the switch statements and by updateLinkAcountList.
     */
    private ArrayList<String> mapListLinkAccount(Boolean google, Boolean facebook, Boolean line, Boolean twitter) {
        ArrayList<String> socialMapList = new ArrayList<>();
        if (google) {
            socialMapList.add("google");
        }
        if (facebook) {
            socialMapList.add("facebook");
        }
        if (line) {
            socialMapList.add("line_v2");
        }
        if (twitter) {
            socialMapList.add("twitter");
        }
        return socialMapList;
    }

    /**
     * Dispatches on request code: the Facebook SDK offset, 1 for the Google consent retry, 100
     * from the login screen, 200 from the profile info screen, 9001 for Google sign-in, 9002 for
     * LINE login, and 999 for the avatar dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            //facebook
            callbackManager.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), resultCode, data);
        }else if (requestCode == 1) {
            // Google
            if (resultCode == Activity.RESULT_OK) {
                // Result of the consent screen started by RetrieveTokenTask; the token arrives in
                // the authtoken extra and is linked directly, while any other result shows the
                // link error dialog.
                linkAccount("google",data.getExtras().getString("authtoken"), "", ivGG);
            } else {
                PopupUtil.getDialogOK(getContext(), getString(R.string.error_link)).show();
            }
        } else if (requestCode == 100) { //로그인 화면에서 check code
            // The login screen opened by startChangeAccount returned OK: the cached gift box list
            // is cleared and the linked accounts and banner are reloaded for the now active
            // account.
            if (resultCode == getActivity().RESULT_OK) { //로그인 성공
                if (BaseVO.mGiftBoxList != null) {
                    BaseVO.mGiftBoxList.clear();
                }
                reloadAccountsAndBanner();
            }
        } else if (requestCode == 200) { //ProfileActivity에서 check code
            //ProfileActivity 갔다 온거.
            if (resultCode == getActivity().RESULT_OK) {
                //회원정보 수정 성공후 유저 정보 다시 뿌려주기
                Utils.getUserState(new EventListener.BaseListener<BaseVO>() {
                    @Override
                    public void onComplete(BaseVO vo) {
                        // Only a UserStateVO replaces the cached state and redraws the avatar and
                        // nickname; any other response is ignored.
                        if (vo instanceof UserStateVO) {
                            mUserStateVO = (UserStateVO) vo;
                            updateLayoutByUserStateVo(mUserStateVO);
                        }
                    }
                });
            }
        } else if(requestCode == 9001){
            // The client is reconnected before the result is read; a successful sign-in then goes
            // through handleGoogleSignInResult to a background token fetch.
            if (null != mGoogleApiClient) {
                mGoogleApiClient.connect();
            }
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else if (requestCode == 9002) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            handleLineLogInResult(result);
        } else if (requestCode == 999) {
            // The avatar dialog, targeted at this fragment with code 999 in showAvatarList,
            // returns its choice in the extras. AvatarDialogBundle turns it into an id and a URL,
            // which are wrapped in an EmoticonInfo for updateEmoticonIcon.
            final Bundle bundle = data.getExtras();
            if (bundle != null) {
                AvatarDialogBundle avatarDialogBundle = new AvatarDialogBundle();
                AvatarDialogBundle.Avatar avatar = avatarDialogBundle.getDataByBundle(bundle);

                if (avatar != null) {
                    EmoticonListVO.EmoticonInfo emoticonInfo = new EmoticonListVO.EmoticonInfo();
                    emoticonInfo.id = avatar.getId();
                    emoticonInfo.largeImageUrl = avatar.getUrl();
                    updateEmoticonIcon(emoticonInfo);
                }
            }
        }

        if(requestCode != 998) {
            DebugLog.v("LINKLINE", "Unsupported Request");
        }

    }

    /**
     * Called after a successful login result; disables the link buttons until the new list arrives
     * and resets the blacklist banner setting.
     */
    private void reloadAccountsAndBanner() {
        checkListAccountLinked();
        Utils.setBlackListBanner("");
    }

    /**
     * Initializes the SDK, then ties mFBLogin to this fragment and to facebookCallback through
     * callbackManager. This must run before any Facebook link click, because clickLinkAccount only
     * calls performClick on mFBLogin.
     */
    public void setupFB() {
        FacebookSdk.sdkInitialize(getActivity());
        callbackManager = CallbackManager.Factory.create();
        mFBLogin.setFragment(this);
        mFBLogin.registerCallback(callbackManager, facebookCallback);
    }

    /**
     * Only success acts: the access token string is linked as facebook. Cancel and error leave the
     * screen unchanged and show no message.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            final String snsToken = loginResult.getAccessToken().getToken();
            linkAccount("facebook", snsToken, "", ivFace);
        }

        @Override
        public void onCancel() { }

        @Override
        public void onError(FacebookException e) { }
    };

    /**
     * Uses the client built in initGoogleSignIn; the sign-in result returns to onActivityResult
     * with code 9001.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, 9001);
    }

    /**
     * Requests only the profile scope with the channel id from resources. It uses the LINE app
     * login intent when loginManager reports the service available, and the intent without LINE
     * app auth otherwise; the result returns with code 9002.
     */
    private void lineLogin() {
        final LineAuthenticationParams lineAuthenticationParams = new LineAuthenticationParams.Builder()
                .scopes(Collections.singletonList(Scope.PROFILE))
                .build();
        Context context = getContext();
        if (context == null) {
            return;
        }
        String channelID = getString(R.string.channel_id_line);
        Intent loginIntent = loginManager.lineServiceAvailable(context)
                ? LineLoginApi.getLoginIntent(context, channelID, lineAuthenticationParams)
                : LineLoginApi.getLoginIntentWithoutLineAppAuth(context, channelID, lineAuthenticationParams);
        startActivityForResult(loginIntent, 9002);
    }

    /**
     * Builds the Google client only once per fragment instance; when the view is recreated, the
     * existing client is only reconnected. Without Play Services the whole Google row is hidden
     * and no client exists.
     */
    public void setupGG() {
        boolean googleServiceAvailable = PlatformUtils.isGoogleServiceAvailable(getContext());
        if (googleServiceAvailable) {
            if (mGoogleApiClient == null) {
                initGoogleSignIn();
            } else {
                if (!mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();
                }
            }
        } else {
            mLayoutGG.setVisibility(View.GONE);
        }
    }

    /**
     * enableAutoManage with client id 0 lets the activity connect and disconnect the client with
     * its own lifecycle, which is why onDestroyView must stopAutoManage. The same options supply
     * the scopes shown on mGGLogin. This needs a non-null activity.
     */
    private void initGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        FragmentActivity activity = getActivity();
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, 0, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addApi(Plus.API)
                .build();

        mGGLogin.setSize(SignInButton.SIZE_STANDARD);
        mGGLogin.setScopes(gso.getScopeArray());
    }

    /**
     * Releases the auto-managed client from the activity. Play Services lets an activity
     * auto-manage only one client per id, so a later enableAutoManage with id 0 on the same
     * activity would fail while the old one is still registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if(mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage(activity);
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }
    }
    //------------------------------------------------------------------------------------------

    private static final int ERROR_LAST_OPEN_ID = 110;

    /**
     * The Twitter and LINE rows are both shown or hidden by the same FeatureUtil flag; the avatar
     * and nickname are drawn only when a cached user state exists.
     */
    public void initView(View view) {

        if(FeatureUtil.isHideLoginPayCoTW()){
            mLayoutLinkTW.setVisibility(View.GONE);
        }else{
            mLayoutLinkTW.setVisibility(View.VISIBLE);
        }

        if (!FeatureUtil.isHideLoginPayCoTW()) {
            mLayoutLinkLine.setVisibility(View.VISIBLE);
        } else {
            mLayoutLinkLine.setVisibility(View.GONE);
        }

        if (mUserStateVO != null) {
            ImageLoader.getInstance().load(mUserStateVO.getUserLargeEmoticonImgUrl(), userLargeEmoticon);
            mNickName.setText(mUserStateVO.getNickname());
        }
    }

    /**
     * Null or failed results are ignored. On success the token fetch runs on the thread pool,
     * because GoogleAuthUtil.getToken blocks and may not be called on the main thread.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            new RetrieveTokenTask(acct).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Exchanges the signed-in account's email for an OAuth token with profile and email scopes in
     * the background, then links it as google on the main thread.
     */
    private class RetrieveTokenTask extends AsyncTask<Void, Void, String> {

        GoogleSignInAccount mAccountInfo;

        RetrieveTokenTask(GoogleSignInAccount account) {
            mAccountInfo = account;
        }

        @Override
        protected String doInBackground(Void... params) {
            String accountName = mAccountInfo.getEmail();
            String token = null;
            // Returns null after a network or auth error, and an empty string after starting the
            // consent screen. onPostExecute links neither; the consent path finishes instead
            // through request code 1 in onActivityResult.
            try {
                token = GoogleAuthUtil.getToken(getContext(), accountName, "oauth2:profile email");
            } catch (IOException e) {
            } catch (final UserRecoverableAuthException recoverableException) {
                startActivityForResult(recoverableException.getIntent(), 1);
                return "";
            } catch (GoogleAuthException e) {
            }

            return token;
        }

        @Override
        protected void onPostExecute(final String token) {
            super.onPostExecute(token);
            if (!TextUtils.isEmpty(token)) {
                linkAccount("google", token, "", ivGG);
            }
        }
    }

    /**
     * Only SUCCESS with a credential and a non-empty access token links line_v2; cancel and error
     * codes fall through silently.
     */
    private void handleLineLogInResult(LineLoginResult result) {
        switch (result.getResponseCode()) {
            case SUCCESS:
                final LineCredential lineCredential = result.getLineCredential();
                if(lineCredential != null) {
                    final String tokenString = lineCredential.getAccessToken().getTokenString();
                    if(!TextUtils.isEmpty(tokenString)) {
                        linkAccount("line_v2", tokenString, "", ivLine);
                    }
                }
                break;
        }

    }

    /**
     * Errors from the loader or the views are swallowed, so a failed refresh keeps the previous
     * avatar and nickname on screen.
     */
    private void updateLayoutByUserStateVo(UserStateVO userStateVo) {
        if (userStateVo != null) {
            try {
                //update data
                ImageLoader.getInstance().load(userStateVo.getUserLargeEmoticonImgUrl(), userLargeEmoticon);
                mNickName.setText(userStateVo.getNickname());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Request code 999 makes the dialog's result arrive in this fragment's onActivityResult;
     * nothing is shown when there is no fragment manager.
     */
    private void showAvatarList() {
        final AvatarDialogFragment dialogFragment = AvatarDialogFragment.Companion.newInstance();
        dialogFragment.setTargetFragment(this, 999);
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, DIALOG_TAG_USER_EMOTICON_LIST_ALL);
        }
    }

    /**
     * Single ButterKnife handler for every button on the screen, dispatched by view id.
     */
    @OnClick({R.id.btCancel, R.id.btLinkFaceBook, R.id.btLinkGG, R.id.btLinkTW, R.id.privacy_btn, R.id.btLinkLine
            , R.id.nickNameSetting, R.id.user_change_emoticon, R.id.terms_btn, R.id.btn_ques_user_login_profile, R.id.change_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_account:
                // A user without linked accounts is first warned through the change_account dialog
                // and proceeds only by its button; others go straight to the login screen.
                if(isNoLink) {
                    PopupUtil.showDialog(getActivity(), "change_account", 0, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startChangeAccount();
                        }
                    } , null);
                }else {
                    startChangeAccount();
                }
                break;
            case R.id.btCancel:
                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "PROFILE", "BACK");
                if(getActivity() instanceof CoinActivity) {
                    ActionBar actionBar = ((CoinActivity) getActivity()).getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.show();
                    }
                }
                getActivity().onBackPressed();
                break;
            case R.id.btLinkFaceBook:
                // Logs out any current Facebook session first, because the LoginButton acts as a
                // log-out button while an access token exists, and performClick must start a new
                // login.
                com.facebook.login.LoginManager.getInstance().logOut();
                Object tagFb = ivFace.getTag();
                // Passes whether the icon tag is the disabled id, that is, the service is not
                // linked; a missing tag counts as linked and leads to unlink.
                checkFirstLink("facebook", ivFace,tagFb != null && (int)tagFb == R.drawable.ic_facebook_disable);
                break;
            case R.id.btLinkGG:
                Object tagGG = ivGG.getTag();
                checkFirstLink("google", ivGG,tagGG != null && (int)tagGG == R.drawable.ic_google_disable);
                break;
            case R.id.btLinkTW:
                Object tagTW = ivTW.getTag();
                checkFirstLink("twitter", ivTW, tagTW != null && (int)tagTW == R.drawable.ic_twitter_disable);
                break;
            case R.id.btLinkLine:
                Object tagLine = ivLine.getTag();
                checkFirstLink("line_v2", ivLine, tagLine != null && (int)tagLine == R.drawable.ic_line_disable);
                break;
            case R.id.nickNameSetting:
                goToProfileActivity();
                break;
            case R.id.privacy_btn :
                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "MENU", "PRIVACY");
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    profileNavigator.openPrivacy(activity);
                }
                break;
            case  R.id.user_change_emoticon:
                showAvatarList();
                break;
            case R.id.terms_btn:
                activity = getActivity();
                if (activity != null) {
                    profileNavigator.openTerms(activity);
                }
                break;
            case R.id.btn_ques_user_login_profile:
                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "PROFILE", "LINKHELP");
                PopupUtil.getUserProfileNotice(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the profile info screen with request code 200, whose OK result makes onActivityResult
     * fetch the user state again.
     */
    private void goToProfileActivity() {
        if (mUserStateVO != null) {
            Gson gson = new Gson();
            final String json = gson.toJson(mUserStateVO.getParseValue());
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            profileNavigator.openProfileInfoScreen(
                    activity,
                    200,
                    0
            );
        }
    }

    /**
     * Sets the change-account flag before opening the login screen with request code 100, whose OK
     * result reloads links in onActivityResult.
     */
    private void startChangeAccount() {
        Utils.setChangeAccount(true);
        Utils.ToastAnalyticTrace("AOS_CLK_MORE", "PROFILE", "CHANGEACCOUNT");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            loginNavigator.openLoginScreen(
                    activity,
                    100,
                    true,
                    0L
            );
        }
    }

    /**
     * Checks isShown so repeated calls do not toggle visibility again; hideLoading does the same
     * in reverse.
     */
    public void showLoading() {
        if (!mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoadingLayout.isShown()) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True while the user is taken to have no linked service. It makes checkFirstLink and the
     * change account button add a warning, and makes the first successful link open the profile
     * screen; it is cleared after that link.
     */
    private boolean isNoLink = false;

    /**
     * Enables or disables all four link buttons together, so no link or unlink starts while the
     * list is being loaded.
     */
    private void isClickLinkAccount(boolean enabled) {
        btFace.setEnabled(enabled);
        btGG.setEnabled(enabled);
        btLine.setEnabled(enabled);
        btTW.setEnabled(enabled);
    }

    /**
     * Runs only with a stored access token; without one the buttons stay disabled. A load error
     * leaves the screen through onBackPressed.
     */
    private void checkListAccountLinked() {
        isClickLinkAccount(false);
        final String token = Utils.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            Utils.getListLinkAccount(token, new EventListener.BaseListener<ArrayList<String>>() {
                @Override
                public void onComplete(ArrayList<String> response) {
                    super.onComplete(response);

                    final ArrayList<String> arrayResponseLinks = response;
                    final FragmentActivity activity = getActivity();
                    if (activity == null || !isAdded()) {
                        return;
                    }

                    if (!arrayResponseLinks.isEmpty()) {
                        try {
                            // The listener may complete off the main thread, so the redraw and
                            // button enabling are posted to the UI thread.
                            activity.runOnUiThread(() -> {
                                updateLinkAcountList(arrayResponseLinks);
                                isClickLinkAccount(true);
                            });
                        } catch (Exception e) {
                        }
                        // Example: [guest] sets isNoLink true and [guest, google] sets it false;
                        // an empty response leaves the flag unchanged.
                        isNoLink = arrayResponseLinks.size() == 1 && arrayResponseLinks.get(0).equals("guest");
                    } else {
                        activity.runOnUiThread(() -> {
                            updateLinkAcountList(arrayResponseLinks);
                            isClickLinkAccount(true);
                        });
                    }
                }

                @Override
                public void onError(int errorCode, String err) {
                    final FragmentActivity activity = getActivity();
                    if (activity != null && isAdded()) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Service keys currently linked. updateLinkAcountList replaces it with the very list it
     * receives, and addLinkList and removeLinkList then change that list in place.
     */
    private ArrayList<String> arrayLinkedUsers = new ArrayList<>();

    /**
     * Resets all four rows to the unlinked look, then marks each listed service as linked. Entries
     * outside the four keys, such as guest, are skipped, and duplicates only repeat the same
     * change.
     */
    private void updateLinkAcountList(final ArrayList<String> response) {
        arrayLinkedUsers = response;

        ivFace.setBackgroundResource(R.drawable.ic_facebook_disable);

        btFace.setBackgroundResource(R.drawable.btn_link_acc);
        ivFace.setTag(R.drawable.ic_facebook_disable);

        ivGG.setBackgroundResource(R.drawable.ic_google_disable);
        btGG.setBackgroundResource(R.drawable.btn_link_acc);
        ivGG.setTag(R.drawable.ic_google_disable);

        ivLine.setBackgroundResource(R.drawable.ic_line_disable);
        btLine.setBackgroundResource(R.drawable.btn_link_acc);
        ivLine.setTag(R.drawable.ic_line_disable);

        ivTW.setBackgroundResource(R.drawable.ic_twitter_disable);
        btTW.setBackgroundResource(R.drawable.btn_link_acc);
        ivTW.setTag(R.drawable.ic_twitter_disable);

        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).equals("facebook")) {
                ivFace.setBackgroundResource(R.drawable.icn_facebook);
                btFace.setBackgroundResource(R.drawable.btn_un_link_acc);
                ivFace.setTag(R.drawable.icn_facebook);
            } else if (response.get(i).equals("google")) {
                ivGG.setBackgroundResource(R.drawable.icn_google);
                btGG.setBackgroundResource(R.drawable.btn_un_link_acc);
                ivGG.setTag(R.drawable.icn_google);
            } else if (response.get(i).equals("line_v2")) {
                ivLine.setBackgroundResource(R.drawable.icn_line);
                btLine.setBackgroundResource(R.drawable.btn_un_link_acc);
                ivLine.setTag(R.drawable.icn_line);
            } else if (response.get(i).equals("twitter")) {
                ivTW.setBackgroundResource(R.drawable.icn_twitter);
                btTW.setBackgroundResource(R.drawable.btn_un_link_acc);
                ivTW.setTag(R.drawable.icn_twitter);
            }
        }
    }

    /**
     * A linked service (disabled false) goes straight to clickLinkAccount, which offers the
     * unlink. An unlinked one always gets the confirm-linking prompt, and users with no links see
     * the link-account-first prompt before it.
     */
    public void checkFirstLink(final String typeClick, final ImageView button, boolean disabled) {
        if (!disabled) {
            clickLinkAccount(typeClick, button);
        } else {
            if (isNoLink) {
                showPopupConfirmLink(getString(R.string.link_account_alert_link_account_first) , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmLinkAccount(typeClick, button);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, true);
            } else {
                confirmLinkAccount(typeClick, button);
            }
        }

    }

    private void confirmLinkAccount(String typeClick, ImageView button){
        //Show popup confirm linking account
        showPopupConfirmLink(getString(R.string.message_confirm_linking_account), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clickLinkAccount(typeClick, button);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, false);
    }

    /**
     * When isResize is set and the dialog's question view is the auto-fit text view, the message
     * is held to one line with a smaller minimum text size.
     */
    private void showPopupConfirmLink(String message, DialogInterface.OnClickListener positiveListener
            , DialogInterface.OnClickListener negativeListener, boolean isResize){
        final Dialog dialog = PopupUtil.getDialog(getContext(), message, R.string.confirm, R.string.cancel,
                positiveListener, negativeListener);
        final View tvShared = dialog.findViewById(R.id.tvQuestion);

        if (isResize){
            if (tvShared != null && tvShared instanceof AutoFitSilapakonTextView) {
                ((AutoFitSilapakonTextView) tvShared).setMaxLines(1);
                ((AutoFitSilapakonTextView) tvShared).setMinTextSize(2, 12.0F);
            }
        }

        // Touching outside does not dismiss the dialog, so the user must choose one of the two
        // buttons.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Uses the icon tag again: the disabled id starts that provider's login, and any other value
     * goes to the unlink flow.
     */
    public synchronized void clickLinkAccount(final String typeClick, final ImageView button) {
        Object tag = button.getTag();
        switch (typeClick){
            case "facebook" :
                if (tag != null && (int)tag == R.drawable.ic_facebook_disable) {
                    mFBLogin.performClick();
                } else {
                    unLinkClick(typeClick);
                }
                break;
            case "google" :
                if (tag != null && (int)tag == R.drawable.ic_google_disable) {
                    signIn();
                } else {
                    unLinkClick(typeClick);
                }
                break;
            case "line_v2" :
                if (tag != null && (int)tag == R.drawable.ic_line_disable) {
                    lineLogin();
                } else {
                    unLinkClick(typeClick);
                }
                break;
            // Every other type, twitter included, goes to the unlink flow whatever its tag.
            default:
                unLinkClick(typeClick);
                break;
        }
    }

    /**
     * Shows the cannot-unlink dialog when isLastLinkedOpendId reports true; otherwise it asks for
     * confirmation before unLinkAccount.
     */
    private void unLinkClick(final String typeClick) {
        if (isLastLinkedOpendId()) {
            final Dialog dialog = PopupUtil.getDialogOK(getContext(),R.string.link_account_cannot_unlink_last_openid);
            dialog.show();
        } else {
            DialogInterface.OnClickListener dialogButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The same listener serves both buttons, so only the positive button starts
                    // the unlink and cancel does nothing.
                    switch (which) {
                        case Dialog.BUTTON_POSITIVE:
                            unLinkAccount(typeClick);
                            break;
                    }
                }
            };
            final Dialog dialog = PopupUtil.getDialog(getContext(), getString(R.string.link_account_alert_unlink_account), R.string.confirm, R.string.cancel,
                    dialogButtonListener, dialogButtonListener);
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    /**
     * For google, the connected client is signed out before the request; the token already
     * obtained is what gets sent. The overlay stays up until a link success or error observer
     * hides it.
     */
    public void linkAccount(final String typeAccount, final String snsToken, String snsTokenSecret, final ImageView button) {
        if (typeAccount.equals("google")) {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                Utils.signOutGG(mGoogleApiClient);
            }
        }

        showLoading();
        Utils.ToastAnalyticTrace("AOS_CLK_MORE", "PROFILE", "LINK");
        userProfileViewModel.linkAccount(typeAccount, snsToken, snsTokenSecret);
    }

    /**
     * Sends the app-wide access token from AppDataUtil with the type; the unlink observers hide
     * the overlay and redraw the row.
     */
    public void unLinkAccount(final String typeAccount) {
        showLoading();
        Utils.ToastAnalyticTrace("AOS_CLK_MORE", "PROFILE", "UNLINK");
        userProfileViewModel.unLinkAccount(typeAccount, AppDataUtil.Companion.getAccessToken());
    }

    public void showFadedOutPayCo() {
        final Intent linkIntent = new Intent(getContext(), LinkSNSActivity.class);
        linkIntent.putExtra("IS_FADEDOUT_PAYCO", true);
        startActivityForResult(linkIntent,1012);
    }

    /**
     * Both list helpers check membership first, so arrayLinkedUsers holds each key at most once
     * through these calls.
     */
    private synchronized void removeLinkList(String typeAccount) {
        if (arrayLinkedUsers.contains(typeAccount)) {
            arrayLinkedUsers.remove(typeAccount);
        }
    }

    private synchronized void addLinkList(String typeAccount) {
        if (!arrayLinkedUsers.contains(typeAccount)) {
            arrayLinkedUsers.add(typeAccount);
        }
    }

    private boolean isLastLinkedOpendId() {
        return false;
    }

    /**
     * Stores the choice before asking the ViewModel to save the id, because the avatar observer
     * loads the image from mClickedEmoticon once the update succeeds.
     */
    public void updateEmoticonIcon(final EmoticonListVO.EmoticonInfo emoticonInfo) {
        mClickedEmoticon = emoticonInfo;
        userProfileViewModel.updateAvatar(emoticonInfo.id);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(TAG_CLICKED_EMOTICON, mClickedEmoticon);
    }

    /**
     * Refreshes from the app-wide user state on every resume, so changes made on other screens
     * show here; nothing happens while that state is null.
     */
    public void updateLoggedInState() {
        if (BaseVO.mUserStateVO != null) {
            mUserStateVO = BaseVO.mUserStateVO;
            updateLayoutByUserStateVo(mUserStateVO);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoggedInState();
    }

    /**
     * A failure with a resolution starts it with RESOLVE_CONNECTION_REQUEST_CODE, and a reconnect
     * is tried if the resolution intent cannot be sent. Failures without a resolution show the
     * Play Services error dialog.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(getActivity(), RESOLVE_CONNECTION_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                if (null != mGoogleApiClient) {
                    mGoogleApiClient.connect();
                }
            }
        } else if (connectionResult != null) {
            GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), getActivity(), 0).show();
        }
    }
}
