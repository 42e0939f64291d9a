/*
 * Copies account and wallet data from the domain layer's sync calls into app-wide state: coin
 * counts in Constant, the user number, token and login type through Utils, and the current user
 * snapshot in BaseVO.mUserStateVO. The two user-state syncs both re-register the push token when
 * the user number changes, then refresh the shared user snapshot, either by replacing it or by
 * mapping into it.
 */
package com.pridalio.comico.th.navigation;

import com.melralin.common.utils.AppDataUtil;
import com.melralin.domain.entities.login.LoginUserStateEntity;
import com.melralin.domain.entities.user.UserStateEntity;
import com.melralin.domain.repositories.SyncBaseVOManager;
import com.google.gson.Gson;
import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.EventCoinConsumeVO;
import com.pridalio.comico.th.data.FreeCoinConsumeVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.mapper.UserStateVOMapper;
import com.pridalio.comico.th.notification.PushTokenRegister;
import com.pridalio.comico.th.utils.Utils;

public class SyncBaseVOManageImpl implements SyncBaseVOManager {
    static String TAG = "SyncUserStateVO";

    @Override
    public void syncCurrentCoin(int coin) {
        Constant.currentCoin = coin;
    }

    @Override
    public void syncCurrentRewardCoin(int rewardCoin) {
        Constant.currentEventCoin = rewardCoin;
    }

    @Override
    public void syncLoginUserState(LoginUserStateEntity _userStateVO) {
        long userNoFromLocal = Utils.getUserNo();
        long newUserNo = _userStateVO.getId();
        // Primitive long comparison, so a repeated sync for the same user skips storing the number
        // and re-registering the push token.
        if (newUserNo != userNoFromLocal) {
            Utils.setUserNo(newUserNo);

            ComicoApplication comicoApplication = ComicoApplication.getInstance();
            if (comicoApplication != null) {
                //Register the push token with the server for the new user
                PushTokenRegister.instance.registerTokenByServer(comicoApplication, newUserNo);
            }
        }

        //Current coin is the sum of the event and free coin balances
        try {
            // Both fields are JSON strings. If either fails to parse or comes back null,
            // getBalance throws, the catch swallows it, and currentCoin keeps its previous value.
            // The user snapshot below is still updated.
            EventCoinConsumeVO eventCoinConsumeVO = new Gson().fromJson(_userStateVO.getEventCoinConsume(), EventCoinConsumeVO.class);
            FreeCoinConsumeVO freeCoinConsumeVO = new Gson().fromJson(_userStateVO.getFreeCoinStatus(), FreeCoinConsumeVO.class);
            Constant.currentCoin = eventCoinConsumeVO.getBalance() + freeCoinConsumeVO.getBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces the shared snapshot with a fresh object mapped from the entity.
        BaseVO.mUserStateVO = new UserStateVOMapper().map(_userStateVO);
    }

    @Override
    public void syncAccessToken(String _accessToken) {
        Utils.setsAccessToken(_accessToken);
        // Storing a token marks the first login as done.
        Utils.setIsFirstLogin(false);
    }

    @Override
    public void syncLoginType(String _loginType) {
        String loginType;
        // Case-sensitive match, so "Facebook" falls to the default and yields "GU". A null type
        // throws NullPointerException from the switch on a String.
        switch (_loginType) {
            case "facebook":
                loginType = "FB";
                break;
            case "google":
                loginType = "GG";
                break;
            case "twitter":
                loginType = "TW";
                break;
            case "line":
                loginType = "LI";
                break;
            case "APPLE_ID":
                loginType = "APPLE";
                break;
            case "guest":
                loginType = "GU";
                break;
            default:
                loginType = "GU";
                break;
        }
        // Both stores receive the same short code.
        AppDataUtil.Companion.setLoginType(loginType);
        Utils.setLoginType(loginType);
    }


    @Override
    public void syncUserState(UserStateEntity userStateEntity) {
        Long currentUser = Utils.getUserNo();
        Long newUserNo = userStateEntity.getId();
        // Both ids are boxed Longs, so equals compares values where == would compare references. A
        // null id leaves the stored user number and push registration untouched.
        if (newUserNo != null && !newUserNo.equals(currentUser)) {
            Utils.setUserNo(newUserNo);
            ComicoApplication comicoApplication = ComicoApplication.getInstance();
            if (comicoApplication != null) {
                //Register the push token with the server for the new user
                PushTokenRegister.instance.registerTokenByServer(comicoApplication, newUserNo);
            }
        }
        // Creates the snapshot if none exists, so mapInto always has a target.
        if (BaseVO.mUserStateVO == null) BaseVO.mUserStateVO = new UserStateVO();
        new UserStateVOMapper().mapInto(userStateEntity, BaseVO.mUserStateVO);
    }

    @Override
    public void setNRU(String value) {
        Utils.setNRU(value);
    }

    @Override
    public boolean isNRU() {
        return Utils.isNRU();
    }
}
