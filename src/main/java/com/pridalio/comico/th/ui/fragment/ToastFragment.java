/*
 * Hosts a WebView that shows the customer-support FAQ page with the user's credentials attached.
 * When the arguments select the cs page, onCreateView sets user, token and certification cookies,
 * fills the shared header map and calls requestRemote. requestRemote signs a request with an HMAC
 * token, fetches a remote access token off the main thread and then loads the FAQ URL.
 * AuthWebViewClient handles link navigations: it appends that access token to service-host URLs
 * and sends the headers only to those hosts. CSWebChromeClient shows JavaScript alerts as dialogs
 * and starts file pickers whose results come back through onActivityResult.
 */
package com.pridalio.comico.th.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.utils.Utils;
import com.pridalio.comico.th.utils.DebugLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

public class ToastFragment extends Fragment {

    /**
     * Page choice passed in the arguments under TAG_TOAST_PAGE; only cs starts any loading, so
     * profile or missing arguments leave the WebView blank.
     */
    public enum ToastPage {
        profile, cs
    }

    public static final String TAG = "MELRALIN.toast";
    public static final String TAG_TOAST_PAGE = "toast_url";

    /**
     * Pending callbacks from the legacy openFileChooser path and from onShowFileChooser;
     * onActivityResult answers each one once and then clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveAndroid5;
    public final static int FILE_CHOOSER_RESULT_CODE = 2;
    /**
     * Static, so every instance shares one map, and each onCreateView overwrites its token and
     * certification entries with the current values.
     */
    private static final Map<String, String> header = new HashMap<>();
    /**
     * Paramed FAQ URL of the cs page; shouldOverrideUrlLoading compares against it to set
     * mInFirstPage, and isServiceUrl counts its host as a service host.
     */
    private String mInitUrl;
    private boolean mInFirstPage = true;
    private boolean mIsWebViewAvailable;
    private WebView mWebView;
    private View loading;
    /**
     * Content of the remote response, appended as accessToken to service URLs; it stays null until
     * requestRemote succeeds.
     */
    private String accessToken;


    public ToastFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is recreated while the fragment lives on, the old WebView is destroyed
        // before a new one is inflated.
        if (mWebView != null) {
            mWebView.destroy();
        }

        View rootView = inflater.inflate(R.layout.fragment_toast, container, false);
        mInitUrl = null;
        mWebView = rootView.findViewById(R.id.webView);
        loading = rootView.findViewById(R.id.loading);
        mWebView.setWebViewClient(new AuthWebViewClient());
        mWebView.setWebChromeClient(new CSWebChromeClient());
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mIsWebViewAvailable = true;

