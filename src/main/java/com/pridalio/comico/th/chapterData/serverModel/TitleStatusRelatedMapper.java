/*
 * Copies the six flags of a JSON-parsed Status into a new Parcelable TitleStatus, one setter per
 * getter.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import com.melralin.common_jvm.mapper.Mapper;
import com.pridalio.comico.th.chapterData.serverModel.recommendation.Status;

public class TitleStatusRelatedMapper extends Mapper<Status, TitleStatus> {

  @Override
  public TitleStatus map(Status status) {

    // status must not be null, because the first getter call dereferences it.
    TitleStatus titleStatus = new TitleStatus();
    titleStatus.setNew(status.isNew());
    titleStatus.setRested(status.isRested());
    titleStatus.setFinished(status.isFinished());
    titleStatus.setUpdated(status.isUpdated());
    titleStatus.setOutOfContract(status.isOutOfContract());
    titleStatus.setShortStory(status.isShortStory());

    return titleStatus;
  }
}
