/*
 * Holds the gift list from a response and derives data from it: adapter beans for a gift dialog, a
 * single gift looked up by id, or that gift's image URL. All three derived views read the same
 * array field, which is filled through setArray. A null or empty array yields an empty list, null,
 * or "" respectively.
 */
package com.app.sdk.gift.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.base2.BaseMarker;

public class GetGiftListResponseBean implements Serializable, BaseMarker {

  private List<GiftBean> array;

  public List<GiftBean> getArray() {
    return array;
  }

  public void setArray(List<GiftBean> array) {
    this.array = array;
  }

  public List<DialogGiftListAdapterBean> getDialogGiftListAdapterBean() {

   // Builds a new list on each call, copying each non-null GiftBean field by field; null entries
   // are skipped.
   List<DialogGiftListAdapterBean> list = new ArrayList<>();
    if (array != null && array.size() > 0) {

      for (int i = 0; i < array.size(); i++) {
       GiftBean giftBean = array.get(i);

       if (giftBean != null){
       DialogGiftListAdapterBean dialogGiftListAdapterBean =  new DialogGiftListAdapterBean();
       dialogGiftListAdapterBean.setGiftId(giftBean.get_id());
       dialogGiftListAdapterBean.setName(giftBean.getName());
       dialogGiftListAdapterBean.setCoin(giftBean.getCoin());
       dialogGiftListAdapterBean.setType(giftBean.getType());
       dialogGiftListAdapterBean.setEffect(giftBean.getEffect());
       dialogGiftListAdapterBean.setImage_url(giftBean.getImage_url());

       // Selection follows the source index, not the position in the result, so when array entry 0
       // is null no returned item is checked.
       if (i == 0){
           //默认首个礼物选中
           dialogGiftListAdapterBean.setCheck(true);
       }else {
           dialogGiftListAdapterBean.setCheck(false);
        }

       list.add(dialogGiftListAdapterBean);

       }
      }
    }
    return list;
  }

  /**
   * The loop does not break on a match, so with duplicate ids the last matching gift is returned.
   * The id must be non-null, since id.equals is called on it whenever a non-null gift is reached.
   */
  public GiftBean getGiftInfoById(String id) {
    GiftBean object = null;
    if (array != null && array.size() > 0) {
      for (int i = 0; i < array.size(); i++) {
        GiftBean giftBean = array.get(i);
        if (giftBean != null && id.equals(giftBean.get_id())) {
          object = giftBean;
        }
      }
    }
    return object;
  }
  /**
   * Returns "" when nothing matches; like getGiftInfoById it keeps the last match, and it returns
   * whatever getImage_url holds, which may itself be null.
   */
  public String getGiftUrlById(String giftId) {
    String url = "";
    if (array != null && array.size() > 0) {
      for (int i = 0; i < array.size(); i++) {
        GiftBean giftBean = array.get(i);
        if (giftBean != null && giftId.equals(giftBean.get_id())) {
          url = giftBean.getImage_url();
        }
      }
    }
    return url;
  }

}
