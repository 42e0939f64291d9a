/*
 * Sends one error log entry as a JSON body through the shared query's string request to a fixed
 * log endpoint. The project name depends on whether the environment is REAL. The body is formatted
 * as [provider code|log name]log, so provider ABC, name login and log timeout give
 * [ABC|login]timeout, and the host field carries the default user agent.
 */
package com.pridalio.android.paycoid.api;

import com.google.gson.JsonObject;
import com.pridalio.android.paycoid.EnvType;
import com.pridalio.android.paycoid.api.base.ApiCallbackString;
import com.pridalio.android.paycoid.api.base.BaseApi;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.log.NeloLogger;
import com.pridalio.android.paycoid.util.AppInfoUtils;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class NeloApi extends BaseApi {
    private static final String TAG = NeloApi.class.getSimpleName();

    public static void sendErrorLog(String logName, String log, ApiCallbackString apiCallbackString) {
        JsonObject JsonEntity = new JsonObject();

        String projectVersion = "1.1.6";

        JsonEntity.addProperty("projectName", PaycoIdConfig.getEnvType() == EnvType.REAL ? "paycoid_android" :
                "paycoid_android_dev");
        JsonEntity.addProperty("projectVersion", projectVersion);
        JsonEntity.addProperty("body", String.format("[%s|%s]%s",
                PaycoIdConfig.getServiceProviderCode(),
                logName,
                log));
        JsonEntity.addProperty("host", AppInfoUtils.getDefaultUserAgentByURLConnection());

        try {
            HttpEntity entity = new StringEntity(JsonEntity.toString(), "UTF-8");

            apiCallbackString.header("Content-Type", "application/json");
            apiCallbackString.param("%entity", entity);

            getQuery().apiByString(1, "https://logs.example/_store", apiCallbackString);
        } catch (Exception e) {
            // Any exception while building or sending the request is logged and swallowed; on that
            // path this method does not invoke the callback.
            Logger.e(TAG, e.getMessage());
            NeloLogger.error(TAG, e.getMessage());
        }
    }
}