        mWebView.getSettings().setJavaScriptEnabled(true);
        header.put("token", Utils.getAccessToken());
        header.put("comico", NetworkManager.getCertificationV2());
        Bundle args = getArguments();
        if (args != null) {
            Serializable page = args.getSerializable(TAG_TOAST_PAGE);
            // Cookies are set for the domain resource before any load, so the first request
            // already carries the user code, token and certification. The certification is
            // URL-encoded so it fits in a cookie value.
            if (page == ToastPage.cs) {
                loading.setVisibility(View.VISIBLE);
                mInitUrl = Utils.getParamedFAQUrl(getActivity());
                CookieManager cookieManager = CookieManager.getInstance();
                CookieSyncManager.createInstance(getActivity());
                cookieManager.setAcceptCookie(true);
                String domain = getResources().getString(R.string.toast_id_domain);
                cookieManager.setCookie(domain, "oc_usercode=" + Utils.getUserNo());
                cookieManager.setCookie(domain, "token=" + Utils.getAccessToken());
                try {
                    cookieManager.setCookie(domain, "oc_comico_header=" + URLEncoder.encode(NetworkManager.getCertificationV2(), StandardCharsets.UTF_8.toString()));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported, so this branch is not expected to run.
                    throw new RuntimeException(e);
                }
                // Flushes the cookies set above before requestRemote leads to the first page load.
                CookieSyncManager.getInstance().sync();
                requestRemote();
            }
        }
        return rootView;
    }

    /**
     * Joins the OC domain with the remote path resource and adds service id, user code, signed
     * token and the same time value that was signed. Returns null when the fragment is detached.
     */
    private String getRemoteUrl() {
        if (getContext() == null) return null;

        Long time = System.currentTimeMillis();
        String token = getRemoteRequestToken(time);
        String serviceId = getServiceId();
        String userCode = getUserCode();
        String domain = Utils.getUrlWithOCDomain(getContext());
        String url = domain + getContext().getString(R.string.toast_id_api_remote_oc);
        return url + "?service=" + serviceId + "&usercode=" + userCode + "&token=" + token + "&time=" + time;
    }

    private String getUserCode() {
        return String.valueOf(Utils.getUserNo());
    }

    /**
     * Compares hosts case-insensitively against the FAQ, initial, OC-domain and domain-resource
     * URLs, skipping null entries. A URL without a host, such as mailto:a@b, gives false.
     */
    private boolean isServiceUrl(String url) {
        Context context = getContext();
        String host = Uri.parse(url).getHost();
        if (context == null || host == null) return false;
        String[] bases = {Utils.getFAQUrl(context), mInitUrl, Utils.getUrlWithOCDomain(context),
                context.getString(R.string.toast_id_domain)};
        for (String base : bases) {
            if (base != null && host.equalsIgnoreCase(Uri.parse(base).getHost())) {
                return true;
            }
        }
        return false;
    }

    private String getServiceId() {
        return requireContext().getString(R.string.toast_id_api_service_id);
    }

    /**
     * Fetches the remote result on the io scheduler and handles it on the main thread. On success
     * it stores the access token and loads the FAQ URL with the headers, and onPageFinished later
     * hides the spinner. On failure only the spinner is hidden.
     */
    @SuppressLint("CheckResult")
    private void requestRemote() {
        String url = getRemoteUrl();
        if (url == null) {
            Log.e(TAG, "load remote error");
            loading.setVisibility(View.INVISIBLE);
            return;
        }

        ApiService.instance.getClientService().getOcRemote(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    accessToken = result.getResult().getContent();
                    mWebView.loadUrl(Utils.getFAQUrl(getContext()), header);
                }, (throwable) -> {
                    loading.setVisibility(View.INVISIBLE);
                    throwable.printStackTrace();
                });
    }

    /**
     * Signs "serviceId&userCode&time" with HMAC-SHA256, keyed by the API key resource, then
     * Base64-encodes and URL-encodes the digest. For example, service s, user 42 and time 1000
     * sign "s&42&1000". Returns null when detached or when the crypto setup throws.
     */
    private String getRemoteRequestToken(Long time) {
        if (getContext() == null) return null;
        String serviceId = getContext().getString(R.string.toast_id_api_service_id);
        String userCode = getUserCode();
        String apiKey = getContext().getString(R.string.toast_id_api_key);
        StringBuilder data = new StringBuilder();
        data.append(serviceId)
                .append("&")
                .append(userCode)
                .append("&")
                .append(time);
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(apiKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(secretKeySpec);
            byte[] digest = mac.doFinal(data.toString().getBytes(StandardCharsets.UTF_8));
            return URLEncoder.encode(new String(Base64.encodeBase64(digest)), StandardCharsets.UTF_8.toString());

        } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // From here on, getWebView returns null, while the WebView object lives until onDestroy or
        // the next onCreateView.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    public boolean isInFirstPage() {
        return mInFirstPage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 is the request code the legacy openFileChooser starts with.
        if (requestCode == 1) {
            if (null == mUploadMessage) {
                return;
            }
            // A missing intent or a non-OK result passes null, which tells the page that no file
            // was chosen.
            Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessageAboveAndroid5) return;

            if (intent == null || resultCode != Activity.RESULT_OK) {
                uploadMessageAboveAndroid5.onReceiveValue(null);

            } else {
                try {
                    // Only the single URI from getData is passed on, wrapped in a one-element
                    // array.
                    uploadMessageAboveAndroid5.onReceiveValue(new Uri[]{intent.getData()});
                } catch (Exception e) {
                    uploadMessageAboveAndroid5.onReceiveValue(null);
                }
            }
            uploadMessageAboveAndroid5 = null;
        }
    }

    private class CSWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Consumes the alert by showing a native dialog: OK confirms the result and dismissal
            // cancels it. The later setCancelable(false) overrides the earlier true, so back
            // cannot close it.
            new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme).setMessage(message).setCancelable(true)
                    .setOnDismissListener(dialog -> result.cancel())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }

        /**
         * Legacy chooser entry point, not an override. It always asks for images, whatever
         * acceptType says, and the host activity starts it with request code 1.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(i, getString(R.string.title_cs_file_attachment_dialog)), 1);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, "");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An unanswered earlier callback gets null before it is replaced, so that request is
            // not left waiting.
            if (uploadMessageAboveAndroid5 != null) {
                uploadMessageAboveAndroid5.onReceiveValue(null);
                uploadMessageAboveAndroid5 = null;
            }
            uploadMessageAboveAndroid5 = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
            } catch (ActivityNotFoundException e) {
                uploadMessageAboveAndroid5 = null;
                return false;
            }
            return true;
        }
    }

    private class AuthWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mInFirstPage only changes for http(s) URLs; other schemes keep the previous value.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                mInFirstPage = url.equals(mInitUrl);
            }

            // Judged on the URL as it is loaded below.
            boolean serviceUrl = isServiceUrl(url);
            if (serviceUrl && !url.contains(getResources().getString(R.string.toast_id_api_oc))) {
                String format = "%s?accessToken=%s";
                if (url.contains("?")) {
                    format = "%s&accessToken=%s";
                }
                url = String.format(format, url, accessToken);

            }

            if (url.contains("article")) {
                Utils.ToastAnalyticTrace("SUPPORT", "FAQ");
            }
            DebugLog.d(TAG, " shouldOverrideUrlLoading url = " + url);

            // On the redirect URL, the auth state is queried with empty callbacks and the host
            // activity is finished; the URL is still loaded below.
            if (url.startsWith(getString(R.string.toast_id_redirect_url))) {
                Activity activity = ToastFragment.this.getActivity();
                if (activity != null) {
                    Utils.getPaycoAuthState(new EventListener.BaseListener<JSONObject>() {
                        @Override
                        public void onComplete(JSONObject result) {
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                        }
                    });
                    activity.finish();
                }
            }

            // The URL is loaded as it came, still encoded, so its query values keep their
            // escapes and plus signs.
            // Token and certification headers are sent only to service hosts.
            if (serviceUrl) {
                view.loadUrl(url, header);
            } else {
                view.loadUrl(url);
            }

            // Returning true stops the WebView from loading the URL itself, since it was already
            // loaded above.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner shown for the cs page, whatever page finished.
            loading.setVisibility(View.INVISIBLE);
            DebugLog.d(TAG, " onPageFinished = " + url);
            CookieManager cookieManager = CookieManager.getInstance();

            String cookies = cookieManager.getCookie(url);
            DebugLog.d(TAG, "All the cookies in a string:" + cookies);
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            loading.setVisibility(View.INVISIBLE);
            // Cancelling makes the WebView drop the load instead of going on past the certificate
            // error.
            handler.cancel();
        }

        @RequiresApi(Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // If the renderer was stopped by the system rather than crashing, the activity is
            // finished and true marks it handled. A crash falls to the default handling.
            if (!detail.didCrash()){
                if (view != null) {
                    Activity activity = ToastFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return true;
                }
            }
            return super.onRenderProcessGone(view, detail);
        }
    }
}
