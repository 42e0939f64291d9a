/*
 * Debug screen for sending a link as a local notification. The link is either typed into the text
 * field or picked from a spinner filled from the scheme_test_list string array. Tapping the
 * notification starts SplashActivity with ACTION_VIEW and the chosen string, parsed as a Uri, as
 * its data.
 */
package com.pridalio.comico.th.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.SplashActivity;

/**
 * Description: Deeplink 테스트 Activity
 */

public class DeepLinkTestActivity extends AppCompatActivity  {

    @BindView(R.id.edit_text)
    EditText editText;

    @BindView(R.id.send_button)
    TextView sendButton;

    @BindView(R.id.scheme_spinner)
    Spinner schemeSpinner;

    /**
     * Set by the spinner listener. An empty string means no usable entry has been picked.
     */
    String dropMenuScheme = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_test_deeplink);

        ButterKnife.bind(this);

        sendButton.setOnClickListener(v -> {
            // Typed text takes priority over the spinner choice. When both are empty, tapping the
            // button does nothing.
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                showPushNotification(editText.getText().toString());
            } else if (!TextUtils.isEmpty(dropMenuScheme)) {
                showPushNotification(dropMenuScheme);
            }
        });

        /**
         * Comment: 스케마 테스트 항목에 대한 목록
         */
        final String[] items = getResources().getStringArray(R.array.scheme_test_list);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                items);

        schemeSpinner.setAdapter(adapter);
        schemeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 never becomes a scheme. Only entries from index 1 onward are stored.
                if (position > 0) {
                    dropMenuScheme = items[position];

                } else {
                    dropMenuScheme = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showPushNotification(String scheme) {
        try {
            // The id is always 0, so each notification replaces the one posted before it.
            int id = 0;
            String message = this.getApplicationContext().getString(R.string.app_name);
            String ticker = this.getApplicationContext().getString(R.string.app_name);
            CharSequence title = this.getApplicationContext().getString(R.string.app_name);
            long when = System.currentTimeMillis();

            Context context = this.getApplicationContext();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Bitmap bitmapLarge = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

            Intent notiIntent = new Intent(context, SplashActivity.class);
            notiIntent.setAction(Intent.ACTION_VIEW);
            // Uri.parse accepts any string, so whatever was typed reaches the app as intent data
            // unchanged.
            notiIntent.setData(Uri.parse(scheme));

            PendingIntent pendingNotiIntent;

            // From Android 12 every PendingIntent must declare a mutability flag, so
            // FLAG_IMMUTABLE is used there. On older versions, FLAG_CANCEL_CURRENT discards a
            // matching pending intent with request code 0 before creating the new one.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
                pendingNotiIntent = PendingIntent.getActivity(context,
                        0, notiIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingNotiIntent = PendingIntent.getActivity(context,
                        0, notiIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            }


            // The channel id passed here is the package name. It matches the channel created below
            // on Android 8 and later.
            Notification notification = new NotificationCompat.Builder(context, context.getPackageName())
                    .setTicker(ticker)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.status_bar_icon)
                    .setLargeIcon(bitmapLarge)
                    .setWhen(when)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingNotiIntent)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .build();

            // From Android 8, notify needs an existing channel. Creating a channel with an id that
            // already exists is allowed, so running this on every send is fine.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = context.getPackageName();
                String channelName = "CMC-TH";
                NotificationChannel channel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // A null manager skips posting. Any exception in this method is swallowed by the empty
            // catch, so a failure shows nothing.
            if(notificationManager != null) notificationManager.notify(id, notification);

        } catch (Exception ignore) {

        }
    }
}
