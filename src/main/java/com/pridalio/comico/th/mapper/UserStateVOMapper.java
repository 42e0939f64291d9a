/*
 * Converts user-state entities from the domain layer into the app's UserStateVO. map builds a new
 * VO from a LoginUserStateEntity, parsing two JSON strings into coin-consumption objects with Gson
 * and copying coin and point from the balance entry for the ANDROID platform. mapInto overwrites
 * only the identity, nickname and push fields of an existing VO from a UserStateEntity. Both
 * methods catch every exception and only log it, so callers can get a VO that is only partly
 * filled rather than an error.
 */
package com.pridalio.comico.th.mapper;

import android.util.Log;

import com.melralin.domain.entities.login.LoginUserStateEntity;
import com.melralin.domain.entities.user.UserStateEntity;
import com.google.gson.Gson;
import com.pridalio.comico.th.data.EventCoinConsumeVO;
import com.pridalio.comico.th.data.FreeCoinConsumeVO;
import com.pridalio.comico.th.data.UserStateVO;

public class UserStateVOMapper {

    String TAG = "UserStateVOMapper";

    /**
     * Fields are set in a fixed order inside one try block. If any step throws, for example a null
     * balance list or a null emoticon, every field set before it is kept and every later step is
     * skipped. The VO is still returned.
     */
    public UserStateVO map(LoginUserStateEntity loginUserStateEntity) {

        UserStateVO userStateVO = new UserStateVO();

        try {
            userStateVO.setBirthday(loginUserStateEntity.getBirthday());
            userStateVO.setEmail(loginUserStateEntity.getEmail());
            userStateVO.setGender(loginUserStateEntity.getGender());
            userStateVO.setGuestStatus(loginUserStateEntity.getGuestStatus());
            userStateVO.setNickname(loginUserStateEntity.getNickName());
            userStateVO.setOLDNICKNAME(loginUserStateEntity.getOldNickName());
            userStateVO.setIsPushAllowed(loginUserStateEntity.isPushOn());
            userStateVO.setEventCoinConsume(new Gson().fromJson(loginUserStateEntity.getEventCoinConsume(), EventCoinConsumeVO.class));
            userStateVO.setFreeCoinComsume(new Gson().fromJson(loginUserStateEntity.getFreeCoinStatus(), FreeCoinConsumeVO.class));
            // Only the first entry whose platform equals "ANDROID" is used. If no entry matches,
            // coin and point keep whatever values a new UserStateVO starts with. An entry with a
            // null platform throws here, which ends the whole mapping.
            for (LoginUserStateEntity.BalanceListEntity.ListCoinInfoEntity entity : loginUserStateEntity.getBalanceList().getList()) {
                if (entity.getPlatform().equals("ANDROID")) {
                    userStateVO.setCoin(entity.getCoin());
                    userStateVO.setPoint(entity.getPoint());
                    break;
                }
            }

            // These keys go into the VO's parse-value map. Any step above that fails leaves the
            // map without them.
            userStateVO.getParseValue().put("filepath108",loginUserStateEntity.getEmoticon().getFilepath108());
            userStateVO.getParseValue().put("filepath204",loginUserStateEntity.getEmoticon().getFilepath204());
            userStateVO.getParseValue().put("description",loginUserStateEntity.getEmoticon().getDescription());
            userStateVO.getParseValue().put("id",loginUserStateEntity.getId());
        } catch (Exception ex) {
            Log.d(TAG, ex.toString());
        }

        Log.d(TAG, "return userStateVO = " + userStateVO.getNickname());
        return userStateVO;
    }


    /**
     * Updates the given VO in place and returns nothing. Fields this method does not set, such as
     * email, coin and point, keep the values they had before. A failure partway through leaves the
     * earlier fields updated.
     */
    public void mapInto(UserStateEntity userStateEntity, UserStateVO userStateVO) {
        try {
            userStateVO.setUserNo(userStateEntity.getId());
            userStateVO.setGuestStatus(userStateEntity.getStatus());
            userStateVO.setNickname(userStateEntity.getNickName());
            userStateVO.setOLDNICKNAME(userStateEntity.getOldNickName());
            userStateVO.setIsPushAllowed(userStateEntity.isPushAllowed());
        } catch (Exception ex) {
            Log.d(TAG, ex.toString());
        }
    }
}
